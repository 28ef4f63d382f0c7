/*
 * Tests the menu's gift chest against gift documents in Firestore and gifts added straight to the
 * game state. start() builds a harness, clears the stored gifts and finds the chest button and its
 * GiftPanel. put() seeds documents keyed by the recipient's mail before launch; after sign-in,
 * only the valid gifts for that mail become rows. collect() checks the order of a collection: the
 * server document is gone right after the click, while the reward, the stored gift and the row
 * change only after the main looper and some frames have run. Gifts added locally apply within the
 * same click.
 */
package com.bradario.dungeon.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.bradario.dungeon.GameHarness;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.game.dialogs.Dialogs;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.game.menu.ChestButton;
import com.bradario.dungeon.screens.GameData;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The menu's gift chest lists the gifts sent to the signed-in e-mail; "get" collects them. */
@RunWith(RobolectricTestRunner.class)
public class GiftBoxTest {
    private static final String MAIL = "gifts4@x.org";
    private GameHarness game;
    private ChestButton chest;
    private GiftPanel panel;

    @After
    public void stop() {
        if (game != null) game.stop();
    }

    @Test
    public void signedInPlayerCollectsTheGiftsSentToTheirMail() {
        // Seven documents, of which only three are expected as rows: zero count, unknown thing id,
        // a count given as text and a gift for another mail are all left out.
        put("g4coins", MAIL, "coins", 500L);
        put("g4key", MAIL, "common_key", 2L);
        put("g4gun", MAIL, "w_noobgun", 1L);
        put("g4zero", MAIL, "coins", 0L);
        put("g4unknown", MAIL, "no_such_thing", 1L);
        put("g4nan", MAIL, "coins", "500");
        put("g4other", "other4@x.org", "coins", 100L);
        start();
        ShadowActivity activity = shadowOf(game.launcher);
        // The launch starts the sign-in picker first, with request code 9001; it is answered with
        // the test mail.
        ShadowActivity.IntentForResult picker = activity.getNextStartedActivityForResult();
        assertEquals(9001, picker.requestCode);
        activity.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, MAIL));

        game.glRun(() -> GameHarness.click(chest));
        game.idleMain();
        // Waits for the three valid gifts to be laid out as rows.
        game.until(() -> rows().size() == 3, 5000);
        assertEquals(Arrays.asList("g4coins", "g4key", "g4gun"), game.gl(this::rowIds));
        // The chest shows the count 3, and its icon has actions running.
        assertEquals(Arrays.asList("3"), game.gl(() -> GameHarness.visibleTexts(chest)));
        assertTrue(game.gl(() -> chest.icon.getActions().size > 0));
        List<String> texts = game.gl(() -> GameHarness.visibleTexts(panel));
        // On the first opening each of the three rows is marked NEW, and the "empty" text is not
        // shown.
        assertEquals(3, texts.stream().filter("NEW"::equals).count());
        assertFalse(texts.contains(Strings.get("empty")));

        // Closed and opened again: the same rows, no longer new.
        game.glRun(() -> GameHarness.click(panel.closeButton));
        game.glRun(() -> GameHarness.click(chest));
        game.idleMain();
        game.frames(100);
        // Reopening keeps the same rows in the same order, without NEW.
        assertEquals(Arrays.asList("g4coins", "g4key", "g4gun"), game.gl(this::rowIds));
        assertFalse(game.gl(() -> GameHarness.visibleTexts(panel)).contains("NEW"));

        long coins = GameState.get().getCoins();
        long keys = GameState.get().getInventory().getAmount("common_key");
        int items = GameState.get().getInventory().items.size;
        collect("g4coins", Strings.get("coins_added"));
        assertEquals(coins + 500, GameState.get().getCoins());
        collect("g4key", Strings.get("inv_sent"));
        assertEquals(keys + 2, GameState.get().getInventory().getAmount("common_key"));
        collect("g4gun", Strings.get("inv_sent"));
        // The gun adds one inventory item, and it is the last one.
        assertEquals(items + 1, GameState.get().getInventory().items.size);
        assertEquals("w_noobgun", GameState.get().getInventory().items.peek().getId());
        // With every gift collected, the panel's only texts are its title, the empty text and the
        // update button, in that order.
        assertEquals(Arrays.asList(Strings.get("gifts"), Strings.get("empty"), Strings.get("update")),
                game.gl(() -> GameHarness.visibleTexts(panel)));
    }

    @Test
    public void giftsNotFromTheServerApplyAtOnce() {
        start();
        // Gifts made in code, with a type but no server document, are collected on the GL thread
        // with no looper or frames in between.
        Gift coins = gift("l4coins", "bitcoin", "coin", 50);
        Gift keys = gift("l4keys", "rare_key", "material", 3);
        game.glRun(() -> {
            GameState.get().addGift(coins);
            GameState.get().addGift(keys);
            GameHarness.click(chest);
        });
        long before = GameState.get().getCoins();
        long keysBefore = GameState.get().getInventory().getAmount("rare_key");
        game.glRun(() -> {
            // Collecting the coin gift adds its 50 coins at once and reloads the list with only
            // the key gift left.
            GameHarness.click(rows().get(0).collectButton);
            assertEquals(before + 50, GameState.get().getCoins());
            assertEquals(Arrays.asList("l4keys"), rowIds());
        });
        // The reloaded list is laid out in the next frame.
        game.glRun(() -> {
            GameHarness.click(rows().get(0).collectButton);
            assertEquals(keysBefore + 3, GameState.get().getInventory().getAmount("rare_key"));
            // The key gift also leaves the stored gift map, and a toast reports it sent to the
            // inventory.
            assertFalse(GameState.get().giftMap.giftOrderedMap.containsKey("l4keys"));
            assertEquals(Strings.get("inv_sent"), GameHarness.visibleTexts(Dialogs.get().getToast()).get(0));
        });
    }

    @Test
    public void aSavedGiftWithoutIdOrCountReadsTheFallbacks() {
        // A saved gift whose map holds no values.
        Gift gift = Gift.serializer.read(new Kryo(), new Input(new byte[] {0}), Gift.class);
        // The fallbacks are a non-empty id and a count of 1.
        assertFalse(gift.giftId.isEmpty());
        assertEquals(1, gift.count);
    }

    /** Launches the game with no gift stored and finds the chest and its panel. */
    private void start() {
        game = new GameHarness();
        game.glRun(() -> {
            // Clears the gifts kept from earlier runs so only this test's gifts appear.
            GameState.get().giftMap.giftOrderedMap.clear();
            chest = GameData.instance.uiRoot.findActor("chest");
            // The first GiftPanel found under uiRoot, nested anywhere.
            panel = all(GameData.instance.uiRoot, GiftPanel.class).get(0);
        });
    }

    /** "get" on the gift's row: its document goes first, then the reward, the gift and its row; a toast. */
    private void collect(String id, String toast) {
        // Balance and item count before the click; right after it the document is already deleted
        // but neither has changed.
        long coins = GameState.get().getCoins();
        int items = GameState.get().getInventory().items.size;
        game.glRun(() -> {
            for (GiftRow row : rows()) {
                if (row.gift.giftId.equals(id)) GameHarness.click(row.collectButton);
            }
        });
        assertFalse(documents().contains(id));
        assertEquals(coins, GameState.get().getCoins());
        assertEquals(items, GameState.get().getInventory().items.size);
        game.idleMain();
        // Once the stored gift is gone, the looper and 100 frames let the row disappear and the
        // toast show.
        game.until(() -> !GameState.get().giftMap.giftOrderedMap.containsKey(id), 5000);
        game.idleMain();
        game.frames(100);
        assertFalse(game.gl(this::rowIds).contains(id));
        assertTrue(game.gl(() -> GameHarness.visibleTexts(Dialogs.get().getToast())).contains(toast));
    }

    private List<GiftRow> rows() {
        // Hidden rows are dropped, so only rows the player sees count.
        List<GiftRow> rows = all(panel, GiftRow.class);
        rows.removeIf(row -> !row.isVisible());
        return rows;
    }

    private List<String> rowIds() {
        List<String> ids = new ArrayList<>();
        for (GiftRow row : rows()) ids.add(row.gift.giftId);
        return ids;
    }

    /**
     * Recursive search that keeps matching actors and also looks inside them when they are groups.
     */
    private static <T> List<T> all(Group group, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Group) found.addAll(all((Group) child, type));
        }
        return found;
    }

    private static Gift gift(String id, String thingId, String type, long count) {
        Gift gift = new Gift();
        gift.giftId = id;
        gift.thingId = thingId;
        gift.type = type;
        gift.count = count;
        return gift;
    }

    /**
     * count is an Object so a test can store a text value as well as a number.
     */
    private static void put(String id, String mail, String thingId, Object count) {
        FirebaseFirestore.getInstance().collection("gifts").document(id)
                .set(Map.of("UID", mail, "thingId", thingId, "count", count, "grade", "1"));
    }

    /**
     * Ids of the gift documents still addressed to the test mail, read with getResult on the query
     * task.
     */
    private static List<String> documents() {
        List<String> ids = new ArrayList<>();
        for (QueryDocumentSnapshot d : FirebaseFirestore.getInstance().collection("gifts").whereEqualTo("UID", MAIL).get().getResult()) {
            ids.add(d.getId());
        }
        return ids;
    }
}
