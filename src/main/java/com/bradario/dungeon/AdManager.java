/*
 * Wraps the IronSource SDK for interstitial and rewarded-video ads for the launcher activity. The
 * constructor starts both ad units, registers one listener per unit, checks the integration and
 * requests the first interstitial. Showing is always posted to the activity's UI thread.
 * rewardListener is state shared with RewardedVideoAdListener, which calls back whichever screen
 * it holds.
 */
package com.bradario.dungeon;

import com.bradario.dungeon.logic.base.ScreenBase;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class AdManager {
    /**
     * Stays null until setRewardListener runs, and the rewarded-video listener checks for null
     * before calling it.
     */
    ScreenBase rewardListener;
    private String appKey = "YOUR_IRONSOURCE_APP_KEY";
    /**
     * Interstitial Ad Listeners
     */
    InterstitialListener interstitialListener = new InterstitialAdListener(this);
    private RewardedVideoListener rewardedVideoListener = new RewardedVideoAdListener(this);
    private AndroidLauncher activity;

    public AdManager(AndroidLauncher androidLauncher) {
        activity = androidLauncher;
        IronSource.init(androidLauncher, appKey, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.setRewardedVideoListener(rewardedVideoListener);
        IronSource.setInterstitialListener(interstitialListener);
        IntegrationHelper.validateIntegration(androidLauncher);
        // showInterstitialIfReady shows nothing until the SDK reports a loaded ad, so this first
        // load is needed.
        loadInterstitialOnUiThread();
    }

    private void loadInterstitialOnUiThread() {
        activity.runOnUiThread(IronSource::loadInterstitial);
    }

    private void showInterstitialOnUiThread() {
        activity.runOnUiThread(IronSource::showInterstitial);
    }

    private void showRewardedVideoOnUiThread() {
        activity.runOnUiThread(IronSource::showRewardedVideo);
    }

    public void showInterstitialIfReady() {
        if (IronSource.isInterstitialReady()) {
            showInterstitialOnUiThread();
        }
    }

    public boolean isRewardedVideoReady() {
        return IronSource.isRewardedVideoAvailable();
    }

    /**
     * The listener is replaced even when no video is available, in which case nothing is shown.
     */
    public void setRewardListener(ScreenBase listener) {
        this.rewardListener = listener;
        if (IronSource.isRewardedVideoAvailable()) {
            showRewardedVideoOnUiThread();
        }
    }
}
