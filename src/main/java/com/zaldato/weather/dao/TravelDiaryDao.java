/*
 * Room access to diary entries: read by their exact date string, added one at a time, and deleted
 * by primary key.
 */
package com.zaldato.weather.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.zaldato.weather.entitys.TravelDiaryEntity;

import java.util.List;

@Dao
public interface TravelDiaryDao {
    /**
     * Matches the date text exactly, so the caller must pass the same form the entries were saved
     * with.
     */
    @Query("SELECT * FROM TravelDiaryEntity WHERE date = :date ORDER BY id")
    List<TravelDiaryEntity> queryByDate(String date);

    @Insert
    void insert(TravelDiaryEntity entity);

    @Delete
    void delete(TravelDiaryEntity entity);
}
