// Stand-in for gdx-pay's PurchaseObserver (the callbacks the stand-in store makes).
package com.badlogic.gdx.pay;

public interface PurchaseObserver {
    void handleInstall();

    void handlePurchase(Transaction transaction);

    void handlePurchaseError(Throwable e);

    void handlePurchaseCanceled();
}
