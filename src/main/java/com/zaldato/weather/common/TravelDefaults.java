/*
 * Builds the fixed starting data for a new packing list: four menu types, each a label paired with
 * a mipmap icon, and six default item names. Both methods build new objects on every call, so
 * changing what one call returned leaves later calls unaffected.
 */
package com.zaldato.weather.common;

import com.zaldato.weather.entitys.TravelDetailedTypeEntity;
import com.zaldato.weather.entitys.TravelItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import time.travel.ltxxi.R;

/**
 * The choices a new packing list starts from.
 */
public class TravelDefaults {

    /**
     * Arrays.asList gives a fixed-size list: callers may replace elements, but adding or removing
     * throws UnsupportedOperationException.
     */
    public static List<TravelDetailedTypeEntity> getMenuTypes() {
        return Arrays.asList(
                new TravelDetailedTypeEntity("观光", R.mipmap.ic_type_sightseeing),
                new TravelDetailedTypeEntity("徒步", R.mipmap.ic_type_hiking),
                new TravelDetailedTypeEntity("自驾", R.mipmap.ic_type_driving),
                new TravelDetailedTypeEntity("商务", R.mipmap.ic_type_business));
    }

    /**
     * A new list of the default items, unchecked, one of each.
     */
    public static List<TravelItemBean> getPackingItems() {
        // An ArrayList, unlike getMenuTypes, so the returned list can grow or shrink.
        List<TravelItemBean> items = new ArrayList<>();
        for (String name : new String[]{"身份证", "充电器", "换洗衣物", "洗漱用品", "雨伞", "常用药品"}) {
            // Quantity starts at 1, the same floor that TravelGoodsAdapter's minus button keeps.
            items.add(new TravelItemBean(false, name, 1));
        }
        return items;
    }
}
