package com.bradario.dungeon.game.leaderboard;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.widgets.Panel;
import com.bradario.dungeon.widgets.RouletteImage;
import com.bradario.dungeon.widgets.RouletteLabel;

/**
 * The player's place on the leaderboard: a background ("quad"), a close button ("close_btn"), the
 * title and the player's score, shown once the platform has answered. A dialog that holds this
 * panel hides the two named children.
 */
public class LeaderboardPanel extends Panel {
    private RouletteImage quad;
    private RouletteImage closeButton;
    private RouletteLabel titleLabel;
    private RouletteLabel scoreLabel;

    public LeaderboardPanel() {
        super(450, 250);
        quad = UiFactory.createPanel(getWidth(), getHeight());
        quad.setName("quad");
        closeButton = UiFactory.createCloseButton();
        closeButton.setName("close_btn");
        closeButton.setPosition(getWidth() - 15, getHeight() - 15, Align.center);
        UiFactory.addButtonTo(closeButton, this);
        titleLabel = UiFactory.createLabel(Strings.get("world_rank"));
        titleLabel.setPosition(getWidth() / 2, getHeight() - 30, Align.top);
        scoreLabel = UiFactory.createLabel("");
        scoreLabel.setVisible(false);

        addActor(quad);
        addActor(titleLabel);
        addActor(scoreLabel);
        addActor(closeButton);
    }

    public void showScore(long score) {
        scoreLabel.setText(Strings.get("score") + ": " + score);
        scoreLabel.pack();
        scoreLabel.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        scoreLabel.setVisible(true);
    }

    public void hideScore() {
        scoreLabel.setVisible(false);
    }
}
