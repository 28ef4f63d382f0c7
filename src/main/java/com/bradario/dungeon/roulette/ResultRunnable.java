/*
 * Links the flash to the payout by awarding the prize at the flashed index through
 * RouletteWindow.awardPrize.
 */
package com.bradario.dungeon.roulette;

class ResultRunnable implements Runnable {
    final FlashRunnable flash;

    ResultRunnable(FlashRunnable flash) {
        this.flash = flash;
    }

    @Override
    public void run() {
        flash.window.awardPrize(flash.index);
    }
}
