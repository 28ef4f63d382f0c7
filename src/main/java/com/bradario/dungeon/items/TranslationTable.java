package com.bradario.dungeon.items;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;
import com.bradario.dungeon.data.model.TranslationBundle;

/**
 * Puts texts into a bundle's translations and remembers which ids it put.
 */
public class TranslationTable {
    private final TranslationBundle bundle;
    final ObjectSet<String> ids = new ObjectSet<>();

    public TranslationTable(TranslationBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Like TranslationDatabase.addTranslation, an id put again replaces its earlier texts.
     */
    protected void put(String id, String lang1, String text1, String lang2, String text2) {
        ObjectMap<String, String> texts = new ObjectMap<>();
        texts.put(lang1, text1);
        texts.put(lang2, text2);
        bundle.translations.put(id, texts);
        ids.add(id);
    }
}
