package com.cydenix.common.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密
 */
public class RSAUtil {

    /** PKCS#1 v1.5 padding takes 11 bytes of each block. */
    private static final int PADDING = 11;

    /**
     * Encrypts the UTF-8 text with the Base64 X.509 public key (RSA/ECB/PKCS1Padding), block by
     * block for text longer than one block, and returns the cipher text in Base64.
     */
    public static String encrypt(String data, String publicKey) throws Exception {
        // Each doFinal below resets the cipher to its initialised state, so one init serves every
        // block.
        byte[] keyBytes = Base64.decode(publicKey);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // The largest plain block PKCS#1 v1.5 accepts: a 2048-bit key gives 256 - 11 = 245 bytes,
        // and each block encrypts to 256 bytes.
        int blockSize = ((java.security.interfaces.RSAPublicKey) key).getModulus().bitLength() / 8 - PADDING;
        byte[] input = data.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Empty text runs no block, so the result is the encoding of zero bytes.
        for (int offset = 0; offset < input.length; offset += blockSize) {
            out.write(cipher.doFinal(input, offset, Math.min(blockSize, input.length - offset)));
        }
        return Base64.encode(out.toByteArray());
    }
}
