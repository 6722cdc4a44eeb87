package com.welrero.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Count-down texts and the server's date strings ("yyyy-MM-dd HH:mm:ss").
 */
public class TimeUtils {

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from an hour on; e.g. 59 gives "00:59".
     */
    public static String formatTime(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * A server date string as a Date, or null when it is not one.
     */
    public static Date parseDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * A date as "yyyy.MM.dd", or "" for none.
     */
    public static String formatDate(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(date);
    }

    /**
     * Whole seconds since the given moment in milliseconds.
     */
    public static long toSeconds(long startMillis) {
        return (System.currentTimeMillis() - startMillis) / 1000;
    }

    /**
     * Whole seconds since a server date string; 0 when it is not one.
     */
    public static long getElapsedSeconds(String startAt) {
        Date start = parseDate(startAt);
        return start == null ? 0 : toSeconds(start.getTime());
    }

    public static String formatCountdown(int seconds) {
        return formatTime(seconds);
    }

    public static String formatSeconds(int seconds) {
        return formatTime(seconds);
    }

    public static String formatRemainTime(int seconds) {
        return formatTime(seconds);
    }

    public static Date toDate(String date) {
        return parseDate(date);
    }

    public static long parseStartTime(String startAt) {
        return getElapsedSeconds(startAt);
    }
}
