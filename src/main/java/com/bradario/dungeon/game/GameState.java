package com.bradario.dungeon.game;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.core.shop.Chest.PurchaseObserverBase;
import com.bradario.dungeon.core.upgrades.UpgradeItem;
import com.bradario.dungeon.core.upgrades.UpgradeStore;
import com.bradario.dungeon.game.items.Item;
import com.bradario.dungeon.game.serialization.Serializer;
import com.bradario.dungeon.game.windows.Chest;
import com.bradario.dungeon.gifts.Gift;
import com.bradario.dungeon.gifts.GiftMap;
import com.bradario.dungeon.logic.SaveData;
import com.bradario.dungeon.util.PlatformBridge;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import common.bundle.ValueBundle;

/**
 * The player's state: the inventory (coins are its "bitcoin" amount), the gifts, the profile's
 * ability upgrades and the battle count. There is one live state; load() reads saved bytes into
 * it, so screens that hold it or its parts show the loaded values.
 */
public class GameState {
    private static final String COINS = "bitcoin";
    private static GameState instance;

    public GiftMap giftMap = new GiftMap();
    public Chest inventory = new Chest();
    public Tracker tracker = new Tracker();
    /**
     * Battles started; BattleCounter counts them here so the count is saved.
     */
    public int battleCount;
    private final Profile profile = new Profile();
    private final Purchases purchases = new Purchases();
    private final Array<SaveData> saveData = new Array<>();

    /**
     * The live state; on first launch a fresh one.
     */
    public static GameState get() {
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }

    public static void load(byte[] bytes) {
        kryo().readObject(new Input(bytes), GameState.class);
    }

    public static byte[] toBytes() {
        Output output = new Output(1024, -1);
        kryo().writeObject(output, get());
        return output.toBytes();
    }

    /**
     * Writes the state through every registered SaveData.
     */
    public static void saveAll() {
        byte[] bytes = toBytes();
        for (SaveData data : get().saveData) {
            data.write(bytes);
        }
    }

    /**
     * Gifts keep their own serializers; a FirestoreGift, which must still be collected through
     * the server, is stored field by field so it comes back as one.
     */
    private static Kryo kryo() {
        Kryo kryo = new Kryo();
        kryo.register(Gift.class, Gift.serializer);
        kryo.register(GiftMap.class, GiftMap.serializer);
        kryo.register(GameState.class, new StateSerializer());
        return kryo;
    }

    /**
     * Nothing in the state depends on whether this is the first launch.
     */
    public void setFirstLaunch(boolean firstLaunch) {
    }

    public void register(SaveData data) {
        saveData.add(data);
    }

    public void unregister(SaveData data) {
        saveData.removeValue(data, true);
    }

    /**
     * Ready once there is a SaveData to save it through.
     */
    public boolean isReady() {
        return saveData.size > 0;
    }

    public void addCoins(long coins) {
        inventory.addAmount(COINS, coins);
    }

    public long getCoins() {
        return inventory.getAmount(COINS);
    }

    public void addGift(Gift gift) {
        giftMap.addGift(gift);
    }

    public void removeGift(Gift gift) {
        giftMap.removeGift(gift);
    }

    public Chest getInventory() {
        return inventory;
    }

    public Profile getProfile() {
        return profile;
    }

    public Purchases getPurchases() {
        return purchases;
    }

    public boolean canAfford(long coins) {
        return getCoins() >= coins;
    }

    /**
     * Takes the coins if the player has enough.
     */
    public boolean canSpend(long coins) {
        if (!canAfford(coins)) {
            return false;
        }
        addCoins(-coins);
        return true;
    }

    /**
     * The hero's level: 1 plus every level bought for the abilities.
     */
    public int getLevel() {
        return 1 + (int) profile.getProgress();
    }

    public static class Profile {
        public UpgradeStore upgrades = new UpgradeStore();

        /**
         * Raises the ability one level; false when it is already at its highest.
         */
        public boolean upgrade(String abilityId) {
            UpgradeItem item = upgrades.getItems().get(abilityId);
            if (!item.isAvailable()) {
                return false;
            }
            item.setLevel(item.getLevel() + 1);
            return true;
        }

        /**
         * The sum of the abilities' levels.
         */
        public float getProgress() {
            int levels = 0;
            for (int i = 0; i < upgrades.getItems().size; i++) {
                levels += upgrades.getItemAt(i).getLevel();
            }
            return levels;
        }
    }

    /**
     * Tells its observers of purchases that went through (billing calls notifyPurchase).
     */
    public static class Purchases {
        private final Array<PurchaseObserverBase> observers = new Array<>();

        public void addObserver(PurchaseObserverBase observer) {
            observers.add(observer);
        }

        public void removeObserver(PurchaseObserverBase observer) {
            observers.removeValue(observer, true);
        }

        public void notifyPurchase(String item, int quantity) {
            for (PurchaseObserverBase observer : new Array<>(observers)) {
                observer.onPurchase(item, quantity);
            }
        }
    }

    /**
     * Sends game events to the analytics trackers.
     */
    public static class Tracker {
        public void track(String event) {
            PlatformBridge.trackEvent(event, new ValueBundle());
        }
    }

    /**
     * Stores the saved fields by name and reads them into the live state.
     */
    static final class StateSerializer extends Serializer<GameState> {
        public void write(Kryo kryo, Output output, GameState state) {
            UpgradeStore upgrades = state.profile.upgrades;
            OrderedMap<String, Integer> levels = new OrderedMap<>();
            for (int i = 0; i < upgrades.getItems().size; i++) {
                levels.put(upgrades.getItemAt(i).getId(), upgrades.getItemAt(i).getLevel());
            }
            setMap(new OrderedMap<String, Object>());
            putValue("amounts", state.inventory.amounts);
            putValue("items", state.inventory.items);
            putValue("levels", levels);
            putValue("bought", upgrades.getBoughtCount());
            putValue("battles", state.battleCount);
            putValue("giftMap", state.giftMap);
            writeMap(kryo, output);
        }

        @SuppressWarnings("unchecked")
        public GameState read(Kryo kryo, Input input, Class<GameState> cls) {
            readMap(kryo, input);
            GameState state = get();
            state.inventory.amounts = (OrderedMap<String, Long>) readValue(OrderedMap.class, "amounts", new OrderedMap<String, Long>());
            state.inventory.items = (Array<Item>) readValue(Array.class, "items", new Array<Item>());
            OrderedMap<String, Integer> levels = (OrderedMap<String, Integer>) readValue(OrderedMap.class, "levels", new OrderedMap<String, Integer>());
            UpgradeStore upgrades = state.profile.upgrades;
            for (int i = 0; i < upgrades.getItems().size; i++) {
                UpgradeItem item = upgrades.getItemAt(i);
                item.setLevel(levels.get(item.getId(), 0));
            }
            upgrades.setBoughtCount((Integer) readValue(Integer.class, "bought", 0));
            state.battleCount = (Integer) readValue(Integer.class, "battles", 0);
            state.giftMap = (GiftMap) readValue(GiftMap.class, "giftMap", new GiftMap());
            return state;
        }
    }
}
