/*
 * Runs the passive-ability upgrade screen. It fills an UpgradePanel with one UpgradeCell per
 * upgrade item and keeps the price, bought count and alarm pulse of the buy button current. A buy
 * click becomes a roulette-style animation that ends by upgrading one randomly chosen available
 * item. show() must run first, because it wires the buy, close and slot listeners and registers
 * the purchase observer that dispose() removes. refresh() rebuilds every cell from the profile's
 * UpgradeStore, so level and availability changes appear only after it runs.
 */
package com.bradario.dungeon.passives;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.services.Analytics;
import com.bradario.dungeon.widgets.RouletteImage;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.ui.hud.alarms.AlarmScheduler;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.core.UiSound;
import com.bradario.dungeon.game.dialogs.Dialogs;
import com.bradario.dungeon.core.cells.UpgradeCell;
import com.bradario.dungeon.core.upgrades.UpgradeItem;
import com.bradario.dungeon.core.upgrades.UpgradeStore;
import com.bradario.dungeon.core.shop.Chest.PurchaseObserverBase;
import com.bradario.dungeon.events.Events;

import java.text.MessageFormat;

public class PassiveAbilitiesScreen {
    GameState gameState = GameState.get();
    UpgradeStore upgradeData = gameState.getProfile().upgrades;
    public UpgradePanel panel = new UpgradePanel(145);
    private PurchaseObserverBase observer = new ScreenObserver(this);

