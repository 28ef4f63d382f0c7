/*
 * Tests the roulette that opens after a set number of battles, checking its board, buttons, spin
 * and award through a GameHarness. Battles are played either by clicking through the menu or by
 * calling BattleController.INS.start and MainMenu.open directly on the GL thread.
 * spinAndCheckAward reads the selector's path from "index: " lines that Robolectric's ShadowLog
 * captured under one tag, then checks that the prize of the last cell reached the inventory and
 * the rewards popup. NORMAL and PREMIUM are the sorted prize texts of the free board and of the
 * video board. The second test changes the remote battle count and the static
 * RouletteWindow.battleCountToOpen, and sets both back to 4 in finally.
 */
package com.bradario.dungeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.core.battle.BattleController;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.roulette.RouletteLayout;
import com.bradario.dungeon.roulette.RouletteWindow;
import com.bradario.dungeon.screens.GameData;
import com.bradario.dungeon.screens.HudOverlay;
import com.bradario.dungeon.sdk.AnalyticsSdk;
import com.bradario.dungeon.util.MainMenu;
import com.bradario.dungeon.util.PlatformBridge;
import com.bradario.dungeon.widgets.Button;
import com.ironsource.mediationsdk.IronSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouletteTest {
    /**
     * Sorted as strings, to match prizes(), so "1000" comes before "2".
     */
    private static final List<String> NORMAL = Arrays.asList("1000", "1500", "2", "250", "4", "500", "500", "6", "750");
    private static final List<String> PREMIUM = Arrays.asList("1", "10", "15", "2500", "4500", "5", "5000", "7500", "9000");
    private GameHarness game;

    @After
    public void tearDown() {
        game.stop();
    }

    @Test
    public void fourthBattleOpensFreeSpinThenVideoSpins() {
        game = new GameHarness();
        // With two battles already counted, the next menu battle is the 3rd, which must not open
        // the roulette, and the one after it is the 4th, which must.
        game.glRun(() -> GameState.get().battleCount = 2);
        battleThroughMenu();
        assertFalse("3rd battle", game.gl(() -> roulette().isVisible()));

        battleThroughMenu();
        RouletteLayout view = game.gl(RouletteTest::roulette);
        assertTrue(game.gl(view::isVisible));
        // Both buttons ignore touches while the board is still animating in; after 1300 frames the
        // no button is enabled.
        assertEquals(Touchable.disabled, game.gl(view.spinButton::getTouchable));
        assertEquals(Touchable.disabled, game.gl(view.noButton::getTouchable));
        game.frames(1300);
        assertEquals(NORMAL, game.gl(() -> prizes(view)));
        assertEquals(Touchable.enabled, game.gl(view.noButton::getTouchable));
        spinAndCheckAward(view, true);

        // Closing the popup after the free spin turns the board into the premium prizes with its
        // badge shown.
        game.glRun(() -> GameHarness.click(HudOverlay.get().rewards.closeButton));
        game.frames(1300);
        assertEquals(PREMIUM, game.gl(() -> prizes(view)));
        assertTrue(game.gl(view.badge::isVisible));
        // With no rewarded video loaded, the spin button is disabled and shows the localized
        // "no_video" text.
        assertSpinButton(view, false, "no_video");
        // Once a rewarded video is available, 20 frames later the button is enabled and shows the
        // localized "roll" text.
        IronSource.fill(IronSource.AD_UNIT.REWARDED_VIDEO);
        game.frames(20);
        assertSpinButton(view, true, "roll");
        spinAndCheckAward(view, false);

        // After the paid spin, closing the popup hides the roulette.
        game.glRun(() -> GameHarness.click(HudOverlay.get().rewards.closeButton));
        assertFalse(game.gl(view::isVisible));
    }

    /**
     * The remote-config count replaces the default; a later opening gives a free spin again.
     */
    @Test
    public void countFromConfigAndFreeSpinAtEachOpening() {
        game = new GameHarness();
        AnalyticsSdk config = (AnalyticsSdk) PlatformBridge.getServerConfig();
        try {
            // Count 3 with five battles counted: the next battle is the 6th and must open the
            // roulette.
            config.setProperties(new HashMap<>(java.util.Map.of("roulette_battle_count", 3)));
            game.glRun(() -> GameState.get().battleCount = 5);
            game.glRun(RouletteTest::battle);
            RouletteLayout first = game.gl(RouletteTest::roulette);
            assertTrue("6th battle with count 3", game.gl(first::isVisible));
            game.frames(1300);
            spinAndCheckAward(first, true);
            game.glRun(() -> GameHarness.click(HudOverlay.get().rewards.closeButton));
            game.frames(1300);
            // Declining with the no button after the free spin's prize hides the window.
            game.glRun(() -> GameHarness.click(first.noButton));
            assertFalse(game.gl(first::isVisible));

            // Three more direct battles reach the 9th, which with count 3 must open the roulette
            // again.
            game.glRun(() -> {
                battle();
                battle();
                battle();
            });
            RouletteLayout view = game.gl(RouletteTest::roulette);
            assertTrue("9th battle", game.gl(view::isVisible));
            game.frames(1300);
            assertEquals(NORMAL, game.gl(() -> prizes(view)));
            // The reopened board shows the normal prizes with no badge, so it offers a free spin
            // again.
            assertFalse(game.gl(view.badge::isVisible));
            spinAndCheckAward(view, true);
        } finally {
            // Both the config property and the static field go back to 4, the count the
            // fourth-battle test expects.
            config.setProperties(new HashMap<>(java.util.Map.of("roulette_battle_count", 4)));
            RouletteWindow.battleCountToOpen = 4;
        }
    }

    /** Plays a battle as the player does: battle, start, back key, home, yes. */
    private void battleThroughMenu() {
        game.glRun(() -> GameHarness.click(GameData.instance.uiRoot.findActor("battle")));
        game.glRun(() -> GameHarness.click(button(Strings.get("start"))));
        // The back key during the battle brings up the menu that holds the home button.
        game.glRun(() -> GameData.instance.stage.keyDown(Input.Keys.BACK));
        game.glRun(() -> GameHarness.click(button(Strings.get("home"))));
        game.glRun(() -> GameHarness.click(button(Strings.get("yes"))));
    }

    /**
     * Must run on the GL thread; the callers wrap it in glRun.
     */
    private static void battle() {
        BattleController.INS.start();
        MainMenu.open();
    }

    /**
     * Spins (free, or paid once the video was watched) and checks that the prize of the cell the
     * selector stopped on, after 20 to 30 steps and a flash, reached the inventory and the popup.
     */
    private void spinAndCheckAward(RouletteLayout view, boolean free) {
        // The three ids a prize can be paid in; the sum of their gains must equal the prize.
        String[] ids = {"bitcoin", "hash", "common_key"};
        long[] before = game.gl(() -> amounts(ids));
        // Clears the captured log so steps() sees only this spin's selector moves.
        ShadowLog.clear();
        game.glRun(() -> GameHarness.click(view.spinButton));
        // For a paid spin, an empty GL task first makes sure the click was handled; no step may be
        // logged yet, and only once the main looper runs does the spin go on.
        if (!free) {
            game.gl(() -> null);
            assertTrue("no spin before the reward", steps().isEmpty());
            game.idleMain();
        }
        boolean flashed = false;
        // Polls up to 500 times, 10 frames each, until the rewards popup shows, noting whether the
        // selector ever turned gold.
        for (int i = 0; i < 500 && !game.gl(HudOverlay.get().rewards::isVisible); i++) {
            game.frames(10);
            flashed |= game.gl(() -> view.selector.getColor().equals(Color.GOLD));
        }
        assertTrue(flashed);
        List<Integer> steps = steps();
        assertTrue(steps.toString(), steps.size() >= 20 && steps.size() <= 30);
        // Step i must land on cell i % 9, so the selector walks the nine cells in order and wraps:
        // with 23 steps the last is 22 % 9 = 4.
        for (int i = 0; i < steps.size(); i++) assertEquals(i % 9, (int) steps.get(i));
        int stop = steps.get(steps.size() - 1);
        game.glRun(() -> {
            // The last step is used as a child index in cellTable, and the selector's centre must
            // sit on that cell's centre within 0.01.
            Actor cell = view.cellTable.getChildren().get(stop);
            assertEquals(cell.getX(Align.center), view.selector.getX(Align.center), 0.01f);
            assertEquals(cell.getY(Align.center), view.selector.getY(Align.center), 0.01f);
            String amount = GameHarness.visibleTexts((Group) cell).get(0);
            long[] after = amounts(ids);
            // Compares as text: before {10, 0, 3} and after {510, 0, 3} give "500", which must be
            // the cell's amount and appear as "x500" in the popup.
            assertEquals(amount, "" + (after[0] + after[1] + after[2] - before[0] - before[1] - before[2]));
            assertTrue(GameHarness.visibleTexts(HudOverlay.get().rewards).contains("x" + amount));
        });
    }

    private static List<Integer> steps() {
        List<Integer> steps = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("log_one_gun")) {
            // substring(7) drops the "index: " prefix, which is seven characters, before parsing
            // the number.
            if (item.msg.startsWith("index: ")) steps.add(Integer.parseInt(item.msg.substring(7).trim()));
        }
        return steps;
    }

    private static long[] amounts(String[] ids) {
        long[] amounts = new long[ids.length];
        for (int i = 0; i < ids.length; i++) amounts[i] = GameState.get().getInventory().getAmount(ids[i]);
        return amounts;
    }

    private void assertSpinButton(RouletteLayout view, boolean enabled, String key) {
        assertEquals(enabled ? Touchable.enabled : Touchable.disabled, game.gl(view.spinButton::getTouchable));
        // The button's first visible text must equal the localized string for the key.
        assertEquals(Strings.get(key), game.gl(() -> GameHarness.visibleTexts(view.spinButton).get(0)));
    }

    /** The prize amounts on the board, sorted. */
    private static List<String> prizes(RouletteLayout view) {
        List<String> amounts = new ArrayList<>();
        for (Actor cell : view.cellTable.getChildren()) {
            // The selector is a child of cellTable too, so it is left out of the prize list.
            if (cell != view.selector) amounts.add(GameHarness.visibleTexts((Group) cell).get(0));
        }
        amounts.sort(null);
        return amounts;
    }

    /**
     * Returns the last RouletteLayout among the direct children of uiRoot, or null if there is
     * none.
     */
    private static RouletteLayout roulette() {
        RouletteLayout view = null;
        for (Actor actor : GameData.instance.uiRoot.getChildren()) {
            if (actor instanceof RouletteLayout) view = (RouletteLayout) actor;
        }
        return view;
    }

    /** The visible button with the text, wherever it is on the stage. */
    private static Actor button(String text) {
        return find(GameData.instance.stage.getRoot(), text);
    }

    /**
     * Depth-first search that skips hidden and non-Group actors and returns the first Button whose
     * visible texts contain the text, or null.
     */
    private static Actor find(Group group, String text) {
        for (Actor child : group.getChildren()) {
            if (!child.isVisible() || !(child instanceof Group)) continue;
            if (child instanceof Button && GameHarness.visibleTexts((Group) child).contains(text)) return child;
            Actor found = find((Group) child, text);
            if (found != null) return found;
        }
        return null;
    }
}
