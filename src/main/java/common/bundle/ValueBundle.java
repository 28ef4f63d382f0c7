/*
 * Collects typed parameters for an analytics event through chained put calls that each return the
 * same bundle, exposes every per-type map through its getter, and flattens them all into one JSON
 * object in toString. The class itself only offers put methods for strings, ints, longs and
 * booleans; the char-sequence, char, float and double maps can only be filled by writing into the
 * maps the getters return.
 */
package common.bundle;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters of an analytics event, kept in one map per value type. Each map keeps the order its
 * keys were put in.
 */
public class ValueBundle {
    /**
     * One insertion-ordered map per value type, so a reader such as toString sees keys in the
     * order they were put within each type.
     */
    private final Map<String, CharSequence> charSequences = new LinkedHashMap<>();
    private final Map<String, String> strings = new LinkedHashMap<>();
    private final Map<String, Character> chars = new LinkedHashMap<>();
    private final Map<String, Integer> ints = new LinkedHashMap<>();
    private final Map<String, Long> longs = new LinkedHashMap<>();
    private final Map<String, Float> floats = new LinkedHashMap<>();
    private final Map<String, Double> doubles = new LinkedHashMap<>();
    private final Map<String, Boolean> booleans = new LinkedHashMap<>();

    /**
     * Putting an existing key again replaces its value but keeps its first position in the map.
     */
    public ValueBundle putString(String key, String value) {
        strings.put(key, value);
        return this;
    }

    public ValueBundle putInt(String key, int value) {
        ints.put(key, value);
        return this;
    }

    public ValueBundle putLong(String key, long value) {
        longs.put(key, value);
        return this;
    }

    public ValueBundle putBoolean(String key, boolean value) {
        booleans.put(key, value);
        return this;
    }

    /**
     * Each getter hands out the live map, not a copy, so changes through it show up in the bundle
     * and in toString.
     */
    public Map<String, CharSequence> getCharSequences() {
        return charSequences;
    }

    public Map<String, String> getStrings() {
        return strings;
    }

    public Map<String, Character> getChars() {
        return chars;
    }

    public Map<String, Integer> getInts() {
        return ints;
    }

    public Map<String, Long> getLongs() {
        return longs;
    }

    public Map<String, Float> getFloats() {
        return floats;
    }

    public Map<String, Double> getDoubles() {
        return doubles;
    }

    public Map<String, Boolean> getBooleans() {
        return booleans;
    }

    /**
     * All entries as one JSON object, in the type order AnalyticsTracker copies them, e.g.
     * {"cause":"nothing","level":3,"sound":true}.
     */
    @Override
    public String toString() {
        // Merges the maps in a fixed type order; a key used under two types appears once, at its
        // first place, with the later type's value, e.g. putString("level","3") then
        // putInt("level",3) gives "level":3.
        Map<String, Object> all = new LinkedHashMap<>();
        all.putAll(charSequences);
        all.putAll(strings);
        all.putAll(chars);
        all.putAll(ints);
        all.putAll(longs);
        all.putAll(floats);
        all.putAll(doubles);
        all.putAll(booleans);
        return new JSONObject(all).toString();
    }
}
