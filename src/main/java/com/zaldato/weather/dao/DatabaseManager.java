/*
 * Room database over four entity tables, reached through a lazily created process-wide singleton.
 * It has one abstract accessor per DAO, which Room implements.
 */
package com.zaldato.weather.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zaldato.weather.entitys.TravelDiaryEntity;
import com.zaldato.weather.entitys.TravelEntity;
import com.zaldato.weather.entitys.TravelListEntity;
import com.zaldato.weather.entitys.WeatherCityEntity;

/**
 * The app's database, one instance per process. Screens query it on the main thread too.
 */
@Database(entities = {WeatherCityEntity.class, TravelEntity.class, TravelDiaryEntity.class, TravelListEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    // Holds the single built database; it is written only under the class lock in getInstance.
    private static DatabaseManager instance;

    // Synchronized so that two threads calling for the first time at once cannot build two
    // databases on the same file.
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the singleton does not keep whichever activity
            // called first. allowMainThreadQueries lets every DAO call run synchronously from UI
            // code, which Room otherwise rejects with an IllegalStateException.
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "travel.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract WeatherCityDao getWeatherCityDao();

    public abstract TravelDao getTravelDao();

    public abstract TravelDiaryDao getTravelDiaryDao();

    public abstract TravelListDao getTravelListDao();
}
