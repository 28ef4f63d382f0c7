package com.bradario.dungeon.ui.elements.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.core.Styles;
import com.bradario.dungeon.core.UiSound;
import com.bradario.dungeon.screens.GameData;
import com.bradario.dungeon.services.Analytics;
import com.bradario.dungeon.util.Colors;
import com.bradario.dungeon.widgets.Button;
import com.bradario.dungeon.widgets.Panel;
import com.bradario.dungeon.widgets.RouletteImage;
import com.bradario.dungeon.widgets.RouletteLabel;

/**
 * Makes the ui's common pieces with their textures (assets/&lt;name&gt;.png) and styles.
 */
public class UiFactory {

    /**
     * A short caption in the bold style, centered on its position.
     */
    public static RouletteLabel createLabel(String text) {
        RouletteLabel label = new RouletteLabel(text, Styles.bold);
        label.setAlignment(Align.center);
        return label;
    }

    /**
     * A heading: bold, in cream.
     */
    public static RouletteLabel titleLabel(String text) {
        RouletteLabel label = new RouletteLabel(text, Styles.bold);
        label.setColor(Colors.colorCream);
        return label;
    }

    /**
     * Running text in the regular style, its lines aligned left.
     */
    public static RouletteLabel textLabel(String text) {
        RouletteLabel label = new RouletteLabel(text, Styles.regular);
        label.setAlignment(Align.left);
        return label;
    }

    public static Button createButton(String text) {
        return createButton(text, 300, 100);
    }

    public static Button createButton(String text, float width, float height) {
        return sized(new Button("button", Styles.bold, text), width, height);
    }

    /**
     * The main action of a window, in its own color.
     */
    public static Button createPrimaryButton(String text) {
        return sized(new Button("button_primary", Styles.bold, text), 300, 100);
    }

    /**
     * A secondary action ("no"), in its own color with regular text.
     */
    public static Button createSmallButton(String text, float width, float height) {
        return sized(new Button("button_small", Styles.regular, text), width, height);
    }

    public static RouletteImage createPanel(float width, float height) {
        return image("panel", width, height);
    }

    /**
     * Darkens what lies behind a popup.
     */
    public static RouletteImage createDimmer(float width, float height) {
        RouletteImage dimmer = image("white_quad", width, height);
        dimmer.setColor(0, 0, 0, 0.6f);
        return dimmer;
    }

    public static RouletteImage backgroundImage(float width, float height) {
        return image("background", width, height);
    }

    public static RouletteImage createRowBackground(float width, float height) {
        return image("row_bg", width, height);
    }

    /**
     * A frame that marks the chosen cell.
     */
    public static RouletteImage createSelector(float width, float height) {
        return image("selector", width, height);
    }

    public static RouletteImage createCloseButton() {
        return image("close_btn", 64, 64);
    }

    /**
     * Marks a spin that is paid with a video.
     */
    public static RouletteImage createBadge() {
        return image("badge", 40, 40);
    }

    /**
     * Coins are the "bitcoin" currency.
     */
    public static RouletteImage createCoinIcon() {
        return new RouletteImage("bitcoin");
    }

    /**
     * Places the actor's center on the parent's center, in the parent's coordinates.
     */
    public static void center(Actor actor, Actor parent) {
        actor.setPosition(parent.getWidth() / 2, parent.getHeight() / 2, Align.center);
    }

    /**
     * Puts the actor on top of the ui; its visibility stays as it is.
     */
    public static void addToStage(Actor actor) {
        GameData.instance.uiRoot.addActor(actor);
    }

    /**
     * Makes the button (or close image) close the panel: a click hides it with the close sound.
     */
    public static void addButtonTo(Actor button, final Panel panel) {
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                panel.hide();
                Analytics.get().play(UiSound.CLOSE);
            }
        });
    }

    private static Button sized(Button button, float width, float height) {
        button.setSize(width, height);
        return button;
    }

    private static RouletteImage image(String texture, float width, float height) {
        RouletteImage image = new RouletteImage(texture);
        image.setSize(width, height);
        return image;
    }
}
