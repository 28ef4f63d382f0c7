package com.bradario.dungeon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

/**
 * Starts AndroidLauncher under Robolectric with a stand-in for the phone's GL thread (surface
 * created, sized, then a frame every few ms), and runs test steps on that thread as game code runs.
 */
public class GameHarness {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    private volatile boolean stop;
    private final Thread glThread;

    public GameHarness() {
        this(new android.content.Intent());
    }

    public GameHarness(android.content.Intent intent) {
        controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
        launcher = controller.get();
        AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (p, m, a) -> m.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
        glThread = new Thread(() -> {
            graphics.onSurfaceCreated(gl, null);
            graphics.onSurfaceChanged(gl, 1280, 720);
            while (!stop) {
                graphics.onDrawFrame(gl);
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "GLThread");
        glThread.start();
        // The menu is up once the first frames ran startGame.
        gl(() -> null);
        gl(() -> null);
    }

    /** Runs the step on the GL thread, as game code runs, and waits for its result. */
    public <T> T gl(Callable<T> step) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                result.set(step.call());
            } catch (Throwable t) {
                failure.set(t);
            }
            done.countDown();
        });
        try {
            if (!done.await(20, TimeUnit.SECONDS)) throw new AssertionError("GL thread did not run the step");
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure.get() != null) throw new AssertionError(failure.get());
        return result.get();
    }

    public void glRun(Runnable step) {
        gl(() -> {
            step.run();
            return null;
        });
    }

    /**
     * Lets the given game time pass (actions, delays). Robolectric's clock drives libGDX's delta
     * time, so the clock moves on in steps of 10 ms, with a frame after each step.
     */
    public void frames(long millis) {
        for (long t = 0; t < millis; t += 10) {
            step();
        }
    }

    /** Waits, running frames and the main looper, until the condition holds (checked on the GL thread). */
    public void until(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!gl(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            step();
        }
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        gl(() -> null);
    }

    public void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps an actor at its centre the way a finger does: touch down and up on the stage at that
     * point, so a covered, hidden or disabled actor is not reached. Call on the GL thread.
     */
    public static void click(Actor actor) {
        Stage stage = actor.getStage();
        Vector2 at = stage.stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        stage.touchDown((int) at.x, (int) at.y, 0, 0);
        stage.touchUp((int) at.x, (int) at.y, 0, 0);
    }

    /** The texts of the visible labels under the group, in drawing order. */
    public static java.util.List<String> visibleTexts(Group group) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (Actor child : group.getChildren()) {
            if (!child.isVisible()) continue;
            if (child instanceof Label) texts.add(((Label) child).getText().toString());
            if (child instanceof Group) texts.addAll(visibleTexts((Group) child));
        }
        return texts;
    }

    /**
     * Pauses the activity. libGDX wakes the waiting UI thread just before the game's pause() runs,
     * and a paused GL thread runs no posted work: this gives that frame time to finish.
     */
    public void pause() {
        controller.pause();
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public void stop() {
        stop = true;
        try {
            glThread.join(5000);
        } catch (InterruptedException ignored) {
        }
    }
}
