package com.bradario.dungeon.items;

import com.bradario.dungeon.data.model.TranslationBundle;

/**
 * The hero texts' table. TranslationDatabase adds those texts itself, so this table puts none
 * of its own.
 */
public class HeroTranslations extends TranslationTable {
    public HeroTranslations(TranslationBundle bundle) {
        super(bundle);
    }
}
