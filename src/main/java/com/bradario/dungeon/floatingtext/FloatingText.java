/*
 * Spawns a burst of ten copies of a text image at random points near the screen center; each bobs
 * and fades in, flies to a target actor, fades out and removes itself from its parent. Every
 * spawned image is also added to the shared static texts array.
 */
package com.bradario.dungeon.floatingtext;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.util.Colors;
import com.bradario.dungeon.util.Range;
import com.bradario.dungeon.widgets.RouletteImage;
import com.bradario.dungeon.widgets.ScreenSize;

public class FloatingText {
    public static Array<RouletteImage> texts = new Array<>();
    private static Range<Float> xRange;
    private static Range<Float> yRange;

    static {
        // Set once when the class loads, so the spawn box is a 200 by 200 square around the screen
        // center as ScreenSize reports it at that moment.
        xRange = new Range<>(ScreenSize.getCenter().x - 100.0f, ScreenSize.getCenter().x + 100.0f);
        yRange = new Range<>(ScreenSize.getCenter().y - 100.0f, ScreenSize.getCenter().y + 100.0f);
    }

    public static void spawnFloatingText(String text, Actor where) {
        for (int i = 0; i < 10; i++) {
            RouletteImage flying = new RouletteImage(text);
            flying.setColor(Colors.colorWhite);
            float xp = MathUtils.random(xRange.min, xRange.max);
            float yp = MathUtils.random(yRange.min, yRange.max);
            // Flight time grows with distance at 1000 units per second: a spawn 500 units from the
            // target's center flies for 0.5 s.
            float duration = Vector2.dst(xp, yp, where.getX(Align.center), where.getY(Align.center)) / 1000.0f;
            // A 0.4 s intro (up 10, down 20, fade in) runs first; only then does the image fly to
            // the target's bottom-left corner, fade for 0.2 s and remove itself.
            flying.addAction(
                    Actions.sequence(
                            Actions.parallel(
                                    Actions.sequence(
                                            Actions.moveBy(0.0f, 10.0f, 0.2f, Interpolation.circle),
                                            Actions.moveBy(0.0f, -20.0f, 0.2f, Interpolation.circle))
                                    , Actions.fadeIn(0.4f)),
                            Actions.sequence(
                                    Actions.moveTo(where.getX(Align.left), where.getY(Align.bottom), duration, Interpolation.circle),
                                    Actions.fadeOut(0.2f),
                                    Actions.run(flying::remove))
                    ));
            flying.setPosition(xp, yp, Align.center);
            texts.add(flying);
            where.getParent().addActor(flying);
        }
    }
}
