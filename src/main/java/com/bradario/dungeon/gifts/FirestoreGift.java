package com.bradario.dungeon.gifts;

import com.bradario.dungeon.util.CurrencyKeys;
import com.bradario.dungeon.items.ItemCatalog;
import com.bradario.dungeon.game.items.Grades;

import java.util.Map;

/**
 * Gift built from a remote document map. valid stays false unless every field has the expected
 * type and the gift passes all the checks below.
 */
public class FirestoreGift extends Gift {
    public boolean valid = false;

    public FirestoreGift() {
    }

    /**
     * checks if the field count exists and has a valid value
     *
     * @param map the map representing the document fields
     * @return true if the field count exists and has a valid value, otherwise false
     */
    private boolean hasValidCount(Map<String, Object> map) {
        return map.containsKey("count") && map.get("count") != null && map.get("count") instanceof Long;
    }

    /**
     * checks if the field grade exists and has a valid value
     *
     * @param map the map representing the document fields
     * @return true if the field grade exists and has a valid value, otherwise false
     */
    private boolean hasValidGrade(Map<String, Object> map) {
        return map.containsKey("grade") && map.get("grade") != null && map.get("grade") instanceof String;
    }

    /**
     * checks if the field thingId exists and has a valid value
     *
     * @param map the map representing the document fields
     * @return true if the field thingId exists and has a valid value, otherwise false
     */
    private boolean hasValidThingId(Map<String, Object> map) {
        return map.containsKey("thingId") && map.get("thingId") != null && map.get("thingId") instanceof String;
    }

    /**
     * checks if the field uid exists and has a valid value
     *
     * @param map the map representing the document fields
     * @return true if the field uid exists and has a valid value, otherwise false
     */
    private boolean hasValidUid(Map<String, Object> map) {
        return map.containsKey("UID") && map.get("UID") != null && map.get("UID") instanceof String;
    }

    /**
     * checks if the document field exists and has a valid type
     *
     * @param map the map representing the document fields
     * @return true if the field exists and has a valid type of value, otherwise false
     */
    private boolean hasValidFields(Map<String, Object> map) {
        return hasValidUid(map)
                && hasValidThingId(map)
                && hasValidCount(map)
                && hasValidGrade(map);
    }

    @Override
    public String toString() {
        return "FirestoreGift{" +
                "documentId='" + giftId + '\'' +
                ", userId='" + userId + '\'' +
                ", thingId='" + thingId + '\'' +
                ", count=" + count +
                ", grade='" + grade + '\'' +
                ", type='" + type + '\'' +
                ", isValid=" + valid +
                '}';
    }

    private boolean isAmountValid() {
        // A thing must have a count of exactly 1, while materials and coins need a positive count.
        // For example, a coin gift with count 0 is rejected.
        return (type.contains("thing") && count == 1)
                || ((type.contains("material") || type.contains("coin")) && count > 0);
    }

    /**
     * Side effect: non-thing gifts have their grade forced to 1, so a grade in the document is
     * ignored for coins and materials.
     */
    private boolean isGradeValid() {
        if (type.contains("thing")) {
            return Grades.isValid(grade);
        }
        grade = 1;
        return true;
    }

    private boolean isThingKnown() {
        // Any thingId containing "coin" passes without a catalog lookup.
        return thingId.contains("coin") || ItemCatalog.has(thingId);
    }

    /**
     * Order matters here. A thingId containing "coin" is typed as a coin even if it is also a
     * currency key, and anything else unknown becomes a thing.
     */
    private void resolveType() {
        if (thingId.contains("coin")) {
            type = "coin";
        } else if (CurrencyKeys.currencyKeys.contains(thingId, false)) {
            type = "material";
        } else {
            type = "thing";
        }
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * If any field has the wrong type, every field except giftId keeps its default and valid stays
     * false.
     */
    public FirestoreGift(String giftId, Map<String, Object> map) {
        this.giftId = giftId;
        if (hasValidFields(map)) {
            userId = (String) map.get("UID");
            thingId = (String) map.get("thingId");
            count = (Long) map.get("count");
            // grade is validated as a string, so it is parsed here
            grade = Integer.parseInt((String) map.get("grade"));
            // The type must be resolved first, because all three checks read it.
            resolveType();

            // Because of short-circuiting, isGradeValid runs (and may reset grade) only when the
            // thing is known.
            valid = isThingKnown() && isGradeValid() && isAmountValid();
        }
    }
}
