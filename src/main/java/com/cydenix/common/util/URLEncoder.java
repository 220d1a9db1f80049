/*
 * Percent-encodes a string in the form-encoding style. Letters, digits and - _ . ~ pass through,
 * spaces become '+', and each run of other characters is converted to bytes in a chosen charset
 * and written as %XX with uppercase hex. The static SAFE_CHARS bitmap, filled once at class load,
 * decides which characters are kept. encode wraps encodeWithCharset with DEFAULT_CHARSET. When no
 * character needs changing, the input string itself is returned.
 */
package com.cydenix.common.util;

import java.io.CharArrayWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.BitSet;
import java.util.Objects;

public class URLEncoder {

    // Bitmap for URL Encoding
    public static BitSet SAFE_CHARS = new BitSet(256);
    /**
     * Compared with each kept character in encodeWithCharset so that a space is emitted as '+'.
     */
    public static final int SPACE_CODE = 32;

    static {
        for (int i = 'a'; i <= 'z'; i++) { //97~122
            SAFE_CHARS.set(i);
        }
        for (int i = 'A'; i <= 'Z'; i++) { //65~90
            SAFE_CHARS.set(i);
        }
        for (int i = '0'; i <= '9'; i++) { //48~57
            SAFE_CHARS.set(i);
        }

        SAFE_CHARS.set(' '); /* encoding a space to a + is done  in the encodeWithCharset() method */
        SAFE_CHARS.set('-');
        SAFE_CHARS.set('_');
        SAFE_CHARS.set('.');
        SAFE_CHARS.set('~');
        SAFE_CHARS.set('~');
    }

    /**
     * Mutable default charset name used by encode.
     */
    public static String DEFAULT_CHARSET = "UTF-8";

    private URLEncoder() {
    }

    @Deprecated
    public static String encode(String s) {
        // Stays null, and is returned as null, when DEFAULT_CHARSET names an unknown charset,
        // because the exception is dropped.
        String str = null;
        try {
            str = encodeWithCharset(s, DEFAULT_CHARSET);
        } catch (UnsupportedEncodingException e) {
        }
        return str;
    }

    /**
     * 特殊字符编码方法
     *
     * @param s 编码字符串
     * @param charsetName 编码
     * @return java.lang.String
     */
    public static String encodeWithCharset(String s,String charsetName) throws UnsupportedEncodingException {
        // s.length() is read before anything else, so a null s throws NullPointerException ahead
        // of the charset checks.
        StringBuffer sb = new StringBuffer(s.length());
        CharArrayWriter caw = new CharArrayWriter();
        boolean res = false;
        Objects.requireNonNull(charsetName,"charsetName");
        Charset cs = null;
        // Malformed and unknown charset names both surface as UnsupportedEncodingException.
        try{
            cs = Charset.forName(charsetName);
        }catch (IllegalCharsetNameException e){
            throw new UnsupportedEncodingException(charsetName);
        }catch (UnsupportedCharsetException e){
            throw new UnsupportedEncodingException(charsetName);
        }
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            // BitSet.get returns false for any char above 255, so all non-ASCII text takes the
            // encoding branch.
            if (SAFE_CHARS.get(c)) {
                if (c == SPACE_CODE) {
                    c = '+';
                    res = true;
                }
                sb.append(c);
                i++;
                //带%的编码
            } else {
                // Collects the whole run of consecutive unsafe characters, re-reading c in the
                // loop condition, so the run is converted to bytes in one pass.
                do {
                    caw.write(c);
                    // A high surrogate followed by a low one is kept as a pair, so the charset
                    // encodes one code point instead of two unpaired halves.
                    if (c >= 0xD800 && c <= 0xDBFF) {
                        if ((i + 1) < s.length()) {
                            char d = s.charAt(i + 1);
                            if (d >= 0xDC00 && d <= 0xDFFF) {
                                caw.write(d);
                                i++; //truely write extra surrogate
                            }
                        }
                    }
                    i++;
                } while (i < s.length() && !SAFE_CHARS.get((c = s.charAt(i))));
                caw.flush();
                String str = new String(caw.toCharArray());
                byte[] ba = str.getBytes(cs); //获得原信息的字节数组
                // Each byte yields two hex digits, and masking with 0xF after the shift strips the
                // sign extension of negative bytes. Character.forDigit returns lowercase letters,
                // and subtracting 32 uppercases them. Example: '/' in UTF-8 is byte 0x2F, whose
                // digits '2' and 'f' give %2F.
                for (int j = 0; j < ba.length; j++) {
                    sb.append('%');
                    //此处将编码拼接%，同时拼接当前信息的编码
                    char ch = Character.forDigit((ba[j] >> 4) & 0xF, 16);//转16进制，字符一
                    if (Character.isLetter(ch)) {
                        ch -= 32;
                    }
                    sb.append(ch);//拼接
                    ch = Character.forDigit(ba[j] & 0xF, 16);//转16进制，同上字符二
                    if (Character.isLetter(ch)) {
                        ch -= 32;
                    }
                    sb.append(ch);//拼接
                }
                // Cleared so that the next unsafe run starts from an empty buffer.
                caw.reset();
                res = true;
            }
            //res的变化，对本次编码是否有特殊字符进行判断
        }
        // res stays false only when every character was kept unchanged, in which case sb already
        // equals s.
        return (res) ? sb.toString() : s;
    }

}
