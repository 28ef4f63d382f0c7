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

/**
 * Activity hosting the libGDX game. It implements the platform bridge by forwarding each call to
 * one of the helpers assigned in initServices. The bridge methods use those helpers without null
 * checks.
 */
public class AndroidLauncher extends AndroidApplication implements PlatformBridge.PlatformService, CloudSaveManager.SnapshotDataHolder {
    private BillingManager billingManager;
    private AnalyticsSdk analyticsTracker;
    private AnalyticsTracker bannerAds;
    private AdManager ironSourceAds;
    private GoogleServices netSession;
    private InterstitialAds interstitialAds;
    private MainGame game;

    /**
     * Any notification posted to this channel has to use the same "default_chanel_id" string,
     * spelling included. Creating a channel that already exists with the same values does nothing,
     * so running this on every launch is harmless.
     */
    private void createNotificationChannel2() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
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

    /**
     * Each event goes to both trackers in this order. If the first one throws, the second is
     * skipped.
     */
    @Override
    public void trackEvent(String eventName, ValueBundle params) {
        interstitialAds.trackEvent(eventName, params);
        bannerAds.trackEvent(eventName, params);
    }

    /**
     * The empty body swallows the back key, so the activity is never finished by it. Any back
     * navigation has to be handled inside the game.
     */
    @Override
    public void onBackPressed() {
        // preventing default implementation
    }

