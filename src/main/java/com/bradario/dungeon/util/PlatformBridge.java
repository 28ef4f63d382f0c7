/*
 * Static facade that passes game calls to a platform-specific PlatformService. The constructor
 * records itself as the single static instance, and a later construction replaces it. Each static
 * method checks the service first. If there is none, it does nothing or returns a neutral value:
 * false, null, an empty id, the given default, or an immediate onFinished for rewarded video. If
 * no PlatformBridge has been constructed, instance is null and every method except
 * getStringOrDefault throws NullPointerException.
 */
package com.bradario.dungeon.util;

import com.bradario.dungeon.logic.ServerConfig;
import com.bradario.dungeon.game.leaderboard.ScoreCallback;
import com.bradario.dungeon.gifts.GiftSink;
import com.bradario.dungeon.logic.base.ScreenBase;
import com.bradario.dungeon.multiplayer.net.NetClient;

import common.bundle.ValueBundle;

public class PlatformBridge {
    static PlatformBridge instance;

    /**
     * Package-private, so same-package code can swap or clear the service that every static method
     * reads.
     */
    PlatformService service;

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

    public static boolean isRewardedVideoReady() {
        if (instance.service == null) return false;
        return instance.service.isRewardedVideoReady();
    }

    public static void loadGifts() {
        if (instance.service == null) return;
        instance.service.loadGifts();
    }

    /**
     * Returns null without a service, so callers must check the client before using it.
     */
    public static NetClient getNetClient() {
        if (instance.service == null) return null;
        return instance.service.getNetClient();
    }

    public static void showCaptureOverlay() {
        if (instance.service == null) return;
        instance.service.showCaptureOverlay();
    }

    public static void showInterstitial() {
        if (instance.service == null) return;
        instance.service.showInterstitial();
    }

    public static void purchaseItem(String id) {
        if (instance.service == null) return;
        instance.service.purchase(id);
    }

    public static ServerConfig getServerConfig() {
        if (instance.service == null) return null;
        return instance.service.getServerConfig();
    }

    public static void showRewardedVideo(ScreenBase s) {
        // With no service the screen is finished at once, so code waiting on the video still gets
        // its completion callback.
        if (instance.service == null) {
            s.onFinished();
            return;
        }
        instance.service.showRewardedVideo(s);
    }

    public static void rescheduleLoginReward() {
        if (instance.service == null) return;
        instance.service.rescheduleLoginReward();
    }

    public static void loadScore(String leaderboardId, ScoreCallback callback) {
        // Without a service the callback is never invoked.
        if (instance.service == null){
            return;
        }
        instance.service.loadScore(leaderboardId,callback);
    }

    public static void setGiftSink(GiftSink sink) {
        if (instance.service == null) return;
        instance.service.setGiftSink(sink);
    }

    /**
     * Without a service the runnable is dropped, not run on the caller's thread; the same holds
     * for signIn and consumeGift.
     */
    public static void signOut(Runnable r) {
        if (instance.service == null) return;
        instance.service.signOut(r);
    }

    public static boolean isNetworkAvailable() {
        if (instance.service == null) return false;
        return instance.service.isNetworkAvailable();
    }

    /**
     * Also catches the NullPointerException raised when no bridge exists yet, and any exception
     * from the service, returning def in both cases.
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
        return instance.service.getString(key, def);
    }

    /**
     * Passes the entry's score and duration as the service's two int arguments, in that order; a
     * null player throws before the service check matters.
     */
    public static void scheduleLoginReward(ScoreEntry player, String id) {
        if (instance.service == null) return;
        instance.service.scheduleLoginReward(player.score, player.duration, id);
    }

    public static void submitScore(int score, String leaderboardId) {
        if (instance.service == null) return;
        instance.service.submitScore(score, leaderboardId);
    }

    public static void reset() {
        if (instance.service == null) return;
        instance.service.reset();
    }

    public static void signIn(Runnable r) {
        if (instance.service == null) return;
        instance.service.signIn(r);
    }

    public static void showLeaderboard(String leaderboardId) {
        if (instance.service == null) return;
        instance.service.showLeaderboard(leaderboardId);
    }

    public static void showSavedGames() {
        if (instance.service == null) return;
        instance.service.showSavedGames();
    }

    public static void consumeGift(String giftId, Runnable runnable) {
        if (instance.service == null) return;
        instance.service.consumeGift(giftId, runnable);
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
     * Platform operations behind the bridge; callback-taking methods (signIn, signOut,
     * consumeGift, loadScore, showRewardedVideo) leave when and on which thread the callback runs
     * to the implementation.
     */
    public interface PlatformService {
        void showSavedGames();

        void showInterstitial();

        NetClient getNetClient();

        boolean isSignedIn();

        void reset();

        boolean isRewardedVideoReady();

        void loadGifts();

        void showCaptureOverlay();

        void submitScore(int score, String leaderboardId);

        void purchase(String sku);

        void consumeGift(String giftId, Runnable r);

        void scheduleLoginReward(int dayPassed, int xp, String todayRemainingMls);

        void signIn(Runnable r);

        ServerConfig getServerConfig();

        void trackEvent(String name, ValueBundle properties);

        void trackEventProperties(ValueBundle properties);

        boolean isNetworkAvailable();

        String getString(String key, String def);

        void showLeaderboard(String leaderboardId);

        void showRewardedVideo(ScreenBase s);

        void setGiftSink(GiftSink sink);

        void rescheduleLoginReward();

        void loadScore(String leaderboardId, ScoreCallback callback);

        void signOut(Runnable run);

        String getPlatformId();
    }
}
