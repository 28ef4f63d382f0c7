/*
 * Drives the prize roulette. When onShow finds the battle count a multiple of battleCountToOpen,
 * it lays out a shuffled three-column board. The player spins, and the prize under the selector is
 * awarded. buildBoard chains per-cell move actions and ends by re-enabling the controls. startSpin
 * chains highlight steps that end in FlashRunnable, ResultRunnable and awardPrize.
 * freeSpinAvailable is shared state: the first spin is free, and closing its reward swaps in the
 * premium board. Later spins go through a rewarded video, and updateSpinState tracks whether a
 * video is available.
 */
package com.bradario.dungeon.roulette;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.services.Analytics;
import com.bradario.dungeon.screens.HudOverlay;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.core.RouletteHub.RouletteListener;
import com.bradario.dungeon.core.RouletteHub.RouletteRegistry;
import com.bradario.dungeon.logic.ServerConfig;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.core.UiSound;
import com.bradario.dungeon.core.stats.BattleCounter;
import com.bradario.dungeon.util.Logger;
import com.bradario.dungeon.util.PlatformBridge;
import com.bradario.dungeon.util.Range;
import com.bradario.common.items.prizes.Prize;
import com.bradario.common.items.prizes.view.PrizeCell;

public class RouletteWindow implements RouletteListener {
    /**
     * Inclusive bounds for the number of highlight steps in one spin.
     */
    private static final Range<Integer> spinCountRange = new Range<>(20, 30);
    /**
     * Static and overwritten in loadServerConfig, so every window shares the last loaded value; it
     * starts at 4.
     */
    public static int battleCountToOpen = 4;
    public PrizeTables prizes = new PrizeTables();
    public RouletteLayout view = new RouletteLayout(700, 700);
    public Array<Prize> prizeItems = new Array<>();
    public Array<PrizeCell> cells = new Array<>();
    /**
     * True until the first reward is closed; it gates free spins, the spin badge and whether
     * updateSpinState touches the button.
     */
    public boolean freeSpinAvailable = true;

    public RouletteWindow() {
        RouletteRegistry.register(this);
    }

    final void startSpin() {
        Logger.log("startAnimationTake");
        // Disables both buttons and shows the selector for the length of the spin.
        setControlsVisible(false);

        // MathUtils.random with ints includes both ends, so a spin has 20 to 30 steps.
        int spinCount = MathUtils.random(spinCountRange.min, spinCountRange.max);
        SequenceAction sequenceActions = Actions.sequence();
        int lastIndex = 0;
        // Steps visit cells in board order and wrap around, with no delay before the first, so a
        // spin lasts (spinCount - 1) * 0.1 s before the flash; with 23 steps and 9 prizes the last
        // step is 22 % 9 = 4.
        for (int i = 0; i < spinCount; i++) {
            if (i > 0) {
                sequenceActions.addAction(Actions.delay(0.1f));
            }
            lastIndex = i % prizeItems.size;
            sequenceActions.addAction(Actions.run(new HighlightCellRunnable(this, lastIndex)));
        }

        // The flash receives the same lastIndex the final highlight used, and awardPrize reads
        // prizeItems at that index.
        sequenceActions.addAction(Actions.run(new FlashRunnable(this, lastIndex)));
        view.addAction(sequenceActions);
    }

    /**
     * Logs the local count, replaces it with the server's roulette_battle_count narrowed to int,
     * and logs that; with no config the current value is kept.
     */
    private void loadServerConfig() {
        ServerConfig config = PlatformBridge.getServerConfig();
        if (config != null) {
            Logger.log("local BATTLE_COUNT_TO_OPEN: " + battleCountToOpen);
            battleCountToOpen = (int) config.getLong("roulette_battle_count");
            Logger.log("server BATTLE_COUNT_TO_OPEN: " + battleCountToOpen);
        }
    }

    private void buildBoard() {
        // Shuffling first means the spin's fixed visiting order still lands on random prizes.
        prizeItems.shuffle();
        // Clearing the table also removes the selector, which is added back after the cells.
        view.cellTable.clear();
        SequenceAction actions = Actions.sequence();

        setControlsVisible(false);
        // setControlsVisible(false) shows the selector, so it is hidden again while the cells fly
        // in.
        view.selector.setVisible(false);

        for (int i = 0; i < prizeItems.size; i++) {
            Prize prizeItem = prizeItems.get(i);
            PrizeCell cell = new PrizeCell(prizeItem);
            view.cellTable.addActor(cell);
            // Each cell starts with its top-right corner below and left of the table's origin,
            // then CellMoveRunnable slides it to its grid spot.
            cell.setPosition(-130, -130, Align.topRight);

            // One 0.1 s delay precedes each move, so nine cells arrive one after another and the
            // buttons return once the last move has started.
            actions.addAction(Actions.delay(0.1f));
            actions.addAction(Actions.run(new CellMoveRunnable(this, cell, i)));
            if (((i + 1) % 3) == 0) {
                view.cellTable.row();
            }
            cells.add(cell);
        }

        actions.addAction(Actions.run(new ShowButtonsRunnable(this)));
        view.addAction(actions);

        view.cellTable.addActor(view.selector);

        // Clearing first keeps a single SpinClickListener on the button even though buildBoard
        // runs for every board.
        view.spinButton.clearListeners();
        view.spinButton.addListener(new SpinClickListener(this));

        // The badge shows on paid boards, once the free spin is used.
        view.badge.setVisible(!freeSpinAvailable);
    }

    public void onShow() {
        loadServerConfig();
        checkBattleCount();
    }

    public void reloadNormalPrizes() {
        prizeItems = prizes.createNormalPrizes();
        buildBoard();
        view.refreshContent();
    }

    public void reloadPremiumPrizes() {
        prizeItems = prizes.createPremiumPrizes();
        buildBoard();
        view.refreshContent();
    }

    void setControlsVisible(boolean visible) {
        view.selector.setVisible(!visible);
        view.spinButton.setEnabled(visible);
        view.noButton.setEnabled(visible);
    }

    public void checkBattleCount() {
        // A count of 0 is treated as 1; with battleCountToOpen at 4 the board opens at counts 4,
        // 8, 12 and so on, and not at 1 to 3.
        int battleCount = Math.max(1, BattleCounter.getCount());
        if (battleCount % battleCountToOpen == 0) {
            Logger.log("battle count: " + battleCount);
            reloadNormalPrizes();
        }
    }

    /**
     * Plays the reward sound, adds the prize to the inventory, shows it in the HUD rewards view,
     * and hands that view's close to RouletteCloseHandler.
     */
    void awardPrize(int index) {
        Analytics.get().play(UiSound.REWARD);
        Prize reward = prizeItems.get(index);
        GameState.get().inventory.add(reward);
        HudOverlay.get().rewards.show(reward);
        HudOverlay.get().rewards.setCloseListener(new RouletteCloseHandler(this));
    }

    @Override
    public void updateSpinState(boolean hasVideo) {
        // While the free spin is unused the button keeps its state; only paid boards follow video
        // availability, enabling the button and switching its text between roll and no_video.
        if (freeSpinAvailable) {
            return;
        }
        view.spinButton.setEnabled(hasVideo);
        view.spinButton.setText(Strings.get(hasVideo ? "roll" : "no_video"));
    }
}
