/*
 * Builds the 1100 by 650 popup for passive upgrades. A four-column AbilityGrid sits on the left.
 * On the right are the bought-count label and a buy button showing a coin and the price
 * multiplier. A BonusTable is centred over the whole window. PassiveAbilitiesScreen fills and
 * updates the public widgets directly. Showing goes through refreshContent, which hands the panel
 * to Dialogs, and hiding goes through hide, which releases it there again.
 */
package com.bradario.dungeon.passives;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.bradario.dungeon.widgets.RouletteLabel;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.pause.PopupDialog;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.game.dialogs.Dialogs;
import com.bradario.dungeon.core.cells.BonusTable;
import com.bradario.dungeon.components.AbilityGrid;
import com.bradario.dungeon.components.AbilityGrid.AbilityItem;
import com.bradario.dungeon.components.CustomPanel;

public class UpgradePanel extends PopupDialog {
    /**
     * Initial texts only; PassiveAbilitiesScreen.refresh replaces both labels on every refresh.
     */
    public RouletteLabel boughtLabel = UiFactory.createLabel("куплено 10 раз");
    public RouletteLabel multiplierLabel = UiFactory.createLabel("x1000");
    public BonusTable bonusPanel = new BonusTable();
    public CustomPanel buyButton;
    public AbilityGrid abilityGrid;

    public UpgradePanel(int cellSize) {
        super(1100, 650);
        // Buy button content.
        Table priceTable = new Table();
        priceTable.add(UiFactory.createCoinIcon()).size(50, 50);
        priceTable.add(multiplierLabel);
        priceTable.setSize(200, 50);

        Table buyButtonContent = new Table();
        buyButtonContent.add(UiFactory.createLabel(Strings.get("buy")));
        buyButtonContent.row();
        buyButtonContent.add(priceTable);

        // The buy button shows the localized buy label above a row with a 50 by 50 coin icon and
        // the multiplier label, on a 300 by 150 panel.
        buyButton = new CustomPanel(UiFactory.createPanel(300, 150),
                buyButtonContent);

        // Right side content.
        Table rightTable = new Table();
        rightTable.add(boughtLabel);
        rightTable.row();
        rightTable.add(buyButton);

        setTitle(Strings.get("passive_abilities_title"));
        UiFactory.center(bonusPanel, this);
        // Four cells wide; for 145 that is 580.
        abilityGrid = new AbilityGrid(cellSize * 4, 540, cellSize);

        Table slotsTable = new Table();
        slotsTable.add(rightTable);

        Table window = new Table();
        window.add(abilityGrid).padTop(30);
        window.add(slotsTable);
        UiFactory.center(window, this);

        addActor(window);
        // Added after window, so the bonus panel is drawn above the grid and the buttons.
        addActor(bonusPanel);

        // Calls PopupDialog's hide rather than the override, so building the panel starts it
        // hidden without calling Dialogs.hideCurrent.
        super.hide();
    }

    public void addAbilityItem(AbilityItem abilityItem) {
        abilityGrid.add(abilityItem);
    }

    public void addCellActor(Actor actor) {
        abilityGrid.addCell(actor);
    }

    @Override
    public void refreshContent() {
        abilityGrid.setEmptyText(Strings.get("no_items"));
        // The empty-grid text is set before Dialogs shows the panel.
        Dialogs.show(this, 3);
        super.refreshContent();
    }

    @Override
    public void hide() {
        // Releases the current dialog from Dialogs before the popup itself hides.
        Dialogs.hideCurrent();
        super.hide();
    }

    public void clearAbilities() {
        abilityGrid.clear();
    }
}
