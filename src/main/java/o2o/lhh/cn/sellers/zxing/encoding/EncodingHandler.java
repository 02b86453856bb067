/*
 * Turns a string into a Code 128 barcode bitmap. zxing encodes it into a BitMatrix, and each cell
 * is copied into an opaque black or white pixel.
 */
package o2o.lhh.cn.sellers.zxing.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws codes with zxing.
 */
public class EncodingHandler {

    /** A one-dimensional (Code 128) barcode of content, width x height pixels, black on white. */
    public static Bitmap CreateOneDCode(String content, int width, int height) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height);
        // The size is read back from the matrix rather than taken from the arguments, so the
        // bitmap always matches what zxing produced.
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels are stored row by row: (x, y) sits at y*w+x. For example, x=3, y=2, w=100
                // is index 203.
                pixels[y * w + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The stride is w because the array has no padding between rows.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
