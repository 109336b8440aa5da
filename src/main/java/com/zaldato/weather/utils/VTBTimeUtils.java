/*
 * Formats the current time with the given pattern in the default locale. For example, DiaryTest
 * uses "yyyy-MM-dd" to get today's date.
 */
package com.zaldato.weather.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {

    public static String getCurrentDateOnPattern(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
