package com.bradario.dungeon.items;

import com.bradario.dungeon.data.model.TranslationBundle;

/**
 * The general texts' table. TranslationDatabase adds those texts itself, so this table puts none
 * of its own.
 */
public class GeneralTranslations extends TranslationTable {
    public GeneralTranslations(TranslationBundle bundle) {
        super(bundle);
    }
}
