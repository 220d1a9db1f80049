/*
 * Computes a CRC with the 0x8005 polynomial over a string's UTF-8 bytes and wraps the string plus
 * its checksum in Base64 between "$01" and " $" markers. The running checksum lives in the crc
 * field of an instance and is never reset, so each payload needs a new instance.
 */
package com.cydenix.base.util;

import com.cydenix.common.util.Base64;
import com.blankj.utilcode.utils.LogUtils;

import java.io.UnsupportedEncodingException;

public class Crc16Util {

    /**
     * Running 16-bit remainder; it starts at zero and accumulates across every updateCrc call on
     * this instance.
     */
    public int crc = 0x0000;

    public int polinomial = 0x8005;

    /**
     * Returns null when the UTF-8 bytes cannot be obtained.
     */
    public static String encodeBase64(String content){
        byte[] contentByte = null;
        try
        {
            contentByte = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        String base64 = null;
        if(contentByte!=null){
            Base64 base64Orc = new Base64();
            base64 = base64Orc.encode(contentByte);
        }
        return base64;
    }

    //base64解码
    public static String decodeBase64(String content){
        String str = null;
        if (content != null)
        {
            Base64 decoder = new Base64();
            try
            {
                byte[] b = decoder.decode(content);

                // 解码
                str = new String(b,"UTF-8");

            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return str;
    }

    public String wrapWithCrc16(String content){
        try {
            byte[] contentByte = content.getBytes("UTF-8");
            int count = contentByte.length;
            for (int i = 0; i < count; i++) {
                this.updateCrc(contentByte[i]);
            }
            // Two zero bytes push the last 16 message bits through the register so the remainder
            // covers all of them.
            this.updateCrc((byte) 0x00);
            this.updateCrc((byte) 0x00);
            // Pads to four hex digits, e.g. 0x1a becomes "001a", which toUpperCase below turns
            // into "001A".
            String crcStr = String.format("%04x", this.crc);
            System.out.println(Integer.toHexString(this.crc));
            String result = "$01"+encodeBase64(content+crcStr.toUpperCase())+" $";
            LogUtils.e("xxxx--二维码-"+result);
            return result;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public void updateCrc(byte b)  {
        int t = b;
        int tempCrc = 0x0000;
        // Feeds the byte most significant bit first: each round shifts the register left, brings
        // in bit 7 of t, and XORs in the polynomial when the bit shifted out (bit 15 of tempCrc)
        // was set.
        for (int j = 0; j < 8; j++) {
            tempCrc = this.crc;
            this.crc = (this.crc << 1)&0xffff;
            this.crc = this.crc^((t&0x80)>>7);
            if (((tempCrc&0x8000))==0x8000) {
                this.crc = (this.crc^this.polinomial);
            }
            t = (t << 1);

            this.crc &= 0xffff;
        }
    }
}
