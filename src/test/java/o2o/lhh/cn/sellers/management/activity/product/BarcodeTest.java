/*
 * Drives the barcode label screens on a fresh install. A shop with stock is seeded through
 * StockTest, the list screen is polled until its rows appear, and then codes are selected and
 * saved as label images. The saved files are found under external storage and matched to the media
 * broadcast. Tapping a row's image opens a single-label viewer that shows the code, draws it as a
 * bitmap and can save it to the pictures folder. A spec holding a slash must still give one saved
 * file.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;

/** Barcode labels (条码管理): the shop's codes listed, chosen and saved as images, one shown as a barcode. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void codesListedChosenAndShown() {
        // A copy of the stocked product gets a new specId and an empty shopCode, to check that a
        // product without a code is not listed.
        JSONObject product = StockTest.shopWithStock("氯氰菊酯", 1, 5);
        JSONObject uncoded = new JSONObject();
        uncoded.putAll(product);
        uncoded.remove("id");
        uncoded.put("specId", StockTest.store.newId());
        uncoded.put("shopCode", "");
        StockTest.store.insert("shopBrands", uncoded);

        TiaoMaListActivity codes = Robolectric.buildActivity(TiaoMaListActivity.class).setup().get();
        RecyclerView list = codes.findViewById(R.id.recycler_view);
        // One row, though the store holds two products, so the uncoded copy is left out.
        TestApp.waitFor(() -> list.getChildCount() == 1);
        String row = TestApp.screen(list);
        assertTrue(row, row.contains("氯氰菊酯") && row.contains("规格: 100ml") && row.contains("条码: " + product.getString("shopCode")));
        // Selecting all puts the count of chosen codes in the save button's label, (1) here.
        codes.findViewById(R.id.imgSelect).performClick();
        assertEquals("生成条码标签并保存在相册 (1)", TestApp.screen(codes.findViewById(R.id.tvCount)).trim());
        // Permission is granted before the save tap, which writes the label files to external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        codes.findViewById(R.id.tvCount).performClick();
        // One selected code gives exactly one label file in DCIM/Camera.
        File[] labels = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera").listFiles();
        assertEquals(1, labels.length);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast carries the saved file's Uri, announcing the new image.
        assertEquals(Uri.fromFile(labels[0]), sent.get(sent.size() - 1).getData());

        list.getChildAt(0).findViewById(R.id.imageView).performClick();
        ShowSingleImageActivity shown = TestApp.next(codes, ShowSingleImageActivity.class);
        assertEquals(product.getString("shopCode"), TestApp.screen(shown.findViewById(R.id.tvCode)).trim());
        // A non-null bitmap shows that the code was drawn as a barcode image.
        assertNotNull(((BitmapDrawable) ((ImageView) shown.findViewById(R.id.imgTiaoma)).getDrawable()).getBitmap());
    }

    @Test
    public void shownLabelSavesToGallery() {
        StockTest.shopWithStock("吡虫啉", 1, 5);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TiaoMaListActivity codes = Robolectric.buildActivity(TiaoMaListActivity.class).setup().get();
        RecyclerView list = codes.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.imageView).performClick();
        ShowSingleImageActivity shown = TestApp.next(codes, ShowSingleImageActivity.class);

        shown.findViewById(R.id.tvSaveBitmap).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // The expected file name joins the product name and spec, then a barcode suffix, with a
        // .jpg extension.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.startsWith("吡虫啉100ml") && name.endsWith("_条形码.jpg"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void aLabelWhoseSpecHoldsASlashIsSaved() {
        // The spec is set on the row StockTest returned, giving a value that holds a slash.
        StockTest.shopWithStock("多菌灵", 1, 5).put("spec", "25g/袋");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TiaoMaListActivity codes = Robolectric.buildActivity(TiaoMaListActivity.class).setup().get();
        RecyclerView list = codes.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> list.getChildCount() == 1);
        codes.findViewById(R.id.imgSelect).performClick();
        codes.findViewById(R.id.tvCount).performClick();
        // The expected name holds 25g_袋 for the spec 25g/袋, so the slash becomes an underscore
        // rather than a path separator.
        File[] labels = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera")
                .listFiles((dir, name) -> name.startsWith("多菌灵25g_袋"));
        assertEquals(1, labels.length);
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
    }
}
