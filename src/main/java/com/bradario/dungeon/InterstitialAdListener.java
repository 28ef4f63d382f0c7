/*
 * IronSource interstitial callbacks registered by AdManager. Every callback is empty except the
 * close handler, which requests the next ad.
 */
package com.bradario.dungeon;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

class InterstitialAdListener implements InterstitialListener {
    final AdManager adManager;

    InterstitialAdListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onInterstitialAdReady() {

    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {
        // AdManager loads only once, in its constructor. This reload is the only other load
        // request here, so without it isInterstitialReady would keep showInterstitialIfReady from
        // showing again.
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdClicked() {

    }
}
