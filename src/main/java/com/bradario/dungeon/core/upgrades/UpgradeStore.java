package com.bradario.dungeon.core.upgrades;

import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.balance.GameBalance;
import com.bradario.dungeon.util.AbilityIds;

/**
 * The profile's passive abilities, one per AbilityIds name in that order, and how many random
 * upgrades were bought; each purchase makes the next one dearer.
 */
public class UpgradeStore {
    private final OrderedMap<String, UpgradeItem> items = new OrderedMap<>();
    private int boughtCount;

    public UpgradeStore() {
        for (int i = 0; i < AbilityIds.abilityNames.size; i++) {
            String id = AbilityIds.abilityNames.get(i);
            items.put(id, new UpgradeItem(id));
        }
    }

    public OrderedMap<String, UpgradeItem> getItems() {
        return items;
    }

    public UpgradeItem getItemAt(int index) {
        return items.get(items.orderedKeys().get(index));
    }

    /**
     * The coins the next random upgrade costs.
     */
    public long getMultiplier() {
        return GameBalance.costForLevel(boughtCount);
    }

    public int getBoughtCount() {
        return boughtCount;
    }

    public void setBoughtCount(int boughtCount) {
        this.boughtCount = boughtCount;
    }

    /**
     * Counts one bought upgrade.
     */
    public void commit() {
        boughtCount++;
    }
}
