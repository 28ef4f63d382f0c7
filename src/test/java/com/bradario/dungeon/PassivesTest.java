/*
 * Drives the passive-upgrade panel through a GameHarness, touching game state and actors only
 * inside gl and glRun calls and advancing time with frames. The panel is reached by clicking the
 * "passive_abilities" actor and then searching the stage for the one visible UpgradePanel.
 * levels() takes a snapshot of ability levels by item index, so a purchase shows up as a single
 * changed entry. The second test writes levels and the bought count straight onto the profile's
 * upgrade store and puts the saved values back in a finally block.
 */
package com.bradario.dungeon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.bradario.dungeon.core.cells.UpgradeCell;
import com.bradario.dungeon.core.upgrades.UpgradeItem;
import com.bradario.dungeon.core.upgrades.UpgradeStore;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.passives.UpgradePanel;
import com.bradario.dungeon.screens.GameData;
import com.bradario.dungeon.util.AbilityIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PassivesTest {
    /**
     * Created at the start of each test; tearDown stops it after every test.
     */
    private GameHarness game;

    @After
    public void tearDown() {
        game.stop();
    }

    @Test
    public void buyRandomUpgrade() {
        game = new GameHarness();
        // The store's multiplier is the price of one random upgrade, as the label and balance
        // checks below assume.
        long price = game.gl(() -> upgrades().getMultiplier());
        int bought = game.gl(() -> upgrades().getBoughtCount());
        // Adds exactly one price so one purchase is affordable; coins is read afterwards, so the
        // expected balance after buying is coins - price.
        game.glRun(() -> GameState.get().addCoins(price));
        long coins = game.gl(() -> GameState.get().getCoins());
        int[] levels = game.gl(PassivesTest::levels);
        UpgradePanel panel = openPanel();

        // A cell whose item is at level 0 is unknown: it must be black, show "?" and ignore
        // touches, while every known cell is touchable.
        game.glRun(() -> {
            assertEquals(AbilityIds.abilityNames.size, panel.abilityGrid.getCells().size);
            for (Actor actor : panel.abilityGrid.getCells()) {
                UpgradeCell cell = (UpgradeCell) actor;
                boolean unknown = cell.getItem().getLevel() == 0;
                assertEquals(unknown, cell.getColor().equals(Color.BLACK));
                assertEquals(unknown, GameHarness.visibleTexts(cell).contains("?"));
                assertEquals(unknown ? Touchable.disabled : Touchable.enabled, cell.getTouchable());
            }
            assertEquals(MessageFormat.format(Strings.get("bought_times"), bought), panel.boughtLabel.getText().toString());
            assertEquals("x" + price, panel.multiplierLabel.getText().toString());
        });
        // After 150 frames the affordable buy button must have a scale other than 1, so it is
        // pulsing.
        game.frames(150);
        assertNotEquals("pulses", 1f, game.gl(panel.buyButton::getScaleX), 0.001f);

        game.glRun(() -> GameHarness.click(panel.buyButton));
        // 1500 frames let the random pick and its animation finish before the levels are read
        // again.
        game.frames(1500);
        int[] after = game.gl(PassivesTest::levels);
        // Finds the first index whose level changed; if none changed, the loop runs past the array
        // and the test fails with an index exception.
        int picked = 0;
        while (after[picked] == levels[picked]) picked++;
        // Raising the old snapshot at that index and comparing whole arrays proves exactly one
        // ability rose by exactly one: before {1,0,2}, after {1,1,2} gives picked 1 and equal
        // arrays.
        levels[picked]++;
        assertArrayEquals("one ability rose one level", levels, after);
        assertEquals(coins - price, (long) game.gl(() -> GameState.get().getCoins()));
        assertEquals(bought + 1, (int) game.gl(() -> upgrades().getBoughtCount()));
        // The bonus panel must name the picked ability's new level, for example the localized
        // "level" text followed by " 2".
        String level = Strings.get("level") + " " + after[picked];
        assertTrue(game.gl(() -> GameHarness.visibleTexts(panel.bonusPanel)).contains(level));
    }

    /**
     * A known cell shows its bonus; short of coins the button does nothing; the reopened screen
     * takes one price per click; with every ability at its top the button shows MAX.
     */
    @Test
    public void chooseShortOfCoinsReopenAndMax() {
        game = new GameHarness();
        int[] saved = game.gl(PassivesTest::levels);
        int savedBought = game.gl(() -> upgrades().getBoughtCount());
        try {
            long price = game.gl(() -> {
                // Item 0 goes to level 2 and every other item to 0, so only cell 0 is known.
                for (int i = 0; i < saved.length; i++) upgrades().getItemAt(i).setLevel(i == 0 ? 2 : 0);
                // Adds price - 1 - balance, which may be negative, leaving exactly one coin short:
                // price 100 and balance 30 adds 69, giving 99.
                GameState.get().addCoins(upgrades().getMultiplier() - 1 - GameState.get().getCoins());
                return upgrades().getMultiplier();
            });
            int[] set = game.gl(PassivesTest::levels);
            // Opened, closed and opened again, so every later check runs on a reopened screen.
            UpgradePanel first = openPanel();
            game.glRun(() -> GameHarness.click(first.closeButton));
            UpgradePanel panel = openPanel();

            // Clicking known cell 0 shows its level in the bonus panel, while cell 1, still at
            // level 0, stays disabled.
            game.glRun(() -> GameHarness.click(panel.abilityGrid.getCells().get(0)));
            assertTrue(game.gl(() -> GameHarness.visibleTexts(panel.bonusPanel)).contains(Strings.get("level") + " 2"));
            assertEquals(Touchable.disabled, game.gl(() -> panel.abilityGrid.getCells().get(1).getTouchable()));

            // Short of coins the button must not pulse, and a click leaves both balance and levels
            // unchanged.
            game.frames(150);
            assertEquals("no pulse", 1f, game.gl(panel.buyButton::getScaleX), 0.001f);
            game.glRun(() -> GameHarness.click(panel.buyButton));
            game.frames(1500);
            assertEquals(price - 1, (long) game.gl(() -> GameState.get().getCoins()));
            assertArrayEquals(set, game.gl(PassivesTest::levels));

            // Tops the balance up to twice the price (99 + 101 = 200 for price 100); one click
            // must leave exactly one price (100).
            game.glRun(() -> GameState.get().addCoins(price + 1));
            game.glRun(() -> GameHarness.click(panel.buyButton));
            game.frames(1500);
            assertEquals("one price per click", price, (long) game.gl(() -> GameState.get().getCoins()));

            // Raises each item until isAvailable turns false, then closes the panel so reopening
            // shows the maxed state.
            game.glRun(() -> {
                for (UpgradeItem item : upgrades().getItems().values()) {
                    while (item.isAvailable()) item.setLevel(item.getLevel() + 1);
                }
                GameHarness.click(panel.closeButton);
            });
            // The checks below use the earlier panel reference, so they hold only if reopening
            // shows that same UpgradePanel instance.
            openPanel();
            assertTrue(game.gl(() -> GameHarness.visibleTexts(panel.buyButton)).contains("MAX"));
            assertEquals(Touchable.disabled, game.gl(panel.buyButton::getTouchable));
        } finally {
            // Writes back the levels and bought count read before the test changed them.
            game.glRun(() -> {
                for (int i = 0; i < saved.length; i++) upgrades().getItemAt(i).setLevel(saved[i]);
                upgrades().setBoughtCount(savedBought);
            });
        }
    }

    /**
     * Asserts that exactly one visible UpgradePanel exists once the menu button has been clicked.
     */
    private UpgradePanel openPanel() {
        game.glRun(() -> GameHarness.click(GameData.instance.uiRoot.findActor("passive_abilities")));
        return game.gl(() -> {
            List<UpgradePanel> found = new ArrayList<>();
            collect(GameData.instance.stage.getRoot(), found);
            assertEquals(1, found.size());
            return found.get(0);
        });
    }

    /**
     * Depth-first search that skips hidden actors and does not descend into a panel it has found.
     */
    private static void collect(Group group, List<UpgradePanel> found) {
        for (Actor child : group.getChildren()) {
            if (child instanceof UpgradePanel && child.isVisible()) found.add((UpgradePanel) child);
            else if (child instanceof Group && child.isVisible()) collect((Group) child, found);
        }
    }

    private static UpgradeStore upgrades() {
        return GameState.get().getProfile().upgrades;
    }

    /**
     * Sized from the store's item count and filled in getItemAt order, so two snapshots compare
     * index by index.
     */
    private static int[] levels() {
        int[] levels = new int[upgrades().getItems().size];
        for (int i = 0; i < levels.length; i++) levels[i] = upgrades().getItemAt(i).getLevel();
        return levels;
    }
}
