/*
 * Encrypts a string with a fixed RSA public key, stored as Base64 X.509 data, and returns the
 * ciphertext as one-line Base64, or an empty string if any step throws.
 */
package com.cydenix.invoice.ui.mailbox;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    /**
     * With PKCS#1 padding the UTF-8 plaintext must be at least 11 bytes shorter than the key
     * modulus, otherwise doFinal throws and the caller gets "".
     */
    public static final String TRANSFORMATION = "RSA/None/PKCS1Padding";

    public static final String PUBLIC_KEY_BASE64 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDECRZTCqkFpjeTOwHpx0qVwBFk\n" +
            "Z7bcAEZbQDu/hyQeKGE56244MaK4usMtZlBVkWqYBHLz7h4mHRl11DzxlcvnRX7M\n" +
            "53REaXvWuUSI7euVAmY7DhZT5RgpwPyLbt4GRtIXsCxqeWiBA12foECvvPyGAkCz\n" +
            "xkqKA6WDfRj0MbLhMwIDAQAB";

    public static String encryptByPublicKey(String data) {
        try {
            // The key text holds line breaks; decoding with DEFAULT skips them.
            byte[] keyBytes = Base64.decode(PUBLIC_KEY_BASE64, Base64.DEFAULT);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey publicK = (RSAPublicKey) keyFactory.generatePublic(x509KeySpec);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicK);
            byte[] bytes = cipher.doFinal(data.getBytes("UTF-8"));
            // NO_WRAP keeps the result on a single line with no trailing newline.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }
}
