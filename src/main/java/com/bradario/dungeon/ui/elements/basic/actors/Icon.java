package com.bradario.dungeon.ui.elements.basic.actors;

import com.bradario.dungeon.game.items.Item;
import com.bradario.dungeon.widgets.RouletteImage;

/**
 * A fixed-size picture of an item: the texture named by the item's id.
 */
public class Icon extends RouletteImage {

    public Icon(String texture, float width, float height) {
        super(texture);
        setSize(width, height);
    }

    /**
     * Shows the item's texture; without an item (coin gifts pass none) the icon shows nothing.
     */
    public void setItem(Item item) {
        if (item == null) {
            setDrawable(null);
        } else {
            setTexture(item.getId());
        }
    }
}
