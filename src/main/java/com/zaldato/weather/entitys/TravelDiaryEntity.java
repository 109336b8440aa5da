package com.zaldato.weather.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A diary entry of one day, dated "yyyy-MM-dd".
 */
@Entity
public class TravelDiaryEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String date;
    public String title;
    public String content;
}
