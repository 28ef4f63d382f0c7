/*
 * Turns a grid selection into a bonus-panel update: the selected index is looked up in the
 * UpgradeStore and shown with sorted set to true.
 */
package com.bradario.dungeon.passives;

import com.bradario.dungeon.components.AbilityGrid.AbilityItem;

class SlotSelectListener extends AbilityItem {
    final PassiveAbilitiesScreen screen;

    SlotSelectListener(PassiveAbilitiesScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSelect(int index) {
        screen.highlightItem(screen.upgradeData.getItemAt(index), true);
    }
}
