/*
 * Base for modal popups: a full-screen dimmer behind a panel of the dialog's size, a close button
 * and a title. buildLayout adds the parts in draw order. layoutWidgets then places the button and
 * title from the panel's bounds, 15 and 25 units in from its top edge.
 */
package com.bradario.dungeon.pause;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.widgets.Panel;
import com.bradario.dungeon.widgets.RouletteImage;
import com.bradario.dungeon.widgets.RouletteLabel;
import com.bradario.dungeon.widgets.ScreenSize;

public class PopupDialog extends Panel {
    public RouletteImage background;
    public RouletteImage panel;
    public RouletteImage closeButton;
    public RouletteLabel titleLabel;

    public PopupDialog(float width, float height) {
        super(width, height);
        background = UiFactory.createDimmer(ScreenSize.width, ScreenSize.height);
        panel = UiFactory.createPanel(getWidth(), getHeight());
        closeButton = UiFactory.createCloseButton();
        titleLabel = UiFactory.createLabel("");
        buildLayout();
    }

    public void setTitle(String title) {
        titleLabel.setText(title);
    }

    public void centerOn(Actor actor) {
        UiFactory.center(actor, this);
    }

    public void buildLayout() {
        UiFactory.center(background, this);
        // A touchable dimmer catches touches outside the panel, so actors behind the popup don't
        // get them.
        background.setTouchable(Touchable.enabled);
        // Children draw in the order added: dimmer, then panel, close button and title.
        addActor(background);
        addActor(panel);
        addActor(closeButton);
        addActor(titleLabel);
        centerOn(closeButton);
        layoutWidgets();
    }

    public void layoutWidgets() {
        // The close button's center sits 15 units inside the panel's top-right corner.
        closeButton.setPosition(panel.getX(Align.right) - 15.0f, panel.getY(Align.top) - 15.0f, Align.center);
        titleLabel.setAlignment(Align.center);
        // The title is centered horizontally on the dialog, with its center 25 units below the
        // panel's top edge.
        titleLabel.setPosition(centerX(), panel.getY(Align.top) - 25.0f, Align.center);
    }

    public void setTitlePosition(float x, float y, int position) {
        titleLabel.setPosition(x, y, position);
    }

    public void setCloseVisible(boolean visible) {
        closeButton.setVisible(visible);
    }
}
