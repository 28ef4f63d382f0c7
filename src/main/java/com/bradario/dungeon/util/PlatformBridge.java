package com.bradario.dungeon.util;

import com.bradario.dungeon.logic.ServerConfig;
import com.bradario.dungeon.game.leaderboard.ScoreCallback;
import com.bradario.dungeon.gifts.GiftSink;
import com.bradario.dungeon.logic.base.ScreenBase;
import com.bradario.dungeon.multiplayer.net.NetClient;

import common.bundle.ValueBundle;

/**
 * Static facade over one PlatformService. Every method reads instance, so a bridge must be
 * constructed before any call. With a null service, calls do nothing and return false, null, "" or
 * the given default.
 */
public class PlatformBridge {
    static PlatformBridge instance;

    PlatformService service;

    /**
     * Each construction replaces the static instance. Passing a null service turns every bridge
     * call into a no-op.
     */
    public PlatformBridge(PlatformService service){
        instance = this;
        this.service = service;
    }

    public static void trackEvent(String name, ValueBundle properties) {
        if (instance.service == null) return;
        instance.service.trackEvent(name,properties);
    }

    public static void trackEventProperties(ValueBundle properties) {
        if (instance.service == null) return;
        instance.service.trackEventProperties(properties);
    }

    public static boolean isConnected() {
        if (instance.service == null) return false;
        return instance.service.isConnected();
    }

    /**
     * Lifecycle calls forward to the service's onResume2, onPause2 and onStop2.
     */
    public static void onResume() {
        if (instance.service == null) return;
        instance.service.onResume2();
    }

    public static NetClient getNetClient() {
        if (instance.service == null) return null;
        return instance.service.getNetClient();
    }

    public static void onPause() {
        if (instance.service == null) return;
        instance.service.onPause2();
    }

    public static void onStop() {
        if (instance.service == null) return;
        instance.service.onStop2();
    }

    public static void purchaseItem(String id) {
        if (instance.service == null) return;
        instance.service.purchase(id);
    }

    public static ServerConfig getSaveData() {
        if (instance.service == null) return null;
        return instance.service.getSaveData();
    }

    public static void showBanner(ScreenBase s) {
        // With no service the screen is finished at once, so code waiting on the banner still gets
        // its completion callback.
        if (instance.service == null) {
            s.onFinished();
            return;
        }
        instance.service.showBanner(s);
    }

    public static void flush() {
        if (instance.service == null) return;
        instance.service.flush();
    }

    public static void requestAd(String type, ScoreCallback adCallback) {
        // With no service the callback is never invoked.
        if (instance.service == null){
            return;
        }
        instance.service.requestAd(type,adCallback);
    }

    public static void showDialog(GiftSink playDialog) {
        if (instance.service == null) return;
        instance.service.showDialog(playDialog);
    }

    /**
     * Without a service the runnable is dropped, not run on the caller's thread; the same holds
     * for runInBackground and scheduleAfter.
     */
    public static void runAsync(Runnable r) {
        if (instance.service == null) return;
        instance.service.runAsync(r);
    }

    public static boolean isNetworkAvailable() {
        if (instance.service == null) return false;
        return instance.service.isNetworkAvailable();
    }

    /**
     * Also returns def when the service throws, whereas getString lets the exception through.
     */
    public static String getStringOrDefault(String key, String def) {
        try {
            return getString(key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static String getString(String key, String def) {
        if (instance.service == null) return def;
        return instance.service.getString2(key, def);
    }

    /**
     * Only score and duration are forwarded. player must be non-null whenever a service is set.
     */
    public static void postScore(ScoreEntry player, String id) {
        if (instance.service == null) return;
        instance.service.postScore(player.score, player.duration, id);
    }

    public static void reportProgress(int progress, String achId) {
        if (instance.service == null) return;
        instance.service.reportProgress(progress, achId);
    }

    public static void reset() {
        if (instance.service == null) return;
        instance.service.reset();
    }

    public static void runInBackground(Runnable r) {
        if (instance.service == null) return;
        instance.service.runInBackground(r);
    }

    public static void logEvent(String s) {
        if (instance.service == null) return;
        instance.service.logEvent(s);
    }

    public static void onStart() {
        if (instance.service == null) return;
        instance.service.openAchievements();
    }

    public static void scheduleAfter(String c, Runnable runnable) {
        if (instance.service == null) return;
        instance.service.scheduleAfter(c, runnable);
    }

    public static boolean isSignedIn() {
        if (instance.service == null) return false;
        return instance.service.isSignedIn();
    }
    public static String getPlatformId() {
        if (instance.service == null) return "";
        return instance.service.getPlatformId();
    }

    /**
     * Per-platform implementation that the static bridge methods forward to one for one.
     */
    public interface PlatformService {
        void openAchievements();

        void onStop2();

        NetClient getNetClient();

        boolean isSignedIn();

        void reset();

        boolean isConnected();

        void onResume2();

        void onPause2();

        void reportProgress(int progress, String achId);

        void purchase(String sku);

        void scheduleAfter(String channel, Runnable r);

        void postScore(int score, int dur, String id);

        void runInBackground(Runnable r);

        ServerConfig getSaveData();

        void trackEvent(String name, ValueBundle properties);

        void trackEventProperties(ValueBundle properties);

        boolean isNetworkAvailable();

        String getString2(String key, String def);

        void logEvent(String name);

        void showBanner(ScreenBase s);

        void showDialog(GiftSink playDialog);

        void flush();

        void requestAd(String type, ScoreCallback adCallback);

        void runAsync(Runnable run);

        String getPlatformId();
    }
}
