// Stand-in for gdx-pay's Transaction: which product a completed purchase was for.
package com.badlogic.gdx.pay;

public class Transaction {
    private String identifier;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
