/*
 * Stand-in for the receipt-printer helper library (am.util.printer), which no registry serves:
 * writes ESC/POS commands (alignment, GBK text, line feeds, raster images, paper cut) into a buffer.
 */
package am.util.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class PrinterWriter {
    private final int parting;
    private final int width;
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    /** parting: rows of an image sent in one piece; width: widest image in dots. */
    public PrinterWriter(int parting, int width) {
        this.parting = parting > 0 ? parting : 255;
        this.width = Math.min(width, getPaperWidth());
    }

    /** Printable width of the paper in dots. */
    protected abstract int getPaperWidth();

    public void setAlignLeft() throws IOException {
        buffer.write(new byte[]{0x1B, 0x61, 0});
    }

    public void setAlignCenter() throws IOException {
        buffer.write(new byte[]{0x1B, 0x61, 1});
    }

    public void print(String text) throws IOException {
        buffer.write(text.getBytes("GBK"));
    }

    public void printLineFeed() throws IOException {
        buffer.write(0x0A);
    }

    public void feedPaperCutPartial() throws IOException {
        buffer.write(new byte[]{0x1D, 0x56, 0x42, 0});
    }

    public byte[] getDataAndReset() {
        byte[] data = buffer.toByteArray();
        buffer.reset();
        return data;
    }

    public byte[] getDataAndClose() throws IOException {
        byte[] data = buffer.toByteArray();
        buffer.close();
        buffer = null;
        return data;
    }

    /** The image in the file, scaled to the width, as GS v 0 raster pieces of at most parting rows. */
    public List<byte[]> getImageByte(String path) {
        List<byte[]> out = new ArrayList<>();
        Bitmap image = BitmapFactory.decodeFile(path);
        if (image == null) {
            return out;
        }
        int w = Math.min(width, image.getWidth());
        int h = Math.max(1, image.getHeight() * w / image.getWidth());
        image = Bitmap.createScaledBitmap(image, w, h, true);
        int bytesPerRow = (w + 7) / 8;
        for (int top = 0; top < h; top += parting) {
            int rows = Math.min(parting, h - top);
            byte[] piece = new byte[8 + bytesPerRow * rows];
            byte[] head = {0x1D, 0x76, 0x30, 0, (byte) bytesPerRow, (byte) (bytesPerRow >> 8), (byte) rows, (byte) (rows >> 8)};
            System.arraycopy(head, 0, piece, 0, 8);
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < w; x++) {
                    int c = image.getPixel(x, top + y);
                    int grey = ((c >> 16 & 0xFF) * 30 + (c >> 8 & 0xFF) * 59 + (c & 0xFF) * 11) / 100;
                    if ((c >>> 24) > 127 && grey < 128) {
                        piece[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                    }
                }
            }
            out.add(piece);
        }
        return out;
    }
}
