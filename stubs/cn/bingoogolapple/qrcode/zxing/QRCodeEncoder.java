// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode, the fork this app uses): draws a QR code with ZXing (com.google.zxing:core),
// with an optional logo in the middle.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeEncoder {

    /** Must not run on the main thread; null when the content cannot be encoded. */
    public static Bitmap syncEncodeQRCode(String content, int size, int foregroundColor, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? foregroundColor : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return addLogoToQRCode(bitmap, logo);
        } catch (Exception e) {
            return null;
        }
    }

    /** Puts the logo, scaled to a fifth of the code's width, over the middle of the code. */
    private static Bitmap addLogoToQRCode(Bitmap src, Bitmap logo) {
        if (src == null || logo == null || logo.getWidth() <= 0 || logo.getHeight() <= 0) {
            return src;
        }
        int size = src.getWidth();
        int logoW = logo.getWidth();
        int logoH = logo.getHeight();
        int drawW = Math.max(1, size / 5);
        int drawH = Math.max(1, Math.round(drawW * (float) logoH / logoW));
        int[] logoPixels = new int[logoW * logoH];
        logo.getPixels(logoPixels, 0, logoW, 0, 0, logoW, logoH);
        int[] pixels = new int[size * src.getHeight()];
        src.getPixels(pixels, 0, size, 0, 0, size, src.getHeight());
        int left = (size - drawW) / 2;
        int top = (src.getHeight() - drawH) / 2;
        for (int y = 0; y < drawH && top + y < src.getHeight(); y++) {
            for (int x = 0; x < drawW; x++) {
                int l = logoPixels[(y * logoH / drawH) * logoW + x * logoW / drawW];
                int i = (top + y) * size + left + x;
                pixels[i] = blend(l, pixels[i]);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, src.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, src.getHeight());
        return bitmap;
    }

    private static int blend(int over, int under) {
        int a = Color.alpha(over);
        int r = (Color.red(over) * a + Color.red(under) * (255 - a)) / 255;
        int g = (Color.green(over) * a + Color.green(under) * (255 - a)) / 255;
        int b = (Color.blue(over) * a + Color.blue(under) * (255 - a)) / 255;
        return Color.rgb(r, g, b);
    }
}
