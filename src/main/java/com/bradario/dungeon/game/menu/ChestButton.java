package com.bradario.dungeon.game.menu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.gifts.LabeledBadge;
import com.bradario.dungeon.widgets.RouletteImage;

/**
 * The main menu's gift chest: an icon with a red badge counting the waiting gifts. The badge is
 * shown only while the count is above zero.
 */
public class ChestButton extends Group {
    private static final float SIZE = 120;

    public RouletteImage icon;
    private LabeledBadge badge;

    public ChestButton() {
        setSize(SIZE, SIZE);
    }

    /**
     * Replaces the icon with the named texture, filling the button and scaling from its centre.
     */
    public void setIcon(String textureName) {
        if (icon != null) {
            icon.remove();
        }
        icon = new RouletteImage(textureName);
        icon.setSize(SIZE, SIZE);
        icon.setOrigin(Align.center);
        addActorAt(0, icon);
    }

    /**
     * The badge is rebuilt for each count and sits on the button's top-right corner.
     */
    public void setCount(int count) {
        if (badge != null) {
            badge.remove();
        }
        badge = LabeledBadge.createStyledBadge("" + count, 40, 40);
        badge.setPosition(SIZE, SIZE, Align.topRight);
        badge.setVisible(count > 0);
        addActor(badge);
    }
}
