// Stand-in for gdx-pay's Offer: a product identifier.
package com.badlogic.gdx.pay;

public class Offer {
    private String identifier;

    /** Only consumables are sold; nothing reads the type back. */
    public Offer setType(OfferType type) {
        return this;
    }

    public Offer setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public String getIdentifier() {
        return identifier;
    }
}
