package com.zaldato.weather.entitys;

/**
 * A service key of the data service's /app/list, by its type.
 */
public class BaiDuKeyEntity {
    private String type;
    private String key;

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }
}
