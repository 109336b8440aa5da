// Stand-in for a date wheel picker library, which can't be had here.
package com.github.gzuliyujiang.wheelpicker.widget;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

/** Holds the picker's settings; DatePicker shows them in a DatePickerDialog. */
public class DateWheelLayout {
    private DateEntity startValue;
    private DateEntity endValue;
    private DateEntity defaultValue;

    /** The platform dialog picks year, month and day: mode 0, the only one used. */
    public void setDateMode(int dateMode) {
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public void setDefaultValue(DateEntity defaultValue) {
        this.defaultValue = defaultValue;
    }

    public DateEntity getStartValue() {
        return startValue;
    }

    public DateEntity getEndValue() {
        return endValue;
    }

    public DateEntity getDefaultValue() {
        return defaultValue;
    }
}
