package com.zaldato.weather.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A travel article of the data service; kind is the cache it is stored under, type its category.
 */
@Entity
public class TravelEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String kind;
    public String type;
    public String title;
    public String content;

    public void setKind(String kind) {
        this.kind = kind;
    }
}
