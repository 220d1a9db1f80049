/*
 * Computes SHA-1 digests and provides toHex, which MD5 also uses to turn digest bytes into
 * lower-case hex text.
 */
package com.cydenix.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 摘要
 */
public class Sha1 {

    /**
     * Lower-case hex SHA-1 of the bytes.
     */
    public String digest(byte[] data) {
        try {
            // digest is an instance method, so callers need a Sha1 object, while toHex is static.
            return toHex(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte is split into its high and low nibble, and & 0xF removes sign extension.
            // For example, byte -1 (0xFF) gives 'f','f', and 0x0A gives '0','a'.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
