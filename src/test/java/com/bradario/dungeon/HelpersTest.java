/*
 * Checks small helpers: floating-text copies, balance formulas, duration texts in three languages,
 * per-language strings, ZipUtils.inflate and BitFlags merging. Tests that need the running game
 * start a GameHarness and stop it in finally, so its GL thread never outlives the test; the rest
 * call the helpers directly. Each test that changes the static Strings.language restores it in
 * finally, since later tests read the same value.
 */
package com.bradario.dungeon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.balance.GameBalance;
import com.bradario.dungeon.floatingtext.FloatingText;
import com.bradario.dungeon.game.ItemStat;
import com.bradario.dungeon.game.items.Item;
import com.bradario.dungeon.game.items.StatNames;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.items.ItemCatalog;
import com.bradario.dungeon.screens.GameData;
import com.bradario.dungeon.util.BitFlags;
import com.bradario.dungeon.util.TimeUtils2;
import com.bradario.dungeon.util.ZipUtils;
import com.bradario.dungeon.widgets.RouletteImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void floatingTextCopiesFlyToTargetAndRemoveThemselves() {
        GameHarness game = new GameHarness();
        try {
            // Read on the GL thread, where the game builds and changes its UI tree.
            Actor chest = game.gl(() -> GameData.instance.uiRoot.findActor("chest"));
            Array<RouletteImage> copies = game.gl(() -> {
                // FloatingText.texts is static, so only entries past the size taken before the
                // spawn belong to this call.
                int before = FloatingText.texts.size;
                FloatingText.spawnFloatingText("bitcoin", chest);
                Array<RouletteImage> spawned = new Array<>();
                for (int i = before; i < FloatingText.texts.size; i++) {
                    // Each copy is added to the chest's own parent, not to the stage root.
                    assertEquals(chest.getParent(), FloatingText.texts.get(i).getParent());
                    spawned.add(FloatingText.texts.get(i));
                }
                return spawned;
            });
            // One spawn of bitcoin makes 10 copies.
            assertEquals(10, copies.size);
            // Two seconds of game time in 10 ms steps lets every copy finish its flight.
            game.frames(2000);
            game.glRun(() -> {
                for (RouletteImage copy : copies) {
                    // Once done, each copy has removed itself and ended at the chest's position,
                    // to within 0.01.
                    assertNull(copy.getParent());
                    assertEquals(chest.getX(), copy.getX(), 0.01f);
                    assertEquals(chest.getY(), copy.getY(), 0.01f);
                }
            });
        } finally {
            game.stop();
        }
    }

    @Test
    public void balanceFormulas() {
        Item item = new Item("w_noobgun", 1);
        item.getStats().put(StatNames.damage, new ItemStat(StatNames.damage, 5));
        item.getStats().put(StatNames.health, new ItemStat(StatNames.health, 50));
        // Damage 5 and health 50 come to 2000 xp.
        assertEquals(2000, GameBalance.calcXp(item));
        // A stat without a tier weight adds nothing.
        item.getStats().put("unlisted", new ItemStat("unlisted", 1));
        assertEquals(2000, GameBalance.calcXp(item));
        // Level 0 costs 3000 and level 7 costs 4050.
        assertEquals(4050, GameBalance.costForLevel(7));
        assertEquals(3000, GameBalance.costForLevel(0));
        assertEquals(3.0, GameBalance.growth(1, 4, 0.5), 1e-9);
    }

    @Test
    public void timeTextsInCurrentLanguage() {
        GameHarness game = new GameHarness();
        try {
            game.glRun(() -> {
                String language = Strings.language;
                try {
                    Strings.language = Strings.RUSSIAN;
                    // 90,000,000 ms is 25 hours, shown as 1 day and 01 hours; 3,900,000 ms is 1
                    // hour and 05 minutes, padded to two digits.
                    assertEquals("1Д 01Ч", TimeUtils2.formatDuration(90_000_000));
                    assertEquals("1Ч 05м", TimeUtils2.formatDuration(3_900_000));
                    Strings.language = Strings.CHINESE;
                    assertEquals("1日 01小时", TimeUtils2.formatDuration(90_000_000));
                } finally {
                    Strings.language = language;
                }
            });
        } finally {
            game.stop();
        }
        // formatHms takes seconds, 3725 s being 1:02:05. formatHourMinute takes milliseconds and
        // does not roll hours into days, so 90,000,000 ms gives 25:00:00.
        assertEquals("1:02:05", TimeUtils2.formatHms(3725));
        assertEquals("25:00:00", TimeUtils2.formatHourMinute(90_000_000));
        // A date 10 s after the epoch parses to 10000 ms, and text that is no date gives -1.
        assertEquals(10_000, TimeUtils2.parseTimestamp("Thu, 01 Jan 1970 00:00:10 GMT"));
        assertEquals(-1, TimeUtils2.parseTimestamp("yesterday"));
    }

    @Test
    public void russianAndChineseTextsAreInTheirOwnScript() {
        GameData.prepare();
        String language = Strings.language;
        try {
            for (String key : new String[] {"equip", "yes", "ok"}) {
                Strings.language = Strings.RUSSIAN;
                // Russian texts hold no Han character, while Chinese ones consist of Han
                // characters only.
                assertFalse(key, Strings.get(key).matches(".*\\p{IsHan}.*"));
                Strings.language = Strings.CHINESE;
                assertTrue(key, Strings.get(key).matches("\\p{IsHan}+"));
            }
            // Item names come from the catalog, so it is loaded before an item key is looked up.
            ItemCatalog.load();
            Strings.language = Strings.RUSSIAN;
            assertEquals("космолазер", Strings.get("w_laser"));
        } finally {
            Strings.language = language;
        }
    }

    @Test
    public void inflateGivesBackDeflatedBytes() throws Exception {
        byte[] original = new byte[5000];
        // Fixed, repeatable data, so the round trip can be compared byte for byte.
        for (int i = 0; i < original.length; i++) original[i] = (byte) (i * 31 % 251);
        Deflater deflater = new Deflater();
        deflater.setInput(original);
        deflater.finish();
        byte[] buffer = new byte[8000];
        // deflate returns the number of bytes written, and the 8000-byte buffer is large enough
        // for the whole stream of these 5000 bytes in one call.
        byte[] packed = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
        assertArrayEquals(original, ZipUtils.inflate(packed));
        assertEquals(0, ZipUtils.inflate(new byte[] {0x78, (byte) 0x9c, 3, 0, 0, 0, 0, 1}).length); // Deflater's whole stream of no bytes
        // A stream cut short can never finish: it throws instead of inflating for ever.
        FutureTask<byte[]> cut = new FutureTask<>(() -> ZipUtils.inflate(java.util.Arrays.copyOf(packed, packed.length / 2)));
        // A daemon thread and a 10-second limit make a hang fail the test instead of blocking it.
        // The DataFormatException arrives wrapped in an ExecutionException.
        Thread inflating = new Thread(cut);
        inflating.setDaemon(true);
        inflating.start();
        ExecutionException thrown = assertThrows(ExecutionException.class, () -> cut.get(10, TimeUnit.SECONDS));
        assertTrue(thrown.getCause() instanceof DataFormatException);
    }

    @Test
    public void bitFlagsMergeOnlyWhenTheSignedByteGrows() {
        BitFlags flags = new BitFlags(1);
        flags.mergeFlags(new BitFlags(2));
        // Bits 1 and 2 merge to 3.
        assertEquals(3, flags.bits);
        flags.mergeFlags(new BitFlags(1));
        // Merging a bit already set leaves 3 as it is.
        assertEquals(3, flags.bits);
        // 3 ^ 0x80 is negative as a byte: skipped.
        flags.mergeFlags(new BitFlags(0x80));
        assertEquals(3, flags.bits);
    }
}
