/*
 * libGDX root game. create sets up settings, items and screens, then defers state loading to a
 * task run by MainMenu.startInit. startGame reads the settings file, loads GameState unless it is
 * empty, registers SaveData, sets isLoaded and picks the first screen. Each frame, GameData
 * updates and draws before the active Screen renders. The static instance lets log reach the HUD,
 * and applySaveBytes swaps in cloud state on the render thread.
 */
package com.bradario.dungeon;

import analytics.events.EventTracker;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.bradario.dungeon.events.Events;
import com.bradario.dungeon.items.ItemCatalog;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.logic.SaveData;
import com.bradario.dungeon.logic.audio.MusicController;
import com.bradario.dungeon.logic.settings.GameSettings;
import com.bradario.dungeon.logic.settings.SettingsFile;
import com.bradario.dungeon.logic.state.StateListener;
import com.bradario.dungeon.screens.GameData;
import com.bradario.dungeon.screens.HudOverlay;
import com.bradario.dungeon.util.MainMenu;
import com.bradario.dungeon.util.PlatformBridge;

public class MainGame extends Game {
    /**
     * Assigned in create; log checks it for null, since it can be called before then.
     */
    public static MainGame instance;
    /**
     * Set from gameState.isReady in startGame. Until then musicController is null, which is why
     * pause and resume test this flag first.
     */
    public boolean isLoaded = false;
    private GameSettings gameSettings;
    private GameData screenManager;
    private SaveData saveData;
    private MusicController musicController;
    private PlatformBridge platformBridge;
    private String sessionCause;
    private boolean isFirstLaunch;
    private HudOverlay hud;

    public MainGame(PlatformBridge.PlatformService platformService, String sessionCause) {
        this.platformBridge = new PlatformBridge(platformService);
        this.sessionCause = sessionCause;
    }

    private void loadSaveData() {
        SettingsFile settingsFile = SettingsFile.get();
        byte[] gameStateBytes = settingsFile.read();
        // An empty file means first launch. GameState.load is then skipped and showStartScreen
        // opens the new-game screen.
        isFirstLaunch = gameStateBytes.length == 0;
        if (!isFirstLaunch) {
            GameState.load(gameStateBytes);
            GameState.get().setFirstLaunch(isFirstLaunch);
        }
    }

    final void startGame() {
        loadSaveData();
        GameState gameState = GameState.get();
        musicController = new MusicController();
        // Needs screenManager's viewport, which create builds before startInit can run this
        // method.
        saveData = new SaveData(screenManager.viewport);
        gameState.register(saveData);
        isLoaded = gameState.isReady();
        // The StateListener is constructed but no reference to it is kept here.
        new StateListener(gameState);
        hud = new HudOverlay();
        screenManager.uiRoot.addActor(hud);
        EventTracker.startSession(sessionCause);
        showStartScreen(sessionCause);
    }

    private void disableShaderPedanticMode() {
        ShaderProgram.pedantic = false;
    }

    public GameSettings getGameSettings() {
        return gameSettings;
    }

    @Override
    public void create() {
        GameData.prepare();
        EventTracker.init();
        instance = this;
        gameSettings = new GameSettings();
        disableShaderPedanticMode();
        ItemCatalog.load();
        screenManager = new GameData();
        screenManager.init();
        MainMenu.startInit(new GameInitTask(this));
    }

    @Override
    public void dispose() {
        GameState.get().unregister(saveData);
        screenManager.dispose();
    }

    @Override
    public void pause() {
        super.pause();
        // Music is paused and state saved only when the game is loaded and Events.isSet(1) is
        // true; otherwise pausing does neither.
        if (isLoaded && Events.isSet(1)) {
            musicController.pause();
            GameState.saveAll();
        }
    }

    @Override
    public void render() {
        float dt = Gdx.graphics.getDeltaTime();
        screenManager.update(dt);
        screenManager.draw();
        // super.render runs after GameData draws, so the active Screen is drawn on top of it.
        super.render();
    }

    @Override
    public void resize(int width, int height) {
        screenManager.resize(width, height);
    }

    @Override
    public void resume() {
        super.resume();
        if (isLoaded) {
            musicController.resume();
        }
    }

    public void applySaveBytes(byte[] data) {
        // postRunnable defers the load to the render thread. setData calls this from the Android
        // side.
        Gdx.app.postRunnable(new SaveDataLoadTask(this, data));
    }

    public byte[] getSaveBytes() {
        return GameState.toBytes();
    }

    private void showStartScreen(String reason) {
        if (isFirstLaunch) {
            MainMenu.showNewGame();
        } else {
            MainMenu.showScreen(reason);
        }
    }

    /**
     * Each argument is followed by a space, so log("hp", 3) produces "hp 3 " with a trailing
     * space. The message goes to the HUD only once both instance and its hud exist.
     */
    public static void log(Object... args) {
        String message = "";
        for (Object o : args) {
            message += o + " ";
        }
        Gdx.app.log("log_one_gun", message);
        if (instance != null) {
            HudOverlay hud = instance.hud;
            if (hud != null) hud.addMessage(message);
        }
    }
}
