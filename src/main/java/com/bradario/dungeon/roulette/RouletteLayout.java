/*
 * Lays out the roulette popup. The cell table is centred and also holds the selector. The no
 * button sits at a quarter of the width and the spin button at three quarters, both 30 units from
 * the bottom. A badge sits on the spin button's top-right corner. RouletteWindow fills the table
 * and drives what is visible.
 */
package com.bradario.dungeon.roulette;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.widgets.Button;
import com.bradario.dungeon.widgets.RouletteImage;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.pause.PopupDialog;
import com.bradario.dungeon.game.localization.Strings;

public class RouletteLayout extends PopupDialog {
    public Table cellTable = new Table();
    public Button spinButton = UiFactory.createButton(Strings.get("roll"), 240, 120);
    public Button noButton = UiFactory.createSmallButton(Strings.get("no"), 140, 90);
    public RouletteImage selector = UiFactory.createSelector(130, 130);
    public RouletteImage badge = UiFactory.createBadge();

    public RouletteLayout(float width, float height) {
        super(width, height);
        noButton.setPosition(getWidth() * 0.25f, 30, Align.bottom);
        spinButton.setPosition(getWidth() * 0.75f, 30, Align.bottom);
        cellTable.align(Align.center);

        titleLabel.setText(Strings.get("spin_roulette"));
        addActor(cellTable);
        addActor(spinButton);
        addActor(noButton);
        // The selector lives in the cell table so it shares the cells' coordinates.
        cellTable.addActor(selector);

        UiFactory.addButtonTo(noButton, this);

        // The standard close button is hidden; noButton takes its place.
        closeButton.setVisible(false);
        // Hidden until a spin starts; setControlsVisible shows it.
        selector.setVisible(false);

        spinButton.addActor(badge);
        badge.setPosition(spinButton.getWidth() - 10, spinButton.getHeight() - 10, Align.topRight);

        cellTable.setSize(405, 405);
        cellTable.setPosition(getWidth() / 2, getHeight() / 2 + 50, Align.center);
        // Constructed hidden; RouletteWindow's reload methods call refreshContent after building a
        // board.
        hide();
    }
}
