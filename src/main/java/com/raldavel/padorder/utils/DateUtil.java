/*
 * Formats a Date in the given pattern with a fresh SimpleDateFormat on each call, using the
 * device's default time zone.
 */
package com.raldavel.padorder.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String getDateTimeFormat(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
