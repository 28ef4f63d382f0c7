// Stand-in for gdx-pay's PurchaseManagerConfig: the offers a store sells.
package com.badlogic.gdx.pay;

import java.util.HashMap;
import java.util.Map;

public class PurchaseManagerConfig {
    private final Map<String, Offer> offers = new HashMap<>();

    public void addOffer(Offer offer) {
        offers.put(offer.getIdentifier(), offer);
    }

    /** The offer with that identifier, or null. */
    public Offer getOffer(String identifier) {
        return offers.get(identifier);
    }
}
