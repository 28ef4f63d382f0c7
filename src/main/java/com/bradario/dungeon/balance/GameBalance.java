/*
 * Holds the game's tuning numbers as mutable static fields, plus a few formulas that use them.
 * Static initializer blocks fill the bonus maps and the stat tier table. These blocks run in the
 * order they appear, when the class first loads. calcXp reads the tier table together with the
 * private xp constants. growth and defaultGrowth derive a multiplier from the player's progress,
 * and costForLevel gives a linear cost.
 */
package com.bradario.dungeon.balance;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.game.ItemStat;
import com.bradario.dungeon.game.items.Item;
import com.bradario.dungeon.game.items.StatNames;

public class GameBalance {
    public static int baseSlots = 10;
    public static int slotStep = 5;
    public static int slotLimit = 2;

    public static int upgradeBaseCost = 10;
    public static int upgradeCostStep = 5;
    public static int upgradeCostLimit = 2;

    public static int speedBase = 20;
    public static int speedStep = 5;
    public static int speedLimit = 2;

    public static int reserveBase = 20;

    public static float spawnRate = 9f;
    public static long baseReward = 1;
    public static int killsPerLevel = 20;
    public static int waveSize = 9;
    public static int retryDelay = 3;
    public static float damageMultiplier = 1f;
    public static float shieldRegen = 10f;
    public static float jumpBoost = 1.5f;
    public static float dropDelay = 20f;
    public static int maxScore = 9999;
    public static int timeoutMillis = 3000;
    public static float accuracy = 0.75f;
    public static float critChance = 0.2f;
    public static int startingLives = 5;

    public static float respawnDelay = 5f;
    public static int priceBase = 50;
    public static float xpMultiplier = 1f;
    public static int priceLimit = 50;
    public static double expExponent = 0.7f;
    public static int healthBase = 100;
    public static int healthStep = 5;
    public static int armorBase = 50;
    public static int armorLimit = 100;
    public static int ammoBase = 150;
    public static int ammoLimit = 200;

    public static int bonusStep = 5;
    public static int bonusLimit = 2;
    /**
     * Maps a level to a bonus value; the static block below gives it a single entry, level 1
     * mapped to 100.
     */
    public static OrderedMap<Integer, Float> levelBonuses = new OrderedMap<>();

    static {
        levelBonuses.put(1, 100f);
    }

    public static int bonusCap = 25;

    public static OrderedMap<Integer, Float> premiumLevelBonuses = new OrderedMap<>();

    static {
        premiumLevelBonuses.put(1, 100f);
    }

    /**
     * Stat key to tier weight, with tier 1 or tier 2 per stat; calcXp adds up these weights over
     * an item's stats.
     */
    public static OrderedMap<String, Integer> itemTiers = new OrderedMap<>();

    static {
        itemTiers.put(StatNames.accuracy, 1);
        itemTiers.put(StatNames.range, 1);
        itemTiers.put(StatNames.moveSpeed, 1);
        itemTiers.put(StatNames.jumpHeight, 1);
        itemTiers.put(StatNames.damage, 1);
        itemTiers.put(StatNames.fireRate, 1);
        itemTiers.put(StatNames.clipSize, 1);
        itemTiers.put(StatNames.critChance, 1);
        itemTiers.put(StatNames.regen, 1);
        itemTiers.put(StatNames.knockback, 1);
        itemTiers.put(StatNames.dodge, 2);
        itemTiers.put(StatNames.reloadSpeed, 2);
        itemTiers.put(StatNames.critDamage, 2);
        itemTiers.put(StatNames.health, 2);
        itemTiers.put(StatNames.armor, 2);
        itemTiers.put(StatNames.bulletSpeed, 2);
        itemTiers.put(StatNames.pierce, 2);
        itemTiers.put(StatNames.lifeSteal, 2);
    }

    private static Array<String> tierKeys = new Array<>();

    static {
        tierKeys.add(StatNames.damage);
        tierKeys.add(StatNames.fireRate);
        tierKeys.add(StatNames.clipSize);
        tierKeys.add(StatNames.reloadSpeed);
    }

    public static float sellRatio = 0.2f;
    public static float xpExponent = 0.5f;
    public static float dropChance = 0.4f;
    public static float craftChance = 0.3f;
    public static float discountRatio = 0.75f;

    private static long baseXp = 1000;
    private static long xpCap = 1500;
    private static long xpStep = 10;
    private static long xpMinStep = 5;

    /**
     * Adds four terms: the summed tier weights of the item's stats (a stat absent from itemTiers
     * counts 0), its level, 50 per wave after the first, and 10 if the item is premium. The result
     * is baseXp times that sum raised to xpExponent, rounded down. Example: level 3, wave 2, not
     * premium, stats damage (1) and dodge (2) give a sum of 3+3+50+0=56, so floor(1000*sqrt(56)) =
     * 7483. A negative sum gives NaN from Math.pow, which the long cast turns into 0.
     */
    public static long calcXp(Item item) {
        int level = item.getLevel();
        int wave = item.getWave();
        int waveBonus = (wave - 1) * 50;
        int premiumExtra = item.isPremium() ? 10 : 0;
        int tierBonus = 0;
        for (ItemStat slot : item.getStats().values()) {
            tierBonus += itemTiers.get(slot.key, 0);
        }
        return (long) Math.floor(baseXp * Math.pow(tierBonus + level + waveBonus + premiumExtra, xpExponent));
    }

    /**
     * Equals base*(1+residual^power); for example, growth(1, 4, 0.5) = 1 + 2 = 3.
     */
    public static double growth(double base, double residual, double power) {
        return base + Math.pow(residual, power) * base;
    }

    public static double defaultGrowth() {
        // One plus the square root of the current profile's progress, read from the GameState
        // singleton on each call.
        return growth(1f, GameState.get().getProfile().getProgress(), 0.5f);
    }

    public static long costForLevel(long level) {
        // 3000 is divisible by 20, so the integer division is exact and this is 3000 + 150*level;
        // for example, level 7 gives 3000 + 1050 = 4050.
        return 3000 + (level * 3000) / 20;
    }

}
