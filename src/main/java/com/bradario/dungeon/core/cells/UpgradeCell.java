package com.bradario.dungeon.core.cells;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.core.upgrades.UpgradeItem;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.widgets.RouletteImage;
import com.bradario.dungeon.widgets.RouletteLabel;

/**
 * One ability in the passive-abilities grid: its icon (the texture named like the ability id) and
 * its level below.
 */
public class UpgradeCell extends Group {
    public RouletteImage icon;
    public RouletteLabel label;
    private UpgradeItem item;

    public UpgradeCell(UpgradeItem item) {
        this.item = item;
        setSize(135, 135);
        icon = new RouletteImage(item.getId());
        icon.setSize(90, 90);
        icon.setPosition(getWidth() / 2, getHeight() - 10, Align.top);
        label = UiFactory.createLabel(Strings.get("level") + " " + item.getLevel());
        label.setAlignment(Align.center);
        label.setPosition(getWidth() / 2, 5, Align.bottom);
        addActor(UiFactory.createPanel(getWidth(), getHeight()));
        addActor(icon);
        addActor(label);
    }

    public UpgradeItem getItem() {
        return item;
    }

    /**
     * The centre in the cell's own coordinates, where an actor added to the cell is centred.
     */
    public float getCenterX() {
        return getWidth() / 2;
    }

    public float getCenterY() {
        return getHeight() / 2;
    }

    /**
     * The cell's colour tints its icon too, so a black cell shows a black silhouette.
     */
    @Override
    public void setColor(Color color) {
        super.setColor(color);
        icon.setColor(color);
    }
}
