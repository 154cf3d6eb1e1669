package com.application.pokecardex.billing;

import android.text.TextUtils;
import android.util.Base64;

import com.application.pokecardex.util.Consts;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Security-related methods for In-app Billing.
 */
class Security {
    /**
     * The algorithm names are stored as bytes and turned into strings with UTF-8 when used.
     */
    public static final byte[] keyFactoryAlgorithm = new byte[]{82, 83, 65};

    public static final byte[] signatureAlgorithm = new byte[]{83, 72, 65, 49, 119, 105, 116, 104, 82, 83, 65};

    /**
     * Generates a PublicKey instance from a string containing the Base64-encoded public key.
     *
     * @param encodedPublicKey Base64-encoded public key
     * @return PublicKey
     * @throws IOException if the key specification is invalid
     */
    public static PublicKey decodePublicKey(String encodedPublicKey) throws IOException {
        try {
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which is
            // not caught here.
            byte[] decodedKey = Base64.decode(encodedPublicKey, 0);
            KeyFactory keyFactory = KeyFactory.getInstance(new String(keyFactoryAlgorithm, StandardCharsets.UTF_8));
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException exception) {
            // A missing algorithm is a platform fault rather than bad input, so it is rethrown
            // unchecked.
            throw new RuntimeException(exception);
        } catch (InvalidKeySpecException exception) {
            // A malformed key comes back as IOException, which verifyPurchase treats as a failed
            // check.
            throw new IOException(exception);
        }
    }

    /**
     * Verifies that the signature matches the computed
     * signature on the data.  Returns true if the data is correctly signed.
     *
     * @param publicKey    public key to verify with
     * @param signedData   signed data
     * @param signature    Base64-encoded signature
     * @return true if the data and signature match
     */
    public static Boolean verifySignature(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            // A badly encoded signature means the check fails rather than throwing.
            signatureBytes = Base64.decode(signature, 0);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature sig = Signature.getInstance(new String(signatureAlgorithm, StandardCharsets.UTF_8));
            sig.initVerify(publicKey);
            // getBytes() uses the platform default charset, so signedData must encode the same way
            // it did when it was signed.
            sig.update(signedData.getBytes());
            if (!sig.verify(signatureBytes)) {
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            return false;
        }
    }

    /**
     * Verifies that the data was signed with the given signature, using the app's public key.
     *
     * @param signedData the signed string
     * @param signature  the signature for the data
     * @return true if the data and signature match
     */
    public static boolean verifyPurchase(String signedData, String signature) {
        // Missing data, an empty stored key or a missing signature all fail the check at once,
        // without trying to decode anything.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(new String(Consts.publicKey, StandardCharsets.UTF_8)) ||
                TextUtils.isEmpty(signature)) {
            return false;
        } else {
            try {
                PublicKey key = decodePublicKey(new String(Consts.publicKey, StandardCharsets.UTF_8));
                return verifySignature(key, signedData, signature);
            } catch (IOException e) {
                return false;
            }
        }
    }
}
