/*
 * One packing item: whether it is checked, its name and how many to take. Its fields are what Gson
 * writes into TravelListEntity's content column.
 */
package com.zaldato.weather.entitys;

import java.io.Serializable;

public class TravelItemBean implements Serializable {
    private boolean checked;
    private String name;
    /**
     * TravelGoodsAdapter's buttons keep this at 1 or more, though setQuantity itself accepts any
     * value.
     */
    private int quantity;

    public TravelItemBean(boolean checked, String name, int quantity) {
        this.checked = checked;
        this.name = name;
        this.quantity = quantity;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
