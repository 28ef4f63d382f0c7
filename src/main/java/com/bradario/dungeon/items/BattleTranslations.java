package com.bradario.dungeon.items;

import com.bradario.dungeon.data.model.TranslationBundle;

/**
 * The battle texts' table. TranslationDatabase adds those texts itself, so this table puts none
 * of its own.
 */
public class BattleTranslations extends TranslationTable {
    public BattleTranslations(TranslationBundle bundle) {
        super(bundle);
    }
}
