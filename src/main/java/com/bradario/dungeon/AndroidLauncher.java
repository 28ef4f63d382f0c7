/*
 * Android activity that hosts the libGDX game and serves as its platform service. onCreate builds
 * MainGame with the intent's session cause and starts it. It then creates the billing, ads, Google
 * services, remote-config and analytics helpers, and nearly every interface method forwards to one
 * of these. Save snapshots pass both ways through getData and setData, which read and replace the
 * game's state bytes. Pause, resume and stop go to the helpers before super is called.
 */
package com.bradario.dungeon;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;

import common.bundle.ValueBundle;
import analytics.events.EventTracker;

import androidx.multidex.MultiDex;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.bradario.dungeon.alarm.AlarmScheduler;
import com.bradario.dungeon.alarmreceiver.LoginRewardNotificationReceiver;
import com.bradario.dungeon.analytics.AnalyticsTracker;
import com.bradario.dungeon.billing.BillingManager;
import com.bradario.dungeon.cloud.GoogleServices;
import com.bradario.dungeon.cloud.CloudSaveManager;
import com.bradario.dungeon.logic.ServerConfig;
import com.bradario.dungeon.game.leaderboard.ScoreCallback;
import com.bradario.dungeon.logic.base.ScreenBase;
import com.bradario.dungeon.logic.config.DefaultSettings;
import com.bradario.dungeon.gifts.GiftSink;
import com.bradario.dungeon.logic.session.SessionKeys;
import com.bradario.dungeon.multiplayer.net.NetClient;
import com.bradario.dungeon.screens.GameData;
import com.bradario.dungeon.sdk.AnalyticsSdk;
import com.bradario.dungeon.sdk.InterstitialAds;
import com.bradario.dungeon.tracking.TrackingIds;
import com.bradario.dungeon.roulette.RouletteWindow;
import com.bradario.dungeon.util.PlatformBridge;
import com.bradario.dungeon.util.PrefKeys;
import com.bradario.stickgun2.st.R;
import com.explorestack.consent.ConsentManager;
import com.google.utils.remove_pravicy.RemovePravicy;
import com.ironsource.mediationsdk.IronSource;
import com.sthh.utils.STApi;
import com.was.m.RewardManager;

import java.util.HashMap;

