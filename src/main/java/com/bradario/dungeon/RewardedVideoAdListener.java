/*
 * IronSource rewarded-video callbacks registered by AdManager. Availability changes go to
 * RouletteRegistry. The rewarded and closed events go to whichever screen AdManager.rewardListener
 * currently holds, and the other callbacks do nothing.
 */
package com.bradario.dungeon;

import com.bradario.dungeon.core.RouletteHub.RouletteRegistry;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

class RewardedVideoAdListener implements RewardedVideoListener {
    final AdManager adManager;

    RewardedVideoAdListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        // Passes the SDK flag through unchanged, so RouletteRegistry follows availability as it
        // changes.
        RouletteRegistry.setAvailable(available);
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The listener is not cleared after close, so it keeps receiving callbacks until
        // setRewardListener replaces it.
        if (adManager.rewardListener != null) {
            adManager.rewardListener.onRewardClosed();
        }
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        if (adManager.rewardListener != null) {
            adManager.rewardListener.onRewarded();
        }
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {

    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }
}
