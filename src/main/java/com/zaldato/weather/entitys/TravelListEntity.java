package com.zaldato.weather.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * A saved packing list, stored as one Room row: its type label and icon, start and end text,
 * budget, title and item list. A list of items has no column type of its own, so ItemsConverter
 * turns it into a Gson JSON string on write and back into objects on read. Room reaches the
 * private fields through their getter and setter pairs.
 */
@Entity
@TypeConverters(TravelListEntity.ItemsConverter.class)
public class TravelListEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * A copy of the chosen type's name and icon id, which TravelListAdapter draws directly from
     * the row.
     */
    private String kindName;
    /**
     * Stored as a raw int resource id, which TravelListAdapter passes straight to
     * setImageResource.
     */
    private int kindResId;
    private String start_time;
    private String end_time;
    /**
     * Text, not a number: TravelListAdapter prints it as is, and TravelListDao.queryTotal relies
     * on SQLite reading it as a number.
     */
    private String budget;
    private String title;
    /**
     * Stored in a single text column through ItemsConverter.
     */
    private List<TravelItemBean> content;

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public int getKindResId() {
        return kindResId;
    }

    public void setKindResId(int kindResId) {
        this.kindResId = kindResId;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TravelItemBean> getContent() {
        return content;
    }

    public void setContent(List<TravelItemBean> content) {
        this.content = content;
    }

    public static class ItemsConverter {
        @TypeConverter
        public static String toJson(List<TravelItemBean> items) {
            // Gson writes an empty list as "[]" and a null list as "null".
            return new Gson().toJson(items);
        }

        @TypeConverter
        public static List<TravelItemBean> fromJson(String json) {
            // The TypeToken carries List<TravelItemBean>, so Gson builds TravelItemBean elements
            // rather than maps; "[]" reads back as an empty list.
            return new Gson().fromJson(json, new TypeToken<List<TravelItemBean>>() {
            }.getType());
        }
    }
}
