/*
 * Base row for one gift: a 128-unit-high panel with a background, item icon, collect button and
 * NEW badge. applyGift picks one of three actions by gift type and attaches the subclass's click
 * listener. Subclasses supply the actions and the listener.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.core.Styles;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.game.factory.ItemFactory;
import com.bradario.dungeon.game.items.Item;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.game.windows.Chest;
import com.bradario.dungeon.ui.elements.basic.actors.Icon;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.widgets.Button;
import com.bradario.dungeon.widgets.Panel;
import com.bradario.dungeon.widgets.RouletteImage;

public class GiftRow extends Panel {
    public Button collectButton;
    protected Gift gift;
    protected Runnable action;
    protected Item item;
    private RouletteImage background;
    protected GiftBoxScreen controller;
    private LabeledBadge newBadge;
    protected Chest inventory;
    private Icon icon;

    public GiftRow(float width, Gift gift, GiftBoxScreen controller) {
        super(width, 128);
        this.inventory = GameState.get().getInventory();
        this.collectButton = new Button("upgrade_btn", Styles.bold, Strings.get("get"));
        this.icon = new Icon("", 128, 128);
        this.gift = gift;
        this.controller = controller;
        //setup
        background = UiFactory.createRowBackground(width - 50, 128);
        UiFactory.center(background, this);
        icon.setPosition(background.getX(Align.left), background.getY(Align.center), Align.left);
        collectButton.setPosition(background.getX(Align.right) - 10, background.getY(Align.center), Align.right);
        //add
        newBadge = LabeledBadge.createStyledBadge("NEW", 80, 40);
        // The badge's top-left corner sits at the icon's right edge, 10 units below the icon's top.
        newBadge.setPosition(icon.getX(Align.right), icon.getY(Align.top) - 10, Align.topLeft);

        addActor(background);
        addActor(icon);
        addActor(collectButton);
        addActor(newBadge);
        // Runs last because it uses the badge, icon and button built above.
        applyGift(gift);
    }

    private void applyGift(Gift gift) {
        newBadge.setVisible(gift.isNew);
        //mark new gift as old after rendering
        if (gift.isNew){
            // The badge shows once; later rows for the same gift hide it unless Gift.updateFrom
            // sets isNew again.
            gift.isNew=false;
        }
        // Types match by substring. "coin" anywhere selects coinAction and leaves item null.
        // "material" builds a material item. Anything else builds an item from the gift's id and
        // grade.
        if (gift.type.contains("coin")) {
            action = coinAction(this);
        } else {
            // Coin rows never set item, so their icon is given null.
            item = null;
            if (gift.type.contains("material")) {
                item = Item.createMaterial(gift.thingId);
                action = inventoryAction(this);
            } else {
                ItemFactory.Builder itemBuilder = ItemFactory.builder();
                itemBuilder.id(gift.thingId);
                itemBuilder.grade(gift.grade);
                item = itemBuilder.build();
                action = thingAction(this);
            }
        }
        collectButton.addListener(createClickListener());
        icon.setItem(item);
    }

    /**
     * All four are called from the constructor, before subclass field initializers run. The base
     * versions throw a NullPointerException, so every subclass must override all four.
     */
    protected Runnable coinAction(GiftRow row) {
        throw null;
    }

    protected Runnable inventoryAction(GiftRow row) {
        throw null;
    }

    protected Runnable thingAction(GiftRow row) {
        throw null;
    }

    protected ClickListener createClickListener() {
        throw null;
    }
}
