package com.bradario.dungeon.settings.language;

import com.bradario.dungeon.game.localization.Strings;

/**
 * Language codes of the item table. Its first column holds the same texts as TranslationDatabase's
 * Russian one, so en is the Russian code.
 */
public final class Language {
    public static final String en = Strings.RUSSIAN;
    public static final String cn = Strings.CHINESE;
}
