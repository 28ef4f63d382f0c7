package com.bradario.dungeon.data.model;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * Message id to (language code to text). translations stays null until the builder sets it.
 */
public class TranslationBundle {
    public ObjectMap<String, ObjectMap<String, String>> translations;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
