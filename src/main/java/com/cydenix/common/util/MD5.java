/*
 * Hashes text with MD5 and formats the 16-byte digest through Sha1.toHex, giving 32 lower-case hex
 * characters.
 */
package com.cydenix.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5 {

    /**
     * Lower-case hex MD5 of the UTF-8 text; null gives "".
     */
    public static String encode(String text) {
        if (text == null) return "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return Sha1.toHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch wraps a checked exception that
            // should not occur.
            throw new IllegalStateException(e);
        }
    }
}
