/*
 * Holds only string constants and no logic. Callers compare these values with stored keys and text
 * ids, so changing a value changes which existing keys or texts it matches.
 */
package com.bradario.dungeon.game.items;

/**
 * Two sets of stat names. The lowercase ones are item stat keys (ItemStat.key, GameBalance's tier
 * table). The uppercase ones are the text ids of the hero's stats; their "stat_" prefix keeps them
 * apart from TranslationDatabase's literal ids such as "level" and "damage".
 */
public final class StatNames {
    /**
     * Each lowercase value is spelled exactly like its field, in camelCase, so the constant and
     * the key it stands for read the same. A value that differs by even one letter would no longer
     * match ItemStat keys stored under the old spelling.
     */
    public static final String accuracy = "accuracy";
    public static final String range = "range";
    public static final String moveSpeed = "moveSpeed";
    public static final String jumpHeight = "jumpHeight";
    public static final String damage = "damage";
    public static final String fireRate = "fireRate";
    public static final String clipSize = "clipSize";
    public static final String critChance = "critChance";
    public static final String regen = "regen";
    public static final String knockback = "knockback";
    public static final String dodge = "dodge";
    public static final String reloadSpeed = "reloadSpeed";
    public static final String critDamage = "critDamage";
    public static final String health = "health";
    public static final String armor = "armor";
    public static final String bulletSpeed = "bulletSpeed";
    public static final String pierce = "pierce";
    public static final String lifeSteal = "lifeSteal";

    /**
     * Each text id is "stat_" followed by the stat in lowercase snake_case; for example,
     * MOVE_SPEED is "stat_move_speed". When the bundle has no text for an id, Strings.get returns
     * the id itself, so a misspelled id appears on screen instead of failing.
     */
    public static final String LEVEL = "stat_level";
    public static final String DPS = "stat_dps";
    public static final String HP = "stat_hp";
    public static final String MP = "stat_mp";
    public static final String DEFENSE = "stat_defense";
    /**
     * Differs from the lowercase damage only in case and prefix: this is a text id, while damage
     * is an item stat key.
     */
    public static final String DAMAGE = "stat_damage";
    public static final String MOVE_SPEED = "stat_move_speed";
    public static final String JUMP = "stat_jump";
    public static final String RELOAD = "stat_reload";
    public static final String ATTACK_SPEED = "stat_attack_speed";
    public static final String AMMO = "stat_ammo";
    public static final String DODGE = "stat_dodge";
    public static final String HEADSHOT = "stat_headshot";
    public static final String CRIT_CHANCE = "stat_crit_chance";
    public static final String CRIT_DAMAGE = "stat_crit_damage";
    public static final String COOLDOWN = "stat_cooldown";
    public static final String EXP = "stat_exp";
    public static final String MONEY = "stat_money";
    public static final String ACCURACY = "stat_accuracy";
    public static final String MP_COST = "stat_mp_cost";
    public static final String INTERVAL = "stat_interval";
}
