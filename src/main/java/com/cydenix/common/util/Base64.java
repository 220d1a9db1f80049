/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes such text back, using the
 * A–Z, a–z, 0–9, '+', '/' alphabet. encode turns each 3 input bytes into 4 characters. decode goes
 * through decodeToStream, which packs 4 characters into a 24-bit value and writes up to 3 bytes
 * into a ByteArrayOutputStream.
 */
package com.cydenix.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64 {
    private final static char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    /**
     * Maps one character to its 6-bit value; '=' maps to 0 so padding adds no bits, and any other
     * character throws RuntimeException.
     */
    private static int decodeChar(char c) {
        if (c >= 'A' && c <= 'Z') {
            return c - 'A';
        } else if (c >= 'a' && c <= 'z') {
            return c - 'a' + 26;
        } else if (c >= '0' && c <= '9') {
            return c - '0' + 26 + 26;
        } else if (c == '+') {
            return 62;
        } else if (c == '/') {
            return 63;
        } else if (c == '=') {
            return 0;
        } else {
            throw new RuntimeException("unexpected code: " + c);
        }
    }

    public static byte[] decode(String s) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decodeToStream(s, bos);
        } catch (IOException e) {
            // Rethrown unchecked, so decode declares no exceptions.
            throw new RuntimeException();
        }
        byte[] decodedBytes = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }
        return decodedBytes;
    }

    private static void decodeToStream(String s, OutputStream out) throws IOException {
        int i = 0;
        int len = s.length();
        while (true) {
            while (i < len && s.charAt(i) <= ' ') i++;
            // Whitespace and control characters, up to ' ', are skipped only between 4-character
            // groups, not inside one.
            if (i == len) break;
            // Example "TQ==": T is 19 and Q is 16, so tri = 19<<18 + 16<<12 = 5046272, and (tri >>
            // 16) & 255 = 77 is the one byte written before the '=' in third place stops decoding.
            int tri = (decodeChar(s.charAt(i)) << 18) + (decodeChar(s.charAt(i + 1)) << 12)
                    + (decodeChar(s.charAt(i + 2)) << 6) + decodeChar(s.charAt(i + 3));
            out.write((tri >> 16) & 255);
            // A '=' ends the input: in third place one byte of the group is kept, in fourth place
            // two.
            if (s.charAt(i + 2) == '=') break;
            out.write((tri >> 8) & 255);
            if (s.charAt(i + 3) == '=') break;
            out.write(tri & 255);
            i += 4;
        }
    }

    /**
     * Encodes a byte array into BASE64
     *
     * @param in an array containing the data bytes to be encoded
     * @return A String with the encoded bytes
     */
    public static String encode(byte[] in) {
        int iLen = in.length;
        // Only a starting capacity; the encoded text is about 4/3 of the input length.
        int oDataLen = iLen * 3 / 2;
        StringBuffer out = new StringBuffer(oDataLen);
        int iEnd = 0 + iLen;
        int i = 0;
        while (i <= iEnd - 3) {
            // & 0xff turns each signed byte into 0–255, so the shifts below see no sign bits.
            int i0 = in[i++] & 0xff;
            int i1 = in[i++] & 0xff;
            int i2 = in[i++] & 0xff;
            // Example "Man" (77, 97, 110): o0 = 19, o1 = (1<<4)|6 = 22, o2 = (1<<2)|1 = 5, o3 =
            // 46, giving "TWFu".
            int o0 = i0 >> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >> 6);
            int o3 = i2 & 0x3F;
            out.append(ALPHABET[o0]);
            out.append(ALPHABET[o1]);
            out.append(ALPHABET[o2]);
            out.append(ALPHABET[o3]);
        }
        // Two bytes left fill three characters plus one '='; a single byte left fills two
        // characters plus "==".
        if (i == iEnd - 2) {
            int i0 = in[i++] & 0xff;
            int i1 = in[i++] & 0xff;
            int o0 = i0 >> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >> 4);
            int o2 = ((i1 & 0xf) << 2);
            out.append(ALPHABET[o0]);
            out.append(ALPHABET[o1]);
            out.append(ALPHABET[o2]);
            out.append("=");
        } else if (i == iEnd - 1) {
            int i0 = in[i++] & 0xff;
            int o0 = i0 >> 2;
            int o1 = ((i0 & 3) << 4);
            out.append(ALPHABET[o0]);
            out.append(ALPHABET[o1]);
            out.append("==");
        }
        return out.toString();
    }
}