    /**
     * Returns true as soon as one item reports isAvailable; an empty item map gives false, which
     * refresh turns into the MAX state and updateButtonAlarm into no pulse.
     */
    private boolean hasAnyAvailable() {
        for (UpgradeItem item : upgradeData.getItems().values()) {
            if (item.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Locks the whole panel and the buy button so no second pick can start while the animation
     * runs; onCellAnimationEnd unlocks them after the last cell.
     */
    final void animateRandomPick() {
        panel.setTouchable(Touchable.disabled);
        panel.buyButton.setEnabled(false);
        AlarmScheduler.stopPulse(panel.buyButton);

        Array<UpgradeCell> availableCells = new Array<>();
        Array<UpgradeCell> pickedCells = new Array<>();
        // The double cast treats every grid cell as an UpgradeCell, which holds because refresh
        // only adds UpgradeCell actors to the grid.
        for (UpgradeCell cell : (Array<UpgradeCell>) (Array) panel.abilityGrid.getCells()) {
            if (cell.getItem().isAvailable()) {
                availableCells.add(cell);
            }
        }
        // Picks one cell more than the number of available cells.
        for (int i = 0; i <= availableCells.size; i++) {
            // Picks may repeat the same cell; with 3 available cells the loop runs for i = 0..3
            // and yields 4 picks, and the last pick decides which item is upgraded.
            pickedCells.add(availableCells.random());
        }
        animateCells(pickedCells);
    }

    /**
     * Each call adds another buy, close and slot listener and another observer registration, so
     * reopen, which adds none, is the path for showing the screen again.
     */
    public void show() {
        UiFactory.addToStage(panel);
        panel.buyButton.addListener(new BuyClickListener(this));
        panel.closeButton.addListener(new CloseClickListener(this));
        panel.addAbilityItem(new SlotSelectListener(this));
        refresh();
        // With the observer registered, each purchase re-runs updateButtonAlarm until dispose
        // removes it.
        gameState.getPurchases().addObserver(observer);
    }

    /**
     * Puts the panel back on stage and rebuilds the cells; refreshContent then shows it through
     * Dialogs, and Events.post sends this screen to any subscribers.
     */
    public void reopen() {
        UiFactory.addToStage(panel);
        refresh();
        panel.refreshContent();
        Events.post(this);
    }

    public void refresh() {
        // Clear old data.
        panel.clearAbilities();
        // One cell per item in the map's iteration order; level-zero cells are darkened and
        // disabled before they are added to the grid.
        for (UpgradeItem upgradeItem : upgradeData.getItems().values()) {
            UpgradeCell cell = new UpgradeCell(upgradeItem);
            markUnknown(cell);
            panel.addCellActor(cell);
        }

        // MessageFormat fills the localized bought_times pattern with the bought count, and the
        // multiplier is shown with an x prefix, for example x3.
        panel.boughtLabel.setText(MessageFormat.format(Strings.get("bought_times"), upgradeData.getBoughtCount()));
        panel.multiplierLabel.setText("x" + upgradeData.getMultiplier());
        // Once no item is available the button is disabled and its content replaced by a MAX
        // label, and later refreshes leave that label in place.
        if (!hasAnyAvailable()) {
            panel.buyButton.setEnabled(false);
            panel.buyButton.content.clear();
            panel.buyButton.setContent(UiFactory.createLabel("MAX"));
        }
        // Update alarm for button.
        updateButtonAlarm();
    }

    public void dispose() {
        gameState.getPurchases().removeObserver(observer);
    }

    public void close() {
        panel.hide();
    }

    /**
     * The alarm is scheduled and the button pulses only when the multiplier amount is affordable
     * and an item is still available; otherwise both are cancelled, so repeated calls settle on
     * the current state.
     */
    public void updateButtonAlarm() {
        if (gameState.canAfford(upgradeData.getMultiplier()) && hasAnyAvailable()) {
            AlarmScheduler.schedule("alarm_p_skill_button");
            AlarmScheduler.startPulse(panel.buyButton);
        } else {
            AlarmScheduler.cancel("alarm_p_skill_button");
            AlarmScheduler.stopPulse(panel.buyButton);
        }
    }

    /**
     * Gives each picked cell its own selector that appears 0.2 s after the previous one, stays 0.2
     * s, then is removed; with 4 picks they appear at 0, 0.2, 0.4 and 0.6 s and the last ends at
     * 0.8 s.
     */
    private void animateCells(Array<UpgradeCell> pickedCells) {
        for (int i = 0; i < pickedCells.size; i++) {
            UpgradeCell upgradeCell = pickedCells.get(i);

            RouletteImage selector = UiFactory.createSelector(upgradeCell.getWidth(), upgradeCell.getHeight());
            upgradeCell.addActor(selector);
            selector.setPosition(upgradeCell.getCenterX(), upgradeCell.getCenterY(), Align.center);
            // Hidden until its delay elapses, so only the selectors reached so far are visible.
            selector.setVisible(false);

            selector.addAction(Actions.sequence(
                    Actions.delay(i * 0.2f),
                    Actions.run(() -> {
                        selector.setVisible(true);
                        Analytics.get().play(UiSound.TICK);
                    }),
                    Actions.delay(0.2f),
                    Actions.run(onCellAnimationEnd(i, upgradeCell, pickedCells.size - 1)),
                    Actions.removeActor()
            ));
        }
    }

    /**
     * Every picked cell gets this callback, but only the one at lastIndex acts, so the commit,
     * unlock and purchase happen once, after the final selector.
     */
    private Runnable onCellAnimationEnd(int i, UpgradeCell upgradeCell, int lastIndex) {
        return () -> {
            if (i == lastIndex) {
                upgradeData.commit();
                panel.setTouchable(Touchable.enabled);
                panel.buyButton.setEnabled(true);
                UpgradeItem item = upgradeCell.getItem();
                // The upgraded item is the last picked cell's item, the one highlighted when the
                // sequence stops.
                buyUpgrade(item);
                highlightItem(item, false);
                Analytics.get().play(UiSound.REWARD);
                refresh();
            }
        };
    }


    /**
     * Asks the profile to upgrade the item by id; the boolean result chooses between a success
     * sound plus an upgrade_hero tracking event, and an error sound with the no_ps popup title.
     * The cells are rebuilt either way.
     */
    public void buyUpgrade(UpgradeItem item) {
        boolean isBought = gameState.getProfile().upgrade(item.getId());
        if (isBought) {
            Analytics.get().play(UiSound.UPGRADED);
            gameState.tracker.track("upgrade_hero");
        } else {
            Analytics.get().play(UiSound.ERROR);
            Dialogs.get().getPopup().setTitle(Strings.get("no_ps"));
        }

        refresh();
    }

    final void highlightItem(UpgradeItem item, boolean sorted) {
        panel.bonusPanel.update(item, sorted);
    }

    /**
     * Abilities at level zero are shown as unknown.
     */
    private void markUnknown(UpgradeCell cell) {
        // A level-zero cell gets a black tint, a ? label centred on its icon and a ??? name, and
        // ignores touches.
        if (cell.getItem().getLevel() == 0) {
            cell.setColor(Color.BLACK);
            Actor label = UiFactory.createLabel("?");
            cell.addActor(label);
            label.setPosition(cell.icon.getX(Align.center), cell.icon.getY(Align.center), Align.center);
            cell.setTouchable(Touchable.disabled);
            cell.label.setText("???");
        }
    }
}
