// Stand-in for gdx-pay's Information: what the store tells about a product (its localized price).
package com.badlogic.gdx.pay;

public class Information {
    /** Answered for a product the store knows nothing about. */
    public static final Information UNAVAILABLE = new Information(null);

    private final String localPricing;

    public Information(String localPricing) {
        this.localPricing = localPricing;
    }

    public String getLocalPricing() {
        return localPricing;
    }
}
