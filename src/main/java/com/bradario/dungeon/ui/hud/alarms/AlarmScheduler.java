package com.bradario.dungeon.ui.hud.alarms;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;

/**
 * Markers that call the player to a button: a named alarm is either scheduled or not, and a
 * pulsing button grows and shrinks until its pulse is stopped.
 */
public class AlarmScheduler {
    private static final ObjectSet<String> scheduled = new ObjectSet<>();
    private static final ObjectMap<Actor, Action> pulses = new ObjectMap<>();

    public static void schedule(String id) {
        scheduled.add(id);
    }

    public static void cancel(String id) {
        scheduled.remove(id);
    }

    /**
     * A button that already pulses keeps its one pulse, so repeated calls do not stack.
     */
    public static void startPulse(Actor actor) {
        if (pulses.containsKey(actor)) {
            return;
        }
        actor.setOrigin(Align.center);
        Action pulse = Actions.forever(Actions.sequence(
                Actions.scaleTo(1.1f, 1.1f, 0.3f),
                Actions.scaleTo(1f, 1f, 0.3f)));
        pulses.put(actor, pulse);
        actor.addAction(pulse);
    }

    public static void stopPulse(Actor actor) {
        Action pulse = pulses.remove(actor);
        if (pulse != null) {
            actor.removeAction(pulse);
        }
        actor.setScale(1f);
    }
}
