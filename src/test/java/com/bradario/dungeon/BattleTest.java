/*
 * Walks a battle through the scene graph of a running game: the "battle" menu entry opens the
 * rules dialog, its start button enters the battle, the back key opens the pause dialog, and its
 * home button asks for confirmation before returning to the menu. The helpers click actors by name
 * or caption, find dialogs by type with a depth-first search and judge visibility through all
 * parents, each running on the game thread and followed by frames so the ui can react.
 */
package com.bradario.dungeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.bradario.dungeon.core.battle.BattleController;
import com.bradario.dungeon.core.stats.BattleCounter;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.game.leaderboard.LeaderboardController;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.game.windows.ConfirmDialog;
import com.bradario.dungeon.pause.PauseDialog;
import com.bradario.dungeon.screens.GameData;
import com.bradario.dungeon.screens.battle.RulesDialog;
import com.bradario.dungeon.util.MessageKeys;
import com.bradario.dungeon.util.PlatformBridge;
import com.bradario.dungeon.widgets.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The battle entry's rules dialog, start, pause, resume and quit. */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {
    private GameHarness game;

    @After
    public void tearDown() {
        game.stop();
    }

    @Test
    public void rulesStartPauseResumeAndQuitToTheMenu() {
        game = new GameHarness();
        // Signing in and submitting a score gives the rules dialog a score line to show.
        LeaderboardTest.signIn(game, "battle@x.org");
        game.glRun(() -> PlatformBridge.submitScore(1500, LeaderboardController.LEADERBOARD_ID));
        // The battle count before starting, so the start can be checked to add exactly one.
        int battles = game.gl(BattleCounter::getCount);

        click("battle");
        String score = Strings.get("score") + ": 1500";
        // The score text appears only after the dialog has loaded it, so the test polls until it
        // shows up or the limit passes.
        game.until(() -> GameHarness.visibleTexts(find(RulesDialog.class)).contains(score), 5000);
        List<String> texts = game.gl(() -> GameHarness.visibleTexts(find(RulesDialog.class)));
        assertTrue(texts.toString(), texts.containsAll(List.of(Strings.get("rules"), Strings.get("battle_rules"),
                Strings.get("drop"), Strings.get("battle_drop"))));
        // The level label reads the player's current level as plain text.
        assertEquals("" + game.gl(() -> GameState.get().getLevel()),
                game.gl(() -> find(RulesDialog.class).levelLabel.getText().toString()));

        // Starting counts one battle and hides both the dialog and the menu entry.
        game.glRun(() -> GameHarness.click(find(RulesDialog.class).startButton));
        assertEquals(battles + 1, (int) game.gl(BattleCounter::getCount));
        assertFalse(game.gl(() -> shown(find(RulesDialog.class)) || shown(GameData.instance.uiRoot.findActor("battle"))));

        backKey();
        assertTrue(game.gl(() -> shown(find(PauseDialog.class))));
        // The resume caption is looked up through MessageKeys.resume, which has the same text id
        // as TO_BATTLE.
        click(Strings.get(MessageKeys.resume));
        assertFalse(game.gl(() -> shown(find(PauseDialog.class))));

        backKey();
        // Home in the pause dialog does not quit at once; it opens a confirm dialog asking the
        // quit question.
        click(Strings.get("home"));
        assertTrue(game.gl(() -> GameHarness.visibleTexts(find(ConfirmDialog.class))
                .contains(Strings.get(MessageKeys.quitConfirm))));
        // Yes ends the battle, closes the confirm dialog and shows the menu entry again.
        click(Strings.get("yes"));
        assertTrue(game.gl(() -> shown(GameData.instance.uiRoot.findActor("battle"))));
        assertFalse(game.gl(() -> BattleController.INS.isInBattle() || shown(find(ConfirmDialog.class))));

        // The entry opens the same dialog again.
        click("battle");
        assertTrue(game.gl(() -> shown(find(RulesDialog.class))));
    }

    @Test
    public void signedOutNoScoreAndTheCloseButtonClosesTheDialog() {
        game = new GameHarness();
        LeaderboardTest.signIn(game, "battle-out@x.org");
        game.glRun(() -> PlatformBridge.submitScore(800, LeaderboardController.LEADERBOARD_ID));
        LeaderboardTest.signOut(game);
        click("battle");
        game.frames(100);
        assertFalse(game.gl(() -> GameHarness.visibleTexts(find(RulesDialog.class)).toString()
                .contains(Strings.get("score"))));
        game.glRun(() -> GameHarness.click(find(RulesDialog.class).closeButton));
        assertFalse(game.gl(() -> shown(find(RulesDialog.class))));
    }

    @Test
    public void noKeepsTheBattleAndOutOfBattleTheBackKeyOpensNothing() {
        game = new GameHarness();
        click("battle");
        game.glRun(() -> GameHarness.click(find(RulesDialog.class).startButton));
        backKey();
        click(Strings.get("home"));
        click(Strings.get("no"));
        assertTrue(game.gl(() -> BattleController.INS.isInBattle() && shown(find(PauseDialog.class))));
        assertFalse(game.gl(() -> shown(find(ConfirmDialog.class))));

        click(Strings.get("home"));
        click(Strings.get("yes"));
        backKey();
        assertNull(game.gl(() -> find(PauseDialog.class)));
    }

    /** Android hands the key to the game's view. */
    private void backKey() {
        // The game's input is an Android key listener on its view; a press and a release are sent,
        // as a device would, then frames let the game handle them.
        View view = ((AndroidGraphics) Gdx.graphics).getView();
        View.OnKeyListener input = (View.OnKeyListener) Gdx.input;
        input.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        input.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        game.frames(50);
    }

    /** Clicks the menu entry of that name, or else the shown button with that text. */
    private void click(String nameOrText) {
        game.glRun(() -> {
            Actor named = GameData.instance.uiRoot.findActor(nameOrText);
            GameHarness.click(named != null ? named : button(GameData.instance.uiRoot, nameOrText));
        });
        game.frames(50);
    }

    /**
     * Depth-first in child order, skipping invisible subtrees and actors that are not groups; the
     * first visible Button whose texts contain the caption wins, else null.
     */
    private static Button button(Group group, String text) {
        for (Actor child : group.getChildren()) {
            if (!child.isVisible() || !(child instanceof Group)) continue;
            if (child instanceof Button && GameHarness.visibleTexts((Group) child).contains(text)) return (Button) child;
            Button found = button((Group) child, text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Depth-first from the ui root in child order, returning the first actor of that type, visible
     * or not, or null when there is none.
     */
    private static <T extends Actor> T find(Class<T> type) {
        return find(GameData.instance.uiRoot, type);
    }

    private static <T extends Actor> T find(Group group, Class<T> type) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof Group) {
                T found = find((Group) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Visible with all its parents. */
    private static boolean shown(Actor actor) {
        // An actor counts as shown only if it and every ancestor up to the root are visible.
        for (Actor a = actor; a != null; a = a.getParent()) {
            if (!a.isVisible()) return false;
        }
        return true;
    }
}
