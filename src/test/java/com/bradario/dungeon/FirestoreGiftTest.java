/*
 * Builds FirestoreGift objects from hand-made maps shaped like gift documents (UID, thingId,
 * count, grade) and checks isValid and the type, count and grade derived from them. Every gift
 * uses document id d1, and the maps differ only in the three values passed to gift, or in a field
 * removed afterwards. The catalog is loaded once for the class, so thing ids can be resolved
 * against real items and texts.
 */
package com.bradario.dungeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bradario.dungeon.gifts.FirestoreGift;
import com.bradario.dungeon.items.ItemCatalog;
import com.bradario.dungeon.screens.GameData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Which gift documents FirestoreGift accepts, and what gift it makes of them.
 */
@RunWith(RobolectricTestRunner.class)
public class FirestoreGiftTest {
    /**
     * Runs once before all tests. Without the catalog, no thingId could resolve to an item.
     */
    @BeforeClass
    public static void loadTexts() {
        GameData.prepare();
        ItemCatalog.load();
    }

    @Test
    public void typeFollowsTheThingId() {
        FirestoreGift coins = gift("coins", 500L, "1");
        assertTrue(coins.isValid());
        assertEquals("coin", coins.type);
        assertEquals(500, coins.count);
        // A currency key with "coin" in it is coins, the other currency keys are materials.
        assertEquals("coin", gift("bitcoin", 5L, "1").type);
        FirestoreGift key = gift("common_key", 2L, "1");
        assertTrue(key.isValid());
        assertEquals("material", key.type);
        // An item id gives a thing, and a thing keeps the grade it was given.
        FirestoreGift gun = gift("w_noobgun", 1L, "3");
        assertTrue(gun.isValid());
        assertEquals("thing", gun.type);
        assertEquals(3, gun.grade);
        assertFalse(gift("no_such_thing", 1L, "1").isValid());
        // An item's description key is a text of the catalog, not an item.
        assertFalse(gift("w_noobgun_desc", 1L, "1").isValid());
    }

    @Test
    public void countMustSuitTheType() {
        assertFalse(gift("coins", 0L, "1").isValid());
        assertFalse(gift("common_key", -2L, "1").isValid());
        // Coins need a positive count (0 fails), keys fail at -2, and a thing fails with a count
        // of 2 while 1 passes.
        assertFalse(gift("w_noobgun", 2L, "1").isValid());
    }

    @Test
    public void gradeMattersOnlyForThings() {
        // For things, grades 0 and 6 are rejected while 3 and 5 pass.
        assertFalse(gift("w_noobgun", 1L, "0").isValid());
        assertFalse(gift("w_noobgun", 1L, "6").isValid());
        assertTrue(gift("w_noobgun", 1L, "5").isValid());
        FirestoreGift coins = gift("coins", 10L, "9");
        assertTrue(coins.isValid());
        // For coins, a grade text of 9 is ignored and the grade reads 1.
        assertEquals(1, coins.grade);
    }

    @Test
    public void fieldOfAnotherTypeLeavesTheGiftEmptyAndInvalid() {
        // A count given as a String fails validation and leaves thingId empty and count 0, though
        // giftId is still set.
        FirestoreGift text = gift("coins", "500", "1");
        assertFalse(text.isValid());
        assertEquals("d1", text.giftId);
        assertEquals("", text.thingId);
        assertEquals(0, text.count);
        // An Integer 500 is rejected too, so counts must arrive as Long, as in every passing case.
        assertFalse(gift("coins", 500, "1").isValid());
        // A grade given as a Long instead of text is rejected.
        assertFalse(gift("w_noobgun", 1L, 1L).isValid());
        // A grade text that is no number throws; GiftStore drops such a document.
        assertThrows(NumberFormatException.class, () -> gift("w_noobgun", 1L, "first"));
        Map<String, Object> noUid = fields("coins", 500L, "1");
        noUid.remove("UID");
        // Without a UID field the document is invalid.
        assertFalse(new FirestoreGift("d1", noUid).isValid());
    }

    private static FirestoreGift gift(String thingId, Object count, Object grade) {
        return new FirestoreGift("d1", fields(thingId, count, grade));
    }

    /**
     * A mutable HashMap, so a test can remove a field before building the gift.
     */
    private static Map<String, Object> fields(String thingId, Object count, Object grade) {
        Map<String, Object> map = new HashMap<>();
        map.put("UID", "p@x.org");
        map.put("thingId", thingId);
        map.put("count", count);
        map.put("grade", grade);
        return map;
    }
}