    /**
     * Falls back to "nothing" when the launching intent has no "session_cause" extra, so MainGame
     * never receives a null cause.
     */
    private String getSessionCause() {
        String cause = getIntent().getStringExtra("session_cause");
        return cause == null ? "nothing" : cause;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Reports whether ironSource has a rewarded video available. No network check happens here.
     */
    @Override
    public boolean isConnected() {
        return ironSourceAds.isRewardedVideoReady();
    }

    /**
     * Stores the screen as the reward listener and immediately shows a rewarded video if one is
     * available. If none is available, nothing is shown.
     */
    @Override
    public void showBanner(ScreenBase listener) {
        ironSourceAds.setRewardListener(listener);
    }

    @Override
    public void runInBackground(Runnable runnable) {
        netSession.startSignIn(runnable);
    }

    @Override
    public boolean isSignedIn() {
        return netSession.isSignedIn();
    }

    @Override
    public void openAchievements() {
        netSession.openAchievements();
    }

    @Override
    public ServerConfig getSaveData() {
        return analyticsTracker;
    }

    /**
     * Shows an interstitial only if one has already loaded. Otherwise this call does nothing.
     */
    @Override
    public void onStop2() {
        ironSourceAds.showInterstitialIfReady();

    }

    @Override
    public void onPause2() {
        netSession.showAchievements();
    }

    @Override
    public byte[] getData() {
        return game.getSaveBytes();
    }

    @Override
    public NetClient getNetClient() {
        return netSession.getNetClient();
    }

    @Override
    public void runAsync(Runnable runnable) {
        netSession.signOut2(runnable);
    }

    @Override
    public void onResume2() {
        netSession.loadGifts();
    }

    /**
     * A failure while setting tracking ids is swallowed, so startup continues without them.
     */
    public void initTracking() {
        try {
            EventTracker.setTrackingIds(TrackingIds.create());
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Results go through the default handling first, then on to netSession.
     */
    @Override
    protected void onActivityResult(int request, int response, Intent res_data) {
        super.onActivityResult(request, response, res_data);
        netSession.onActivityResult(request, response, res_data);
    }

    /**
     * The game is handed to initialize() before initServices runs. Any bridge call that reaches a
     * helper needs onCreate to have finished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        STApi.onCreate(this);
        RemovePravicy.onCreate(this);
        MultiDex.install(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;
        createNotificationChannel2();
        game = new MainGame(this, getSessionCause());
        initialize(game, config);
        initServices();
        initTracking();
        RewardManager.onCreate(this);
    }

    @Override
    protected void onDestroy() {
        // The billing manager is released before the activity itself is torn down.
        billingManager.dispose();
        super.onDestroy();
    }

    private void initServices() {
        // Consent is requested before the billing, ad and analytics helpers are created.
        ConsentManager consentManager = ConsentManager.getInstance(this);
        consentManager.getConsent();

        billingManager = new BillingManager(this, new PurchaseManagerGoogleBilling(this));
        billingManager.init();
        interstitialAds = new InterstitialAds(this);
        netSession = new GoogleServices(this);
        netSession.setAchievementListener(this);
        ironSourceAds = new AdManager(this);
        analyticsTracker = new AnalyticsSdk(this);
        analyticsTracker.initialize();
        bannerAds = new AnalyticsTracker(this);
        bannerAds.initialize();

        // Defaults are copied first, so the session key and the roulette battle count override any
        // same-named default.
        HashMap<String, Object> properties = new HashMap<>();
        properties.putAll(DefaultSettings.defaults);
        properties.put(SessionKeys.key, SessionKeys.value);
        properties.put("roulette_battle_count", RouletteWindow.battleCountToOpen);

        analyticsTracker.setProperties(properties);
        if (GameData.isSignInEnabled()) {
            // This callback only writes a log line when sign-in completes.
            runInBackground(new SignInCompleteLogger(this));
        }
    }

    @Override
    protected void onPause() {
        // The SDKs are paused before super.onPause(). In onResume they are resumed before
        // super.onResume().
        netSession.onPause();
        IronSource.onPause(this);
        STApi.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        netSession.refreshSignIn();
        IronSource.onResume(this);
        STApi.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        netSession.onStop();
        super.onStop();
    }

    @Override
    public void purchase(String productId) {
        billingManager.purchase(productId);
    }

    @Override
    public void flush() {
        // Passes the same 103 that postScore uses when it schedules its alarm.
        AlarmScheduler.schedule(this, LoginRewardNotificationReceiver.class, 103);
    }

    @Override
    public void trackEventProperties(ValueBundle properties) {
        bannerAds.trackEventProperties(properties);
    }

    @Override
    public String getString2(String key, String defValue) {
        return billingManager.getString(key, defValue);
    }

    @Override
    public void logEvent(String leaderboardID) {
        netSession.showLeaderboard(leaderboardID);
    }

    @Override
    public void reportProgress(int achievementID, String achievementId) {
        // submitScore takes the String as its first argument and the int as its second.
        netSession.submitScore(achievementId, achievementID);
    }

    @Override
    public void requestAd(String adUnitId, ScoreCallback adRequestListener) {
        netSession.loadLeaderboardScore(adUnitId, adRequestListener);
    }

    @Override
    public void setData(byte[] snapshotBytes) {
        game.applySaveBytes(snapshotBytes);
    }

    /**
     * Returns "versionName:versionCode", for example "1.2:15". Returns an empty string if the
     * package lookup throws.
     */
    @Override
    public String getPlatformId() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pInfo.versionName + ":" + pInfo.versionCode;
        } catch (Exception ignored) {
        }
        return "";
    }

    @Override
    public void postScore(int dayPassed, int xp, String todayRemainingMls) {
        // The remaining time is stored under "LoginRewardNotificationReceiver" before the alarm is
        // scheduled.
        saveStringPreference(PrefKeys.keyNotificationsPrefs, "LoginRewardNotificationReceiver", todayRemainingMls);
        AlarmScheduler.schedule(this, LoginRewardNotificationReceiver.class, dayPassed, xp, 103);
    }

    /**
     * apply() writes to disk asynchronously, but the new value is readable from this
     * SharedPreferences at once.
     */
    private void saveStringPreference(String prefs, String key, String value) {
        SharedPreferences settings = getSharedPreferences(prefs, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = settings.edit();
        prefEditor.putString(key, value);
        prefEditor.apply();
    }

    @Override
    public void scheduleAfter(String giftName, Runnable runnable) {
        netSession.loadGiftWithCallback(giftName, runnable);
    }

    @Override
    public void showDialog(GiftSink listener) {
        netSession.setGiftListener(listener);
    }

    @Override
    public void reset() {
    }

}
