/*
 * Room queries over cached travel articles, read by kind or by type, plus a bulk insert that fills
 * the cache.
 */
package com.zaldato.weather.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.zaldato.weather.entitys.TravelEntity;

import java.util.List;

@Dao
public interface TravelDao {
    /**
     * The first rows of a kind; a limit of -1 takes them all.
     */
    @Query("SELECT * FROM TravelEntity WHERE kind = :kind ORDER BY id LIMIT :limit")
    List<TravelEntity> queryByKind(String kind, int limit);

    /**
     * Returns 0, not null, for a kind with no rows.
     */
    @Query("SELECT COUNT(*) FROM TravelEntity WHERE kind = :kind")
    int countByKind(String kind);

    @Query("SELECT * FROM TravelEntity WHERE type = :type ORDER BY id")
    List<TravelEntity> queryByType(String type);

    @Insert
    void insert(List<TravelEntity> list);
}
