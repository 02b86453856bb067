/*
 * Tests scanning and spec picking without a camera. A code is drawn into a bitmap with ZXing, and
 * the scanner activity is built from the intent the screen started. It is fed that bitmap as a
 * frame, and its result is handed back to the screen. Scans are checked on the quick-create
 * catalogue, which filters by barcode, and on the new-spec form, which keeps a QR code and a
 * barcode in separate fields. The last test checks the spec grid and the bean it returns.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static o2o.lhh.cn.sellers.TestApp.next;
import static o2o.lhh.cn.sellers.TestApp.screen;
import static o2o.lhh.cn.sellers.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.bean.SelectSpecBean;

/** A product spec picked for a form (选择规格); a barcode or trace QR scanned (扫码). */
@RunWith(RobolectricTestRunner.class)
public class ScanSpecTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    /** A camera frame showing the code. */
    static Bitmap frame(String text, BarcodeFormat format) throws WriterException {
        // QR codes are asked for at 300 × 300 and linear codes at 300 × 120. The bitmap then takes
        // its size from the returned matrix, not from these numbers.
        BitMatrix m = new MultiFormatWriter().encode(text, format, 300, format == BarcodeFormat.QR_CODE ? 300 : 120);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            // Each set module becomes one black pixel and every other module one white pixel.
            for (int y = 0; y < m.getHeight(); y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        return b;
    }

    /** Opens the scanner from the screen, shows it the code and hands its answer back. */
    static void scan(Activity from, int button, String text, BarcodeFormat format) throws WriterException {
        // The camera permission is granted before the click that starts the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        from.findViewById(button).performClick();
        // The scanner is built from the very intent the screen started, and that same intent is
        // used to return its result.
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        WeChatCaptureActivity capture = Robolectric.buildActivity(WeChatCaptureActivity.class, started).setup().get();
        // One frame must be enough: the scanner has to finish with its result right after decoding
        // it.
        capture.handleFrame(frame(text, format));
        assertTrue(capture.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void barcodeScanFindsTheCatalogueProduct() throws WriterException {
        LhhProductMainAct products = ProductsTest.openProducts();
        products.findViewById(R.id.tvNongyaoButton).performClick();
        QuicklyGreateActivity quick = next(products, QuicklyGreateActivity.class);
        RecyclerView catalogue = quick.findViewById(R.id.recycler_view);
        // The catalogue holds four entries before any scan.
        waitFor(() -> catalogue.getAdapter().getItemCount() == 4);
        scan(quick, R.id.linearQrCode, "6900000000032", BarcodeFormat.CODE_128);
        // The scanned barcode narrows the catalogue to two entries, one of them a 草甘膦 row showing
        // PD20100003.
        waitFor(() -> catalogue.getAdapter().getItemCount() == 2);
        assertTrue(screen(ProductsTest.row(catalogue, "草甘膦")).contains("PD20100003"));
        scan(quick, R.id.linearQrCode, "6900000009999", BarcodeFormat.CODE_128);
        // A code with no match leaves the toast instead.
        waitFor(() -> "没有匹配到产品".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void traceQrAndBarcodeScannedIntoANewSpec() throws WriterException {
        ProductsTest.openProducts();
        CreateSpecActivity spec = Robolectric.buildActivity(CreateSpecActivity.class).setup().get();
        scan(spec, R.id.imgTiaoma, "http://trace.example/p/778", BarcodeFormat.QR_CODE);
        // The QR text is kept as a trace code and reveals linearQrCode, while the linear barcode
        // that follows fills etTiaoma.
        assertEquals(android.view.View.VISIBLE, spec.findViewById(R.id.linearQrCode).getVisibility());
        scan(spec, R.id.imgTiaoma, "6901234567892", BarcodeFormat.CODE_128);
        assertEquals("6901234567892", OtherProductTest.text(spec, R.id.etTiaoma));
        OtherProductTest.fill(spec, "大号", "25");
        spec.findViewById(R.id.tvSubmit).performClick();
        // The submitted spec carries both codes: the QR text in qrCode and the barcode in
        // shopCode.
        o2o.lhh.cn.sellers.management.bean.NongziSpecBean made =
                (o2o.lhh.cn.sellers.management.bean.NongziSpecBean) shadowOf(spec).getResultIntent().getSerializableExtra("specBean");
        assertEquals("http://trace.example/p/778", made.getQrCode());
        assertEquals("6901234567892", made.getShopCode());
    }

    @Test
    public void specPickedForAForm() {
        ProductsTest.openProducts();
        // This quick-creates 吡虫啉 with two specs, priced 15 and 48.
        ProductsTest.quickCreate("PESTICIDE", "B1S1", 15, "B1S2", 48);
        String productId = ProductsTest.spec("吡虫啉").getString("shopBrandId");
        Intent intent = new Intent().putExtra("shopBrandId", productId);
        SelectSpeciActivity pick = Robolectric.buildActivity(SelectSpeciActivity.class, intent).setup().get();
        GridView grid = pick.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        // getView builds position 1's view directly so its price, 48.00, can be read.
        assertTrue(screen(grid.getAdapter().getView(1, null, grid)).contains("价格:48.00元"));
        grid.performItemClick(null, 1, 1);
        SelectSpecBean chosen = (SelectSpecBean) shadowOf(pick).getResultIntent().getSerializableExtra("myBean");
        // The test relies on the grid listing specs in the same order that ProductsTest.specs
        // returns them.
        assertEquals(ProductsTest.specs("吡虫啉").get(1).getString("id"), chosen.getShopBrandSpecId());
    }
}
