/*
 * Room access to the cached city list: count it, bulk insert with replace on conflict, and search
 * by region substring.
 */
package com.zaldato.weather.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zaldato.weather.entitys.WeatherCityEntity;

import java.util.List;

@Dao
public interface WeatherCityDao {
    @Query("SELECT COUNT(*) FROM WeatherCityEntity")
    long getCount();

    /**
     * REPLACE is keyed on code, so reloading the list overwrites cities already stored instead of
     * failing on duplicate codes.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<WeatherCityEntity> list);

    /**
     * The name is wrapped in % on both sides, so "an" matches any region containing it and an
     * empty name matches every row; % or _ inside name also act as wildcards.
     */
    @Query("SELECT * FROM WeatherCityEntity WHERE region LIKE '%' || :name || '%'")
    List<WeatherCityEntity> queryByName(String name);
}
