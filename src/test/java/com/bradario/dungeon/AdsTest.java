/*
 * Drives the platform's ad paths through a running game harness: interstitials are shown and
 * re-requested, a rewarded video calls its screen's reward then finish hooks and reports readiness
 * to the registry, the capture overlay starts a gallery activity, and with no platform the screen
 * is finished at once. Each test builds its own GameHarness, and tearDown both unregisters the
 * roulette listener and stops the game.
 */
package com.bradario.dungeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bradario.dungeon.cloud.CaptureOverlay;
import com.bradario.dungeon.core.RouletteHub.RouletteRegistry;
import com.bradario.dungeon.logic.base.ScreenBase;
import com.bradario.dungeon.util.PlatformBridge;
import com.ironsource.mediationsdk.IronSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Copy-on-write, so the test can read it while screen callbacks append to it from another
     * thread.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private GameHarness game;

    @After
    public void tearDown() {
        // The registry listener is dropped before the game stops so the next test starts with none
        // registered.
        RouletteRegistry.unregister();
        game.stop();
    }

    @Test
    public void interstitialVideoForScreenAndCaptureOverlay() {
        // Two fills: the first show consumes one and the bridge requests the next, which the
        // second fill answers, so after the second show none is left.
        IronSource.fill(IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.fill(IronSource.AD_UNIT.INTERSTITIAL);
        game = new GameHarness();
        assertTrue(IronSource.isInterstitialReady());
        PlatformBridge.showInterstitial();
        assertTrue("closed, the next one was requested", IronSource.isInterstitialReady());
        PlatformBridge.showInterstitial();
        assertFalse("shown, and the network has no next one", IronSource.isInterstitialReady());

        List<Boolean> news = new CopyOnWriteArrayList<>();
        // Records each readiness change of the rewarded video: true when it loads, false once it
        // is shown.
        RouletteRegistry.register(news::add);
        IronSource.fill(IronSource.AD_UNIT.REWARDED_VIDEO);
        assertTrue(PlatformBridge.isRewardedVideoReady());
        PlatformBridge.showRewardedVideo(screen("video"));
        // Runs the main looper's pending work, where the ad callbacks land, then game frames so
        // the screen hooks run on the game thread.
        game.idleMain();
        game.frames(50);
        // The reward hook runs before the finish hook.
        assertEquals(Arrays.asList("video rewarded", "video finished"), calls);
        assertEquals(Arrays.asList(true, false), news);
        assertFalse(PlatformBridge.isRewardedVideoReady());

        PlatformBridge.showCaptureOverlay();
        game.idleMain();
        ShadowActivity.IntentForResult started = shadowOf(game.launcher).getNextStartedActivityForResult();
        assertEquals(CaptureOverlay.RC_SHOW_GALLERY, started.requestCode);
    }

    /** With no interstitial nothing is shown; with no video a screen gets nothing, with no platform onFinished. */
    @Test
    public void nothingLoadedAndNoPlatform() {
        game = new GameHarness();
        assertFalse(IronSource.isInterstitialReady());
        PlatformBridge.showInterstitial();
        assertFalse(IronSource.isInterstitialReady());

        assertFalse(PlatformBridge.isRewardedVideoReady());
        PlatformBridge.showRewardedVideo(screen("none"));
        game.idleMain();
        game.frames(50);
        assertEquals(Collections.emptyList(), calls);

        // A bridge with no platform; the video request then finishes the screen immediately,
        // without waiting for the looper or frames, and the finally block puts the launcher back
        // for tearDown.
        new PlatformBridge(null);
        try {
            PlatformBridge.showRewardedVideo(screen("offline"));
            assertEquals(Collections.singletonList("offline finished"), calls);
        } finally {
            new PlatformBridge(game.launcher);
        }
    }

    /**
     * Each screen prefixes its name to the hook it records, so calls shows which screen got which
     * callback in what order.
     */
    private ScreenBase screen(String name) {
        return new ScreenBase() {
            @Override
            protected void onSpinRequested() {
                calls.add(name + " rewarded");
            }

            @Override
            public void onFinished() {
                calls.add(name + " finished");
            }

            @Override
            public String getName() {
                return name;
            }
        };
    }
}
