package com.bradario.dungeon.game.localization;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.data.model.TranslationBundle;

/**
 * The game's texts. GameData.prepare() sets the bundle TranslationDatabase built, ItemCatalog.load()
 * adds the item texts to it, and get answers in the current language.
 */
public final class Strings {
    public static final String RUSSIAN = "ru";
    public static final String CHINESE = "cn";

    /**
     * Code of the language get answers in.
     */
    public static String language = RUSSIAN;

    private static TranslationBundle bundle;

    public static void setBundle(TranslationBundle b) {
        bundle = b;
    }

    public static TranslationBundle getBundle() {
        return bundle;
    }

    /**
     * The text of key in the current language, or the key itself when the bundle has no such text.
     */
    public static String get(String key) {
        ObjectMap<String, String> texts = bundle.translations.get(key);
        if (texts == null) {
            return key;
        }
        return texts.get(language, key);
    }
}
