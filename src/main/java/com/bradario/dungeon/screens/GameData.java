package com.bradario.dungeon.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.bradario.dungeon.core.Styles;
import com.bradario.dungeon.core.UiSound;
import com.bradario.dungeon.data.model.TranslationBundle;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.items.TranslationDatabase;
import com.bradario.dungeon.services.Analytics;
import com.bradario.dungeon.widgets.RouletteImage;
import com.bradario.dungeon.widgets.ScreenSize;

import java.util.UUID;

/**
 * The game's configuration and its one stage: the ui lives under uiRoot, on a virtual
 * ScreenSize screen fitted to the device.
 */
public class GameData {
    public static GameData instance;
    /**
     * Set when the signed-in account is listed as a tester (cloud.TesterChecker).
     */
    public static boolean isTester;
    private static final String PREFS = "game_data";
    private static final String USER_ID = "user_id";

    public Stage stage;
    public Viewport viewport;
    public Group uiRoot;

    public GameData() {
        instance = this;
    }

    /**
     * Loads the texts: TranslationDatabase fills one bundle, which Strings then answers from.
     */
    public static void prepare() {
        ObjectMap<String, Object> map = new ObjectMap<>();
        new TranslationDatabase().load(map);
        Strings.setBundle((TranslationBundle) map.get("translation"));
    }

    public static boolean isSignInEnabled() {
        return true;
    }

    public static boolean isProduction() {
        return false;
    }

    /**
     * Made once on this device and kept in the preferences.
     */
    public static String getUserId() {
        Preferences prefs = Gdx.app.getPreferences(PREFS);
        String id = prefs.getString(USER_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.putString(USER_ID, id);
            prefs.flush();
        }
        return id;
    }

    /**
     * Needs the GL context: the text styles are made here too.
     */
    public void init() {
        Styles.load();
        viewport = new FitViewport(ScreenSize.width, ScreenSize.height);
        stage = new Stage(viewport);
        uiRoot = new Group();
        uiRoot.setSize(ScreenSize.width, ScreenSize.height);
        uiRoot.setTouchable(Touchable.childrenOnly);
        stage.addActor(uiRoot);
        Gdx.input.setInputProcessor(stage);
    }

    public void update(float dt) {
        stage.act(dt);
    }

    public void draw() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        viewport.apply();
        stage.draw();
    }

    public void resize(int width, int height) {
        viewport.update(width, height, true);
    }

    public void dispose() {
        stage.dispose();
        RouletteImage.disposeTextures();
        Styles.dispose();
    }

    /**
     * The shared click of every button.
     */
    public void onButtonClick() {
        Analytics.get().play(UiSound.TICK);
    }
}
