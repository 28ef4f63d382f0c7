package com.bradario.dungeon.items;

import com.bradario.dungeon.data.model.TranslationBundle;

/**
 * The skill texts' table. TranslationDatabase adds those texts itself, so this table puts none
 * of its own.
 */
public class SkillTranslations extends TranslationTable {
    public SkillTranslations(TranslationBundle bundle) {
        super(bundle);
    }
}
