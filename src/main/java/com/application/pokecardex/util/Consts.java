package com.application.pokecardex.util;

/**
 * Values the billing code reads.
 */
public final class Consts {

    /**
     * Public key that signs the store's purchase data (UTF-8 bytes of its Base64 form). It is
     * empty here, so billing/Security.verifyPurchase refuses every purchase.
     */
    public static final byte[] publicKey = new byte[0];

    /**
     * Holds constants only, so the class is never instantiated.
     */
    private Consts() {
    }
}
