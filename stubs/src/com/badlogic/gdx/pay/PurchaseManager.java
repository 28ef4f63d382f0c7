// Stand-in for gdx-pay's PurchaseManager (the members the app uses).
package com.badlogic.gdx.pay;

public interface PurchaseManager {
    void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation);

    Information getInformation(String identifier);

    void purchase(String identifier);

    void dispose();
}
