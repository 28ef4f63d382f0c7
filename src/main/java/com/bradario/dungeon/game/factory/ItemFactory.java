/*
 * Makes inventory items through a chained builder: builder() returns a fresh Builder, id and grade
 * set its fields, and build() passes them to the Item constructor.
 */
package com.bradario.dungeon.game.factory;

import com.bradario.dungeon.game.items.Item;

public final class ItemFactory {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects an item's id and grade (1 unless set) and builds the item.
     */
    public static final class Builder {
        private String id;
        private int grade = 1;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder grade(int grade) {
            this.grade = grade;
            return this;
        }

        public Item build() {
            // An id never set reaches the Item as null, and the grade is passed as given, without
            // a check against the Grades range.
            return new Item(id, grade);
        }
    }
}
