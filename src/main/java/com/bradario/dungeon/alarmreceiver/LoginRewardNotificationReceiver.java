package com.bradario.dungeon.alarmreceiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.bradario.dungeon.AndroidLauncher;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.screens.GameData;
import com.bradario.dungeon.util.PrefKeys;
import com.bradario.stickgun2.st.R;

/**
 * Woken by the login-reward alarm (AlarmScheduler, request code 103). Tells the player the daily
 * reward is ready, on the "default_chanel_id" channel AndroidLauncher creates.
 */
public class LoginRewardNotificationReceiver extends BroadcastReceiver {
    static final int NOTIFICATION_ID = 103;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a reminder that scheduleLoginReward stored is announced.
        String remainingMillis = context.getSharedPreferences(PrefKeys.keyNotificationsPrefs, Context.MODE_PRIVATE)
                .getString(getClass().getSimpleName(), null);
        if (remainingMillis == null) {
            return;
        }
        // Tapping opens the game with this receiver as the session cause.
        Intent open = new Intent(context, AndroidLauncher.class).putExtra("session_cause", getClass().getSimpleName());
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default_chanel_id")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The alarm may wake this process without the game: its texts are loaded first then.
        if (Strings.getBundle() == null) {
            GameData.prepare();
        }
        builder.setContentText(Strings.get("login_reward_notify"));
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }
}
