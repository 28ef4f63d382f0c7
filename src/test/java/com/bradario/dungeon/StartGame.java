package com.bradario.dungeon;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradario.dungeon.screens.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches AndroidLauncher with the GL thread running and prints the
 * widgets the first screen shows. Not part of the test suite (its name is no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        GameHarness game = new GameHarness();
        game.frames(500);
        System.out.println("First screen:");
        game.glRun(() -> print(GameData.instance.uiRoot, "  "));
        game.stop();
    }

    private static void print(Group group, String indent) {
        for (Actor child : group.getChildren()) {
            if (!child.isVisible()) continue;
            String text = child instanceof Label ? " \"" + ((Label) child).getText() + "\"" : "";
            String name = child.getName() == null ? "" : " #" + child.getName();
            System.out.println(indent + child.getClass().getSimpleName() + name + text);
            if (child instanceof Group) print((Group) child, indent + "  ");
        }
    }
}
