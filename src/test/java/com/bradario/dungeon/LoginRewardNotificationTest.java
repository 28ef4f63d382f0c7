/*
 * Follows the login-reward reminder through PlatformBridge. scheduleLoginReward stores the delay
 * text in the notifications_prefs preferences and sets one alarm at now plus that delay, whose
 * PendingIntent targets LoginRewardNotificationReceiver. Firing the alarm runs the receiver, which
 * posts one notification on the default channel with the localized reminder text. With no delay
 * stored, rescheduleLoginReward schedules nothing and the receiver posts nothing.
 */
package com.bradario.dungeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.bradario.dungeon.alarmreceiver.LoginRewardNotificationReceiver;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.util.PlatformBridge;
import com.bradario.dungeon.util.ScoreEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

/** The daily login-reward reminder, from scheduleLoginReward to the posted notification. */
@RunWith(RobolectricTestRunner.class)
public class LoginRewardNotificationTest {
    private GameHarness game;

    @After
    public void tearDown() {
        game.stop();
    }

    @Test
    public void postScoreSetsTheAlarmWhoseBroadcastPostsTheReminder() {
        game = new GameHarness();
        AndroidLauncher launcher = game.launcher;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) launcher.getSystemService(Context.ALARM_SERVICE));
        NotificationManager manager = (NotificationManager) launcher.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);

        long start = System.currentTimeMillis();
        // The delay is passed as text: 60000 ms here.
        PlatformBridge.scheduleLoginReward(new ScoreEntry(3, 120), "60000");
        long end = System.currentTimeMillis();

        // The delay is stored under the receiver's class simple name as its key.
        assertEquals("60000", launcher.getSharedPreferences("notifications_prefs", Context.MODE_PRIVATE)
                .getString("LoginRewardNotificationReceiver", null));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // start and end bracket the call, so the trigger time must fall in that window shifted by
        // 60000 ms.
        assertTrue(alarm.triggerAtTime >= start + 60000 && alarm.triggerAtTime <= end + 60000);
        // The alarm's PendingIntent is a broadcast with request code 103, aimed at the receiver
        // class.
        assertEquals(103, shadowOf(alarm.operation).getRequestCode());
        assertEquals(LoginRewardNotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Firing removes the alarm and sends the broadcast. Idling the main looper lets the
        // receiver post before the count is checked.
        alarms.fireAlarm(alarm);
        game.idleMain();
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("default_chanel_id", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("default_chanel_id"));
        assertEquals(Strings.get("login_reward_notify"), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // rescheduleLoginReward() sets the same alarm again.
        assertNull(alarms.peekNextScheduledAlarm());
        PlatformBridge.rescheduleLoginReward();
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The rescheduled alarm carries a PendingIntent equal to the first one.
        assertEquals(alarm.operation, alarms.peekNextScheduledAlarm().operation);
    }

    @Test
    public void withNoStoredTimeNothingIsScheduledOrPosted() {
        game = new GameHarness();
        AndroidLauncher launcher = game.launcher;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) launcher.getSystemService(Context.ALARM_SERVICE));

        PlatformBridge.rescheduleLoginReward();
        assertNull(alarms.peekNextScheduledAlarm());

        // Called directly, with an empty intent and no stored time, the receiver posts nothing.
        new LoginRewardNotificationReceiver().onReceive(launcher, new android.content.Intent());
        assertEquals(0, shadowOf((NotificationManager) launcher.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
