/*
 * A yes/no popup built once and reused. The constructor lays out the question and the two buttons
 * and starts hidden. setOnConfirm swaps the yes action, and show sets the question and opens the
 * dialog on the confirm layer.
 */
package com.bradario.dungeon.game.windows;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.game.dialogs.Dialogs;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.pause.PopupDialog;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.widgets.Button;
import com.bradario.dungeon.widgets.RouletteLabel;

/**
 * Asks a yes/no question. "no" closes it; "yes" runs the confirm action, which closes it itself.
 */
public class ConfirmDialog extends PopupDialog {
    private final RouletteLabel questionLabel = UiFactory.createLabel("");
    /**
     * The button texts are looked up once, when the dialog is built, so Strings must already have
     * its bundle at that point. A later language change does not relabel the buttons.
     */
    private final Button yesButton = UiFactory.createButton(Strings.get("yes"), 200, 90);
    private final Button noButton = UiFactory.createSmallButton(Strings.get("no"), 200, 90);
    private ClickListener onConfirm;

    public ConfirmDialog() {
        super(600, 400);
        setCloseVisible(false);
        questionLabel.setPosition(centerX(), getHeight() / 2 + 40, Align.center);
        noButton.setPosition(getWidth() * 0.25f, 40, Align.bottom);
        yesButton.setPosition(getWidth() * 0.75f, 40, Align.bottom);
        addActor(questionLabel);
        addActor(noButton);
        addActor(yesButton);
        UiFactory.addButtonTo(noButton, this);
        hide();
    }

    /**
     * Replaces the action the "yes" button runs.
     */
    public void setOnConfirm(ClickListener listener) {
        // The old listener is removed first so that only one yes action stays attached; otherwise
        // each call would add another, and one tap would run them all.
        if (onConfirm != null) {
            yesButton.removeListener(onConfirm);
        }
        onConfirm = listener;
        yesButton.addListener(listener);
    }

    public void show(String question) {
        questionLabel.setText(question);
        // Dialogs.show makes this the current dialog, so Dialogs.hideCurrent can close it from the
        // confirm action.
        Dialogs.show(this, Dialogs.CONFIRM_LAYER);
    }
}
