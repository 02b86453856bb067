/*
 * Builds the byte chunks for a 58 mm printer label from a TiaomaBean and an optional QR bitmap.
 * getPrintData writes everything through one PrinterWriter58mm and flushes it after each block, so
 * the list holds the blocks in print order. The bitmap is passed on through a temporary JPEG in
 * the app's files directory. Any exception yields an empty list instead of partial data.
 */
package o2o.lhh.cn.sellers.print;

import am.util.printer.PrintDataMaker;
import am.util.printer.PrinterWriter;
import am.util.printer.PrinterWriter58mm;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.management.bean.TiaomaBean;

public class TestPrintDataMaker implements PrintDataMaker {
    private Context context;

    private int width;
    private int height;
    private Bitmap bitmap;
    private TiaomaBean tiaomaBean;

    public TestPrintDataMaker(Context context, int width, int height, Bitmap bitmap, TiaomaBean tiaomaBean) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
        this.tiaomaBean = tiaomaBean;
    }

    @Override
    public List<byte[]> getPrintData(int type) {
        List<byte[]> dataKey = new ArrayList<>();
        try {
            PrinterWriter printerWriter;
                printerWriter = new PrinterWriter58mm(height, width);
            printerWriter.setAlignCenter();
            // The first chunk holds only the centre-alignment command.
            dataKey.add(printerWriter.getDataAndReset());

            printerWriter.setAlignLeft();
            // The name and specification lines are printed left-aligned, each after a fixed label.
            printerWriter.print("\u540d\u79f0\uff1a" + tiaomaBean.getShopBrandName());
            printerWriter.printLineFeed();
            printerWriter.print("\u89c4\u683c\uff1a" + tiaomaBean.getSpecName());
            printerWriter.printLineFeed();
            // Centre alignment is set before this flush so that the image and code that follow
            // print centred.
            printerWriter.setAlignCenter();
            dataKey.add(printerWriter.getDataAndReset());

            if (bitmap != null) {
                String fileName = getExternalFilesDir(context, "Temp")
                        + "tmp_qr.jpg";
                FileOutputStream out = new FileOutputStream(fileName);
                // The bitmap is written as a full-quality JPEG so that getImageByte can load it by
                // path.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                // getImageByte returns the image as a list of byte arrays, which are appended
                // after the text chunks.
                dataKey.addAll(printerWriter.getImageByte(fileName));
            }
            printerWriter.printLineFeed();
            printerWriter.print(tiaomaBean.getShopCode());
            printerWriter.printLineFeed();
            printerWriter.printLineFeed();
            printerWriter.printLineFeed();
            printerWriter.feedPaperCutPartial();
            // The last chunk carries the code, three line feeds and the partial cut, and the
            // writer is closed.
            dataKey.add(printerWriter.getDataAndClose());

            return dataKey;

        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
    /**
     * Uses the app-specific external directory, which getExternalFilesDir can return as null, and
     * otherwise falls back to internal files.
     */
    private static File getExternalFilesDir(Context context, String dir) {
        File file = context.getExternalFilesDir(dir);
        if (file != null) {
            return file;
        } else {
            return context.getFilesDir();
        }
    }
}
