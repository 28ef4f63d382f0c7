package com.bradario.dungeon.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.common.items.prizes.Prize;
import com.bradario.dungeon.core.Closing.Listeners.CloseListener;
import com.bradario.dungeon.core.Styles;
import com.bradario.dungeon.core.UiSound;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.pause.PopupDialog;
import com.bradario.dungeon.services.Analytics;
import com.bradario.dungeon.ui.elements.basic.actors.Icon;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.widgets.RouletteLabel;
import com.bradario.dungeon.widgets.ScreenSize;

/**
 * Drawn over the screens: the log lines in the top-left corner and the rewards popup.
 */
public class HudOverlay extends Group {
    private static final int MAX_MESSAGES = 8;
    private static final float MESSAGE_SECONDS = 3f;
    private static HudOverlay instance;

    public RewardsPopup rewards = new RewardsPopup();
    private final VerticalGroup messages = new VerticalGroup();

    public HudOverlay() {
        instance = this;
        setSize(ScreenSize.width, ScreenSize.height);
        setTouchable(Touchable.childrenOnly);
        messages.align(Align.topLeft);
        messages.columnAlign(Align.left);
        messages.setTouchable(Touchable.disabled);
        messages.setPosition(10, ScreenSize.height - 10, Align.topLeft);
        addActor(messages);
        addActor(rewards);
    }

    /**
     * The overlay the running game made.
     */
    public static HudOverlay get() {
        return instance;
    }

    /**
     * Shows a log line for a few seconds. Lines may come from any thread, so it is added on the
     * render thread; the oldest goes when there are too many.
     */
    public void addMessage(final String message) {
        Gdx.app.postRunnable(() -> {
            RouletteLabel line = new RouletteLabel(message, Styles.regular);
            line.addAction(Actions.sequence(
                    Actions.delay(MESSAGE_SECONDS),
                    Actions.fadeOut(0.5f),
                    Actions.removeActor()));
            messages.addActor(line);
            if (messages.getChildren().size > MAX_MESSAGES) {
                messages.removeActorAt(0, true);
            }
        });
    }

    /**
     * Shows a won prize: its icon and "x amount". Its close button hides it and tells the close
     * listener.
     */
    public static class RewardsPopup extends PopupDialog {
        private final Icon icon = new Icon("", 128, 128);
        private final RouletteLabel amountLabel = UiFactory.createLabel("");
        private CloseListener listener;

        public RewardsPopup() {
            super(500, 400);
            setTitle(Strings.get("reward"));
            Table content = new Table();
            content.add(icon).size(128, 128).row();
            content.add(amountLabel).padTop(10);
            content.pack();
            UiFactory.center(content, this);
            addActor(content);
            closeButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    close();
                }
            });
            hide();
        }

        /**
         * Opens above everything else on the screen.
         */
        public void show(Prize prize) {
            icon.setTexture(prize.id);
            amountLabel.setText("x" + prize.amount);
            getParent().toFront();
            open();
        }

        public void setCloseListener(CloseListener listener) {
            this.listener = listener;
        }

        private void close() {
            hide();
            Analytics.get().play(UiSound.CLOSE);
            listener.onClose();
        }
    }
}
