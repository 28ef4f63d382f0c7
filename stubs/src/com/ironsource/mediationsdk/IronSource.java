// Stand-in for ironSource's mediation SDK: an ad network with no ads until fill(..) supplies one.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Nothing loads until a test or run calls fill(unit): each call gives the network one ad of that
 * unit to serve. A filled interstitial loads on the next loadInterstitial(); a filled rewarded video
 * loads by itself, as ironSource loads rewarded videos, and the listener hears the availability
 * change. A shown ad calls the listeners in the order the real SDK does.
 */
public class IronSource {
    public enum AD_UNIT {
        INTERSTITIAL, REWARDED_VIDEO
    }

    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static int interstitialFills;
    private static int rewardedVideoFills;
    private static volatile boolean interstitialReady;
    private static volatile boolean rewardedVideoAvailable;

    /**
     * Gives the network one ad of the unit to serve.
     */
    public static void fill(AD_UNIT unit) {
        if (unit == AD_UNIT.INTERSTITIAL) {
            interstitialFills++;
        } else {
            rewardedVideoFills++;
            loadRewardedVideo();
        }
    }

    /**
     * A new SDK session has nothing loaded yet; ads filled and not yet loaded stay with the network.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        interstitialListener = null;
        rewardedVideoListener = null;
        interstitialReady = false;
        rewardedVideoAvailable = false;
    }

    /**
     * Rewarded videos start loading once the app listens for them.
     */
    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
        loadRewardedVideo();
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        if (interstitialReady) {
            return;
        }
        if (interstitialFills == 0) {
            interstitialListener.onInterstitialAdLoadFailed(new IronSourceError());
            return;
        }
        interstitialFills--;
        interstitialReady = true;
        interstitialListener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError());
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    /**
     * A watched video rewards, closes, turns availability off and then loads the next one if the
     * network has one.
     */
    public static void showRewardedVideo() {
        if (!rewardedVideoAvailable) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError());
            return;
        }
        rewardedVideoAvailable = false;
        RewardedVideoListener listener = rewardedVideoListener;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdStarted();
        listener.onRewardedVideoAdEnded();
        listener.onRewardedVideoAdRewarded(new Placement());
        listener.onRewardedVideoAdClosed();
        listener.onRewardedVideoAvailabilityChanged(false);
        loadRewardedVideo();
    }

    private static void loadRewardedVideo() {
        if (rewardedVideoAvailable || rewardedVideoFills == 0 || rewardedVideoListener == null) {
            return;
        }
        rewardedVideoFills--;
        rewardedVideoAvailable = true;
        rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
    }

    /** Lifecycle hooks of the real SDK; the stand-in has nothing to pause. */
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
