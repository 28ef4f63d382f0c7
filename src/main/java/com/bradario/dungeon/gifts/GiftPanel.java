package com.bradario.dungeon.gifts;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.pause.PopupDialog;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.widgets.Button;
import com.bradario.dungeon.widgets.RouletteImage;
import com.bradario.dungeon.widgets.RouletteLabel;

/**
 * The gift box: a scrollable list of gift rows, a message shown in place of the list (the "empty"
 * text), a chest shown while gifts are being fetched, and the refresh button. Built hidden.
 */
public class GiftPanel extends PopupDialog {
    public Button refreshButton = UiFactory.createButton(Strings.get("update"), 240, 80);
    private Table list = new Table();
    private ScrollPane scrollPane = new ScrollPane(list);
    private RouletteLabel messageLabel = UiFactory.createLabel("");
    private RouletteImage chest = new RouletteImage("menu_chest_btn");

    public GiftPanel() {
        super(900, 650);
        setTitle(Strings.get("gifts"));
        list.top();
        scrollPane.setSize(getWidth() - 50, getHeight() - 200);
        scrollPane.setPosition(getWidth() / 2, getHeight() - 70, Align.top);
        refreshButton.setPosition(getWidth() / 2, 25, Align.bottom);
        chest.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        chest.setVisible(false);
        messageLabel.setVisible(false);

        addActor(scrollPane);
        addActor(messageLabel);
        addActor(chest);
        addActor(refreshButton);
        UiFactory.addButtonTo(closeButton, this);
        hide();
    }

    /**
     * One row per gift: the sync's refresh lists the stored gifts again, and those already listed
     * are skipped. A listed row takes the message's place.
     */
    public void addRow(GiftRow row) {
        for (Actor listed : list.getChildren()) {
            if (((GiftRow) listed).gift.giftId.equals(row.gift.giftId)) {
                return;
            }
        }
        messageLabel.setVisible(false);
        list.add(row).padBottom(10).row();
    }

    public void clearRows() {
        list.clearChildren();
    }

    /**
     * Back to the top of the list, with no message.
     */
    public void resetList() {
        scrollPane.layout();
        scrollPane.setScrollY(0);
        messageLabel.setVisible(false);
    }

    public void showMessage(String text) {
        messageLabel.setText(text);
        messageLabel.pack();
        messageLabel.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        messageLabel.setVisible(true);
    }

    public void setChestVisible(boolean visible) {
        chest.setVisible(visible);
    }
}
