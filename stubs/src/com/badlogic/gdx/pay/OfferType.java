// Stand-in for gdx-pay's OfferType (the type the app sells).
package com.badlogic.gdx.pay;

public enum OfferType {
    CONSUMABLE
}
