package com.bradario.dungeon.ui.hud.alarms;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Markers that call the player to a button: a pulsing button grows and shrinks until its pulse is
 * stopped. Named alarms are scheduled and cancelled, but nothing asks for them, so none is kept.
 */
public class AlarmScheduler {
    private static final ObjectMap<Actor, Action> pulses = new ObjectMap<>();

    public static void schedule(String id) {
    }

    public static void cancel(String id) {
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
