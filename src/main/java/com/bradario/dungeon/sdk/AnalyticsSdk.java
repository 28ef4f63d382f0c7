package com.bradario.dungeon.sdk;

import android.app.Activity;

import com.bradario.dungeon.logic.ServerConfig;

import java.util.HashMap;

/**
 * The remote config the game reads through ServerConfig. It answers from the properties
 * AndroidLauncher hands over in initServices.
 */
public class AnalyticsSdk implements ServerConfig {
    private HashMap<String, Object> properties;

    public AnalyticsSdk(Activity activity) {
    }

    /**
     * Starts with no values until setProperties hands some over.
     */
    public void initialize() {
        properties = new HashMap<>();
    }

    /**
     * A key given again replaces its earlier value.
     */
    public void setProperties(HashMap<String, Object> properties) {
        this.properties.putAll(properties);
    }

    /**
     * Number values narrowed or widened to long; 0 for a key with no value, as remote configs
     * answer.
     */
    @Override
    public long getLong(String key) {
        Object value = properties.get(key);
        return value == null ? 0 : ((Number) value).longValue();
    }
}