public class AndroidLauncher extends AndroidApplication implements PlatformBridge.PlatformService, CloudSaveManager.SnapshotDataHolder {
    private BillingManager billingManager;
    /**
     * Built as AnalyticsSdk but returned from getServerConfig as the game's ServerConfig, so one
     * object serves both roles.
     */
    private AnalyticsSdk remoteConfig;
    private AnalyticsTracker analyticsTracker;
    private AdManager adManager;
    private GoogleServices googleServices;
    /**
     * Used here only by trackEvent, which sends each event to it as well as to analyticsTracker.
     */
    private InterstitialAds logTracker;
    private MainGame game;

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Notifications must name this exact id, spelling included, to be posted in this
            // channel.
            NotificationChannel channel = new NotificationChannel("default_chanel_id", name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void trackEvent(String eventName, ValueBundle params) {
        // Both trackers get the same name and params, logTracker first; if it throws,
        // analyticsTracker never sees the event.
        logTracker.trackEvent(eventName, params);
        analyticsTracker.trackEvent(eventName, params);
    }

    @Override
    public void onBackPressed() {
        // preventing default implementation
    }

    /**
     * Reads the "session_cause" intent extra. A launch without that extra yields "nothing".
     * MainGame passes the result to EventTracker.startSession and uses it to pick the start
     * screen.
     */
    private String getSessionCause() {
        String cause = getIntent().getStringExtra("session_cause");
        return cause == null ? "nothing" : cause;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public boolean isRewardedVideoReady() {
        return adManager.isRewardedVideoReady();
    }

    @Override
    public void showRewardedVideo(ScreenBase listener) {
        // Storing the listener also triggers the video when one is available, so one call both
        // routes the callbacks and shows the ad.
        adManager.setRewardListener(listener);
    }

    @Override
    public void signIn(Runnable runnable) {
        googleServices.startSignIn(runnable);
    }

    @Override
    public boolean isSignedIn() {
        return googleServices.isSignedIn();
    }

    @Override
    public void showSavedGames() {
        googleServices.showSavedGames();
    }

    @Override
    public ServerConfig getServerConfig() {
        return remoteConfig;
    }

    @Override
    public void showInterstitial() {
        adManager.showInterstitialIfReady();

    }

    @Override
    public void showCaptureOverlay() {
        googleServices.showCaptureOverlay();
    }

    @Override
    public byte[] getData() {
        // Called by the cloud save code through SnapshotDataHolder; the bytes come from
        // GameState.toBytes via MainGame.
        return game.getSaveBytes();
    }

    @Override
    public NetClient getNetClient() {
        return googleServices.getNetClient();
    }

    @Override
    public void signOut(Runnable runnable) {
        googleServices.signOut(runnable);
    }

    @Override
    public void loadGifts() {
        googleServices.loadGifts();
    }

    public void initTracking() {
        try {
            // Any exception while building the ids is swallowed, so a tracking failure cannot
            // abort onCreate.
            EventTracker.setTrackingIds(TrackingIds.create());
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Results go through the default handling first, then on to googleServices.
     */
    @Override
    protected void onActivityResult(int request, int response, Intent data) {
        super.onActivityResult(request, response, data);
        googleServices.onActivityResult(request, response, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The channel exists before the game can post anything, and the game
        // is built and initialized before initServices. That means every helper field stays null
        // until initServices returns.
        super.onCreate(savedInstanceState);
        STApi.onCreate(this);
        RemovePravicy.onCreate(this);
        MultiDex.install(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;
        createNotificationChannel();
        game = new MainGame(this, getSessionCause());
        initialize(game, config);
        initServices();
        initTracking();
        RewardManager.onCreate(this);
    }

    @Override
    protected void onDestroy() {
        // Billing is released before super so it is torn down while the activity is still valid.
        billingManager.dispose();
        super.onDestroy();
    }

    private void initServices() {
        ConsentManager consentManager = ConsentManager.getInstance(this);
        // Consent is requested before any ad or analytics helper is built.
        consentManager.getConsent();

        billingManager = new BillingManager(this, new PurchaseManagerGoogleBilling(this));
        billingManager.init();
        logTracker = new InterstitialAds(this);
        googleServices = new GoogleServices(this);
        // Lets googleServices pull and push save bytes through this activity's getData and
        // setData.
        googleServices.setDataHolder(this);
        adManager = new AdManager(this);
        remoteConfig = new AnalyticsSdk(this);
        remoteConfig.initialize();
        analyticsTracker = new AnalyticsTracker(this);
        analyticsTracker.initialize();

        // Defaults are copied first and the two keys are put after, so those two win if
        // DefaultSettings.defaults has the same keys.
        HashMap<String, Object> properties = new HashMap<>();
        properties.putAll(DefaultSettings.defaults);
        properties.put(SessionKeys.key, SessionKeys.value);
        properties.put("roulette_battle_count", RouletteWindow.battleCountToOpen);

        remoteConfig.setProperties(properties);
        // Sign-in is attempted only when GameData allows it. The callback only logs completion.
        if (GameData.isSignInEnabled()) {
            signIn(new SignInCompleteLogger(this));
        }
    }

    @Override
    protected void onPause() {
        // Helpers and SDKs are paused before super, and resumed in onResume in the same order
        // before super.
        googleServices.onPause();
        IronSource.onPause(this);
        STApi.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        googleServices.refreshSignIn();
        IronSource.onResume(this);
        STApi.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        googleServices.onStop();
        super.onStop();
    }

    @Override
    public void purchase(String productId) {
        billingManager.purchase(productId);
    }

    @Override
    public void rescheduleLoginReward() {
        // Passes the same 103 that scheduleLoginReward uses when it schedules its alarm.
        AlarmScheduler.schedule(this, LoginRewardNotificationReceiver.class, 103);
    }

    @Override
    public void trackEventProperties(ValueBundle properties) {
        analyticsTracker.trackEventProperties(properties);
    }

    /**
     * This two-String overload is separate from Context.getString(int); lookups go to
     * billingManager, not Android resources.
     */
    @Override
    public String getString(String key, String defValue) {
        return billingManager.getString(key, defValue);
    }

    @Override
    public void showLeaderboard(String leaderboardId) {
        googleServices.showLeaderboard(leaderboardId);
    }

    @Override
    public void submitScore(int score, String leaderboardId) {
        // GoogleServices.submitScore takes the String first and the int second.
        googleServices.submitScore(leaderboardId, score);
    }

    @Override
    public void loadScore(String leaderboardId, ScoreCallback callback) {
        googleServices.loadLeaderboardScore(leaderboardId, callback);
    }

    @Override
    public void setData(byte[] snapshotBytes) {
        // MainGame posts the load to the render thread, so this returns before the new state is
        // applied.
        game.applySaveBytes(snapshotBytes);
    }

    @Override
    public String getPlatformId() {
        // The result has the form versionName:versionCode. An empty string is returned if the
        // package lookup fails.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pInfo.versionName + ":" + pInfo.versionCode;
        } catch (Exception ignored) {
        }
        return "";
    }

    @Override
    public void scheduleLoginReward(int dayPassed, int xp, String todayRemainingMls) {
        // The remaining-time string is stored under the receiver's class name as the key in the
        // notifications preferences file.
        saveStringPreference(PrefKeys.keyNotificationsPrefs, "LoginRewardNotificationReceiver", todayRemainingMls);
        AlarmScheduler.schedule(this, LoginRewardNotificationReceiver.class, dayPassed, xp, 103);
    }

    private void saveStringPreference(String prefs, String key, String value) {
        // apply writes asynchronously, so a read right after may still see the old value in
        // storage. MODE_PRIVATE keeps the file to this app.
        SharedPreferences settings = getSharedPreferences(prefs, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = settings.edit();
        prefEditor.putString(key, value);
        prefEditor.apply();
    }

    @Override
    public void consumeGift(String giftId, Runnable runnable) {
        // Consuming a gift means deleting it through googleServices, and the runnable is passed
        // through as its completion callback.
        googleServices.deleteGift(giftId, runnable);
    }

    @Override
    public void setGiftSink(GiftSink sink) {
        googleServices.setGiftListener(sink);
    }

    @Override
    public void reset() {
    }

}
