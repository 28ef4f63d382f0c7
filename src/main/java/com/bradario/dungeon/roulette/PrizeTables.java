/*
 * Builds the two nine-prize boards in three rounds each, with amounts scaling by round 1 to 3. The
 * normal board holds bitcoin 250/500/750 and 500/1000/1500, and hash 2/4/6. The premium board uses
 * steps of 2500, 4500 and 5. pop then drops its last prize, bitcoin 13500, and a single common_key
 * item takes its place.
 */
package com.bradario.dungeon.roulette;

import com.badlogic.gdx.utils.Array;
import com.bradario.common.items.prizes.Prize;
import com.bradario.dungeon.factories.PrizeFactory;

public class PrizeTables {
    public Array<Prize> createNormalPrizes() {
        Array<Prize> prizeArray = new Array<>();
        for (int i = 0; i < 3; i++) {
            prizeArray.add(PrizeFactory.create("bitcoin", (i + 1) * 250));
            prizeArray.add(PrizeFactory.create("hash", (i + 1) * 2));
            prizeArray.add(PrizeFactory.create("bitcoin", (i + 1) * 500));
        }
        return prizeArray;
    }

    public Array<Prize> createPremiumPrizes() {
        Array<Prize> premiumPrizes = new Array<>();
        for (int i = 0; i < 3; i++) {
            premiumPrizes.add(PrizeFactory.create("bitcoin", (i + 1) * 2500));
            premiumPrizes.add(PrizeFactory.create("hash", (i + 1) * 5));
            premiumPrizes.add(PrizeFactory.create("bitcoin", (i + 1) * 4500));
        }
        premiumPrizes.pop();
        premiumPrizes.add(PrizeFactory.createItem("common_key", 1L));
        return premiumPrizes;
    }

}
