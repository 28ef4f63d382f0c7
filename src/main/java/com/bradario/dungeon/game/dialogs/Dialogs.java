package com.bradario.dungeon.game.dialogs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.game.windows.ConfirmDialog;
import com.bradario.dungeon.pause.PopupDialog;
import com.bradario.dungeon.screens.GameData;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.widgets.Panel;
import com.bradario.dungeon.widgets.RouletteImage;
import com.bradario.dungeon.widgets.RouletteLabel;
import com.bradario.dungeon.widgets.ScreenSize;

/**
 * The windows shown over the ui: one current dialog, a shared message popup, the confirm
 * dialog and the toast. Dialogs sit on numbered layers above the rest of the ui; a higher layer
 * is drawn above a lower one.
 */
public class Dialogs {
    public static final int POPUP_LAYER = 5;
    public static final int CONFIRM_LAYER = 6;
    public static final int TOAST_LAYER = 7;

    private static Dialogs instance;
    private static Panel current;

    /**
     * The ui the layers were made on; a new GameData (a new launch) gets new dialogs.
     */
    private final Group root;
    private final Array<Group> layers = new Array<>();
    private final PopupDialog popup;
    private final ConfirmDialog confirmDialog;
    private final Toast toast;

    private Dialogs() {
        root = GameData.instance.uiRoot;
        popup = new PopupDialog(700, 300);
        UiFactory.addButtonTo(popup.closeButton, popup);
        popup.hide();
        confirmDialog = new ConfirmDialog();
        toast = new Toast();
        layer(POPUP_LAYER).addActor(popup);
        layer(CONFIRM_LAYER).addActor(confirmDialog);
        layer(TOAST_LAYER).addActor(toast);
    }

    public static Dialogs get() {
        if (instance == null || instance.root != GameData.instance.uiRoot) {
            instance = new Dialogs();
            current = null;
        }
        return instance;
    }

    public ConfirmDialog getConfirmDialog() {
        return confirmDialog;
    }

    public Toast getToast() {
        return toast;
    }

    /**
     * Opens the shared message popup; the caller gives it its title.
     */
    public PopupDialog getPopup() {
        show(popup, POPUP_LAYER);
        return popup;
    }

    /**
     * Opens the panel on the layer, above the rest of the ui, as the current dialog.
     */
    public static void show(Panel panel, int layer) {
        Dialogs dialogs = get();
        dialogs.layer(layer).addActor(panel);
        dialogs.toFront();
        panel.open();
        current = panel;
    }

    /**
     * Hides the current dialog, if any, and leaves none current.
     */
    public static void hideCurrent() {
        Panel panel = current;
        current = null;
        if (panel != null) {
            panel.hide();
        }
    }

    /**
     * Hides every dialog on the layers and drops the current one.
     */
    public static void reset() {
        current = null;
        if (instance != null) {
            for (Group layer : instance.layers) {
                for (Actor dialog : layer.getChildren()) {
                    dialog.setVisible(false);
                }
            }
        }
    }

    /**
     * Layers up to the index are made in order, so a higher one is always above a lower one.
     */
    private Group layer(int index) {
        while (layers.size <= index) {
            Group layer = new Group();
            layer.setTouchable(Touchable.childrenOnly);
            layers.add(layer);
            root.addActor(layer);
        }
        return layers.get(index);
    }

    /**
     * Puts the layers, in order, above whatever was added to the ui since.
     */
    private void toFront() {
        for (Group layer : layers) {
            root.addActor(layer);
        }
    }

    /**
     * A short message near the bottom of the screen that fades out by itself.
     */
    public static class Toast extends Group {
        private final RouletteImage background = UiFactory.createDimmer(0, 0);
        private final RouletteLabel label = UiFactory.createLabel("");

        Toast() {
            setTouchable(Touchable.disabled);
            addActor(background);
            addActor(label);
            setVisible(false);
        }

        public void show(String text) {
            label.setText(text);
            label.setSize(label.getPrefWidth(), label.getPrefHeight());
            setSize(label.getWidth() + 40, label.getHeight() + 20);
            background.setSize(getWidth(), getHeight());
            label.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            setPosition(ScreenSize.centerX, 120, Align.center);
            instance.toFront();
            clearActions();
            getColor().a = 0;
            setVisible(true);
            addAction(Actions.sequence(
                    Actions.fadeIn(0.2f),
                    Actions.delay(2f),
                    Actions.fadeOut(0.3f),
                    Actions.visible(false)));
        }
    }
}
