/*
 * One city from the weather service's list, stored as a Room row keyed by code. It holds region,
 * country and city names, their pinyin forms, coordinates and a postal code, all as text. Public
 * fields are read directly, and the setters fill a row field by field.
 */
package com.zaldato.weather.entitys;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A city of the weather service's city list, keyed by its location code.
 */
@Entity
public class WeatherCityEntity {
    /**
     * The default keeps a new instance non-null before setCode runs; rows never given a code all
     * share that default key, so WeatherCityDao's REPLACE insert keeps only the last of them.
     */
    @PrimaryKey
    @NonNull
    public String code = "";
    public String region_pinyin;
    /**
     * The column that WeatherCityDao.queryByName searches with LIKE.
     */
    public String region;
    public String country_abbreviation;
    public String country_en;
    public String country;
    public String city_pinyin;
    public String city;
    public String city_pinyin_2;
    public String city_2;
    /**
     * Coordinates are kept as text, so they must be parsed before any arithmetic.
     */
    public String longitude;
    public String latitude;
    public String postalCode;

    public void setCode(@NonNull String code) {
        this.code = code;
    }

    public void setRegion_pinyin(String region_pinyin) {
        this.region_pinyin = region_pinyin;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCountry_abbreviation(String country_abbreviation) {
        this.country_abbreviation = country_abbreviation;
    }

    public void setCountry_en(String country_en) {
        this.country_en = country_en;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity_pinyin(String city_pinyin) {
        this.city_pinyin = city_pinyin;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_pinyin_2(String city_pinyin_2) {
        this.city_pinyin_2 = city_pinyin_2;
    }

    public void setCity_2(String city_2) {
        this.city_2 = city_2;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
