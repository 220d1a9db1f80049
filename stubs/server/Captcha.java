// Stand-in for the app's back end (which can't be had): draws the image captcha that
// v1/user/getCaptcha hands out, as a small PNG with the digits on it (plain JDK, no AWT).
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Captcha {

    /** 5x7 digits, one row per entry, the high bit of 5 on the left. */
    private static final int[][] DIGITS = {
            {14, 17, 19, 21, 25, 17, 14}, {4, 12, 4, 4, 4, 4, 14}, {14, 17, 1, 2, 4, 8, 31},
            {31, 2, 4, 2, 1, 17, 14}, {2, 6, 10, 18, 31, 2, 2}, {31, 16, 30, 1, 1, 17, 14},
            {6, 8, 16, 30, 17, 17, 14}, {31, 1, 2, 4, 8, 8, 8}, {14, 17, 17, 14, 17, 17, 14},
            {14, 17, 17, 15, 1, 2, 12}};
    private static final int SCALE = 4;

    private Captcha() {
    }

    /** A PNG of the digits, dark on light, 4 px per font dot. */
    static byte[] png(String digits) {
        int cell = 7 * SCALE, w = digits.length() * cell + 2 * SCALE, h = 9 * SCALE;
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0; y < h; y++) {
            int row = y * (1 + 3 * w); // each row starts with filter type 0
            for (int x = 0; x < w; x++) {
                boolean ink = false;
                int i = (x - SCALE) / cell, cx = (x - SCALE) % cell / SCALE, cy = y / SCALE - 1;
                if (x >= SCALE && i < digits.length() && cx < 5 && cy >= 0 && cy < 7) {
                    ink = (DIGITS[digits.charAt(i) - '0'][cy] >> (4 - cx) & 1) == 1;
                }
                int p = row + 1 + 3 * x;
                raw[p] = (byte) (ink ? 0x20 : 0xF0);
                raw[p + 1] = (byte) (ink ? 0x40 : 0xF0);
                raw[p + 2] = (byte) (ink ? 0x90 : 0xE8);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        ihdr[8] = 8; // bit depth
        ihdr[9] = 2; // RGB
        chunk(out, "IHDR", ihdr);
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
