/*
 * Converts between millisecond or second counts and display strings, and gives a day number for
 * same-day checks. The labelled duration formats build their pattern at call time from localized
 * unit words from Strings. The clock formats share clockFormat, where hours are not wrapped at 24.
 */
package com.bradario.dungeon.util;

import com.bradario.dungeon.game.localization.Strings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtils2 {
    public static long MILLIS_PER_MINUTE = 1000 * 60;
    public static long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    public static long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;

    public static int SECONDS_PER_HOUR = 3600;
    public static int SECONDS_PER_MINUTE = 60;

    public static String clockFormat = "%01d:%02d:%02d";

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm");
    private static SimpleDateFormat timestampFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);

    public static int getDayOfMonth(Long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * For example, 3725 seconds gives "1:02:05" and 90000 seconds gives "25:00:00", because hours
     * are never reduced modulo a day.
     */
    public static String formatHms(long seconds) {
        return String.format(clockFormat,
                TimeUnit.SECONDS.toHours(seconds),
                TimeUnit.SECONDS.toMinutes(seconds) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.SECONDS.toSeconds(seconds) % TimeUnit.MINUTES.toSeconds(1)
        );
    }

    /**
     * At one day or more it prints days and leftover hours, otherwise hours and leftover minutes;
     * 25 hours of millis shows as 1 day 01 hours.
     */
    public static String formatDuration(long duration) {
        if (TimeUnit.MILLISECONDS.toDays(duration) > 0) {
            return String.format(dayHourFormat(),
                    TimeUnit.MILLISECONDS.toDays(duration),
                    TimeUnit.MILLISECONDS.toHours(duration) % TimeUnit.DAYS.toHours(1));
        } else {
            return String.format(hourMinuteFormat(),
                    TimeUnit.MILLISECONDS.toHours(duration),
                    TimeUnit.MILLISECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1));
        }
    }

    /**
     * Despite its name, this prints hours, minutes and seconds, the same as formatHms but from
     * milliseconds.
     */
    public static String formatHourMinute(long duration) {
        return String.format(clockFormat,
                TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(duration) % TimeUnit.MINUTES.toSeconds(1)
        );
    }

    /**
     * Parses an English "EEE, dd MMM yyyy HH:mm:ss z" string to epoch millis, and returns -1 for
     * null or unparsable input.
     */
    public static long parseTimestamp(String timestamp) {
        try {
            return timestampFormat.parse(timestamp).getTime();
        } catch (Exception ex) {
            return -1;
        }
    }

    public static boolean isDifferentDay(long d) {
        return d != currentDay();
    }

    public static long currentDay() {
        // Whole days since the epoch, counted from UTC midnight rather than local midnight, so
        // this number changes at the UTC day boundary.
        return TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
    }

    public static String currentTimeString() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());

        // Uses local-time 24-hour fields, unlike currentDay, which counts UTC days.
        int hour24hrs = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        return String.format(clockFormat, hour24hrs,minute,second);
    }

    private static String hourMinuteFormat() {
        return "%01d" + Strings.get("hour") + " %02d" + Strings.get("minute");
    }

    private static String dayHourFormat() {
        return "%01d" + Strings.get("day") + " %02d" + Strings.get("hour");
    }
}
