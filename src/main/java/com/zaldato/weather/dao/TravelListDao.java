/*
 * Room access to saved packing lists: read all in id order, total their budgets, and insert,
 * update or delete single lists by id. Budget is a text column; SQLite's SUM reads numeric text as
 * numbers, and IFNULL turns the NULL of an empty table into 0.
 */
package com.zaldato.weather.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zaldato.weather.entitys.TravelListEntity;

import java.util.List;

@Dao
public interface TravelListDao {
    @Query("SELECT * FROM TravelListEntity ORDER BY id")
    List<TravelListEntity> queryAll();

    /**
     * The sum of all lists' budgets.
     */
    @Query("SELECT IFNULL(SUM(budget), 0) FROM TravelListEntity")
    long queryTotal();

    @Insert
    void insert(TravelListEntity entity);

    @Update
    void update(TravelListEntity entity);

    @Delete
    void delete(TravelListEntity entity);
}
