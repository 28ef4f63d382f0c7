package com.bradario.dungeon.game.serialization;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

/**
 * Kryo serializer that stores an object as named values: write puts the fields into a map under
 * their names and writes the map, read reads the map back and takes each field by name, with a
 * fallback for a name the bytes do not hold.
 */
public abstract class Serializer<T> extends com.esotericsoftware.kryo.Serializer<T> {
    private OrderedMap<String, Object> map;

    public void setMap(OrderedMap<String, Object> map) {
        this.map = map;
    }

    public void putValue(String key, Object value) {
        map.put(key, value);
    }

    /**
     * Writes the number of values, then each name followed by its value with its class.
     */
    public void writeMap(Kryo kryo, Output output) {
        OrderedMap<String, Object> values = map;
        Array<String> keys = values.orderedKeys();
        output.writeInt(keys.size, true);
        for (int i = 0; i < keys.size; i++) {
            output.writeString(keys.get(i));
            kryo.writeClassAndObject(output, values.get(keys.get(i)));
        }
    }

    public void readMap(Kryo kryo, Input input) {
        OrderedMap<String, Object> values = new OrderedMap<>();
        int size = input.readInt(true);
        for (int i = 0; i < size; i++) {
            String key = input.readString();
            values.put(key, kryo.readClassAndObject(input));
        }
        map = values;
    }

    /**
     * The value read under key, or defaultValue when there is none. type is the class the caller
     * casts the answer to.
     */
    public Object readValue(Class type, String key, Object defaultValue) {
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
}
