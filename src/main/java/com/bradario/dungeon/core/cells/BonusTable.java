package com.bradario.dungeon.core.cells;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.bradario.dungeon.core.upgrades.UpgradeItem;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.widgets.RouletteImage;
import com.bradario.dungeon.widgets.RouletteLabel;

/**
 * Shows the chosen ability: a title, its icon and its level. Empty until the first update.
 */
public class BonusTable extends Table {
    private RouletteLabel titleLabel = UiFactory.createLabel(Strings.get("ability"));
    private RouletteLabel levelLabel = UiFactory.createLabel("");
    private Cell<Actor> iconCell;

    public BonusTable() {
        add(titleLabel).row();
        iconCell = add().size(90, 90);
        row();
        add(levelLabel);
        titleLabel.setVisible(false);
        // A fixed size, so the table keeps the place its dialog gave it whatever it shows.
        setSize(250, 250);
    }

    /**
     * sorted is true when the player chose the ability in the grid and false when the random pick
     * landed on it; both show the same.
     */
    public void update(UpgradeItem item, boolean sorted) {
        titleLabel.setVisible(true);
        iconCell.setActor(new RouletteImage(item.getId()));
        levelLabel.setText(Strings.get("level") + " " + item.getLevel());
    }
}
