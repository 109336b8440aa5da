/*
 * Immutable pair of a type label and the icon shown beside it, as built by
 * TravelDefaults.getMenuTypes.
 */
package com.zaldato.weather.entitys;

public class TravelDetailedTypeEntity {
    private final String name;
    /**
     * An R.mipmap resource id, which TravelDetailedTypeAdapter passes to
     * ImageView.setImageResource.
     */
    private final int resId;

    public TravelDetailedTypeEntity(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
