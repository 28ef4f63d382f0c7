package com.bradario.dungeon.util;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.core.battle.BattleController;
import com.bradario.dungeon.events.Events;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.gifts.GiftBoxScreen;
import com.bradario.dungeon.passives.PassiveAbilitiesScreen;
import com.bradario.dungeon.roulette.RouletteWindow;
import com.bradario.dungeon.screens.GameData;
import com.bradario.dungeon.screens.battle.RulesPanel;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.widgets.Button;
import com.bradario.dungeon.widgets.Panel;
import com.bradario.dungeon.widgets.ScreenSize;

/**
 * The main menu: the battle entry, the passive abilities entry and the gift chest, nothing else.
 * It is built the first time it is shown, once the game state is loaded; the rules panel and the
 * passive abilities screen are built the first time their entry is clicked.
 */
public class MainMenu {
    private static Panel menu;
    private static GiftBoxScreen giftBox;
    private static RouletteWindow rouletteWindow;
    private static RulesPanel rulesPanel;
    private static PassiveAbilitiesScreen passivesScreen;

    /**
     * Runs the game's init task at once, on the calling (render) thread.
     */
    public static void startInit(Runnable initTask) {
        initTask.run();
    }

    public static void showNewGame() {
        show();
        Events.set(1);
    }

    public static void showScreen(String cause) {
        Logger.log("main menu, session cause: " + cause);
        show();
        Events.set(1);
    }

    /**
     * Back from a battle: the battle ends, the menu shows, and the roulette checks whether this
     * battle count opens it.
     */
    public static void open() {
        BattleController.INS.end();
        show();
        // Each return gets a new roulette: its free spin is unused and it hears the video news.
        rouletteWindow.view.remove();
        rouletteWindow = new RouletteWindow();
        UiFactory.addToStage(rouletteWindow.view);
        rouletteWindow.onShow();
    }

    /**
     * A battle starts: the menu and its battle dialog go away.
     */
    public static void close() {
        menu.hide();
        if (rulesPanel != null) {
            rulesPanel.dialog.hide();
        }
    }

    /**
     * After a cloud save was loaded into the game state: what shows it reads it again.
     */
    public static void refresh() {
        build();
        giftBox.reload(false);
        if (rulesPanel != null) {
            rulesPanel.updateView();
        }
        if (passivesScreen != null) {
            passivesScreen.refresh();
        }
    }

    private static void show() {
        build();
        menu.display();
    }

    /**
     * Builds the menu on the current ui once. A new launch in the same process has a new ui, so
     * the menu and its screens are made again there.
     */
    private static void build() {
        if (menu != null && menu.getParent() == GameData.instance.uiRoot) {
            return;
        }
        if (passivesScreen != null) {
            passivesScreen.dispose();
        }
        rulesPanel = null;
        passivesScreen = null;
        menu = new Panel(ScreenSize.width, ScreenSize.height);
        // The entries are named after their text keys, the chest "chest".
        Button battleButton = UiFactory.createButton(Strings.get("battle"), 360, 110);
        battleButton.setName("battle");
        battleButton.setPosition(ScreenSize.centerX, ScreenSize.centerY + 20, Align.bottom);
        battleButton.addListener(new BattleEntryListener());
        Button passivesButton = UiFactory.createButton(Strings.get("passive_abilities"), 360, 110);
        passivesButton.setName("passive_abilities");
        passivesButton.setPosition(ScreenSize.centerX, ScreenSize.centerY - 20, Align.top);
        passivesButton.addListener(new PassivesEntryListener());
        giftBox = new GiftBoxScreen();
        giftBox.chestButton.setName("chest");
        giftBox.chestButton.setPosition(ScreenSize.width - 40, 40, Align.bottomRight);
        menu.addActor(battleButton);
        menu.addActor(passivesButton);
        menu.addActor(giftBox.chestButton);
        UiFactory.addToStage(menu);
        UiFactory.addToStage(giftBox.chestPanel);

        rouletteWindow = new RouletteWindow();
        UiFactory.addToStage(rouletteWindow.view);
    }

    /**
     * First click: the rules dialog is built (show) and opened, and its close button closes it.
     * Later clicks refresh and open the same dialog.
     */
    static void openBattle() {
        if (rulesPanel == null) {
            rulesPanel = new RulesPanel();
            rulesPanel.show();
            rulesPanel.dialog.closeButton.addListener(new CloseDialogListener(rulesPanel.dialog));
            rulesPanel.dialog.open();
        } else {
            rulesPanel.refresh();
        }
    }

    /**
     * First click: show() builds the screen, then the panel is displayed; later clicks reopen it.
     */
    static void openPassives() {
        if (passivesScreen == null) {
            passivesScreen = new PassiveAbilitiesScreen();
            passivesScreen.show();
            passivesScreen.panel.refreshContent();
        } else {
            passivesScreen.reopen();
        }
    }

    static class BattleEntryListener extends ClickListener {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            GameData.instance.onButtonClick();
            openBattle();
        }
    }

    static class PassivesEntryListener extends ClickListener {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            GameData.instance.onButtonClick();
            openPassives();
        }
    }
}
