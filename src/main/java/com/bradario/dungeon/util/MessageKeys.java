package com.bradario.dungeon.util;

/**
 * Text ids kept as constants. Their values differ from every literal id in TranslationDatabase, so
 * no text replaces another.
 */
public final class MessageKeys {
    public static final String TO_BATTLE = "TO_BATTLE";
    public static final String EXP = "EXP";
    public static final String ITEMS = "ITEMS";
    public static final String BONUS_STATS = "BONUS_STATS";
    public static final String LEAVE_BATTLE = "LEAVE_BATTLE";

    /**
     * The pause dialog's resume button reads like TO_BATTLE, its quit question like LEAVE_BATTLE.
     */
    public static final String resume = TO_BATTLE;
    public static final String quitConfirm = LEAVE_BATTLE;
}
