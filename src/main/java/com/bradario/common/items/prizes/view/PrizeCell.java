package com.bradario.common.items.prizes.view;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.bradario.common.items.prizes.Prize;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.widgets.RouletteImage;
import com.bradario.dungeon.widgets.RouletteLabel;

/**
 * One 130x130 roulette cell: the prize's icon (the texture named like its id) with the amount
 * along the bottom edge.
 */
public class PrizeCell extends Group {
    private RouletteImage icon;
    private RouletteLabel amountLabel;

    public PrizeCell(Prize prize) {
        setSize(130, 130);
        icon = new RouletteImage(prize.id);
        icon.setSize(100, 100);
        icon.setPosition(getWidth() / 2, getHeight() / 2 + 10, Align.center);
        amountLabel = UiFactory.createLabel("" + prize.amount);
        amountLabel.setAlignment(Align.center);
        amountLabel.setPosition(getWidth() / 2, 5, Align.bottom);
        addActor(UiFactory.createPanel(getWidth(), getHeight()));
        addActor(icon);
        addActor(amountLabel);
    }
}
