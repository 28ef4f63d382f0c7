package com.bradario.dungeon.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bradario.dungeon.util.PrefKeys;

/**
 * Sets the Android alarm that wakes a receiver when the login reward is ready. The time left is
 * what AndroidLauncher.scheduleLoginReward stored, in ms, under the receiver's class name in
 * notifications_prefs. One alarm per receiver and request code: setting it again moves it.
 */
public class AlarmScheduler {

    /**
     * Sets the alarm to go off once the stored time has passed from now. With no stored time there
     * is no reward to wait for, and nothing is set.
     */
    public static void schedule(Context context, Class<?> receiver, int requestCode) {
        SharedPreferences prefs = context.getSharedPreferences(PrefKeys.keyNotificationsPrefs, Context.MODE_PRIVATE);
        String remainingMillis = prefs.getString(receiver.getSimpleName(), null);
        if (remainingMillis == null) {
            return;
        }
        long triggerAt = System.currentTimeMillis() + Long.parseLong(remainingMillis);
        Intent intent = new Intent(context, receiver);
        PendingIntent operation = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, operation);
    }

    /**
     * scheduleLoginReward's form. The days passed and the xp do not change when the reward is
     * ready, so this sets the same alarm as the short form.
     */
    public static void schedule(Context context, Class<?> receiver, int dayPassed, int xp, int requestCode) {
        schedule(context, receiver, requestCode);
    }
}
