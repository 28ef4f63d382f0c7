/*
 * Plain data record for one gift, saved through GiftSerializer. isNew marks a gift whose details
 * changed since it was last shown.
 */
package com.bradario.dungeon.gifts;

import com.bradario.dungeon.game.serialization.Serializer;

public class Gift {

    public static Serializer<Gift> serializer = new GiftSerializer();
    public String giftId = "";
    public String userId = "";
    public String thingId = "";
    public long count = 0;
    public int grade = 1;
    public String type = "";
    public boolean isNew = true;

    /**
     * Checks if the gift details match the given gift's.
     */
    public boolean matches(Gift gift) {
        // isNew is left out of the comparison. equals is called on this gift's fields, so they
        // must not be null; their "" defaults keep them non-null.
        return giftId.equals(gift.giftId) &&
                userId.equals(gift.userId) &&
                thingId.equals(gift.thingId) &&
                count == gift.count &&
                grade == gift.grade &&
                type.equals(gift.type);
    }

    /**
     * updating gift details, assigns new isNew when fields are not equal
     *
     * @param gift
     */
    public void updateFrom(Gift gift) {
        // Must run before the fields are copied, since afterwards the two gifts would always
        // match. For example, the same id with count 3 against count 5 sets isNew to true.
        isNew = !matches(gift);
        this.giftId = gift.giftId;
        this.userId = gift.userId;
        this.thingId = gift.thingId;
        this.count = gift.count;
        this.grade = gift.grade;
        this.type = gift.type;
    }

    @Override
    public String toString() {
        return "Gift{" +
                "userId='" + userId + '\'' +
                ", thingId='" + thingId + '\'' +
                ", count=" + count +
                ", grade='" + grade + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

}
