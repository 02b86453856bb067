/*
 * Checks that a custom purchase-ledger column format is stored and that the Excel export follows
 * it. A shop with stock and one return to its supplier is set up through the backend, and storage
 * permissions are granted for the export. A column is then toggled outside and inside
 * custom-format mode, and the format is saved after confirmation. Finally, the purchase and return
 * sheets of the exported HSSF workbook are read back.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;

/** Ledger export to Excel with a custom column format (台账). */
@RunWith(RobolectricTestRunner.class)
public class LedgerTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void customFormatIsSavedAndTheExportFollowsIt() throws Exception {
        JSONObject product = StockTest.shopWithStock("吡虫啉", 0, 10, 4);
        JSONObject giveBack = new JSONObject();
        giveBack.put("shopkeeperId", product.getString("shopkeeperId"));
        giveBack.put("supplierId", StockTest.store.find("suppliers", "shopkeeperId", product.getString("shopkeeperId")).getString("id"));
        // One return of 3 units at unit price 5 against the product's spec; it becomes the single
        // data row of the return sheet.
        giveBack.put("specs", JSON.parseArray("[{\"shopBrandSpecId\":\"" + product.getString("specId") + "\",\"quantity\":3,\"unitPrice\":5}]"));
        TestApp.post("myshop/warehouse/saveReturn", giveBack);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TaiZhanglActivity ledger = Robolectric.buildActivity(TaiZhanglActivity.class).setup().get();
        GridView purchases = ledger.findViewById(R.id.gridview_jinhuotaizhang);
        TestApp.waitFor(() -> purchases.getAdapter() != null);
        // Tapping a column before custom-format mode is on must not create a ledgerCustoms row for
        // this shop.
        purchases.getAdapter().getView(3, null, purchases).findViewById(R.id.img).performClick();
        assertEquals(false, StockTest.store.table("ledgerCustoms").stream().anyMatch(c -> product.getString("shopkeeperId").equals(c.getString("shopkeeperId"))));

        // The first tap on tvCustomExportFormap enters the mode and the item at position 3 is
        // toggled. The second tap asks to save, and the dialog's confirm stores the format.
        ledger.findViewById(R.id.tvCustomExportFormap).performClick();
        purchases.getAdapter().getView(3, null, purchases).findViewById(R.id.img).performClick();
        ledger.findViewById(R.id.tvCustomExportFormap).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_notify_sure).performClick();
        TestApp.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved list has SPEC fourth, which is why header cell 3 of the export reads 规格.
        assertEquals("[\"CODE\",\"TIME\",\"NAME\",\"SPEC\",\"NUMBER\"]", StockTest.store.find("ledgerCustoms", "shopkeeperId", product.getString("shopkeeperId")).getString("purchases"));

        File folder = new File(Environment.getExternalStorageDirectory(), "SELLERO2O/Download");
        ledger.findViewById(R.id.tvDaochu).performClick();
        TestApp.waitFor(() -> "导出成功，请按照提示去文件夹查看文件".equals(ShadowToast.getTextOfLatestToast()));
        File[] files = folder.listFiles();
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(files[files.length - 1]))) {
            Sheet sheet = book.getSheet("进货台账");
            Row header = sheet.getRow(0);
            assertEquals("规格", header.getCell(3).getStringCellValue());
            // getLastRowNum counts from zero, so 2 means the header plus two purchase rows; the
            // second of these rows has 4 in column 4.
            assertEquals(2, sheet.getLastRowNum());
            assertTrue(sheet.getRow(1).getCell(2).getStringCellValue().equals("吡虫啉") && sheet.getRow(2).getCell(4).getStringCellValue().equals("4"));
            Sheet returns = book.getSheet("进货退货台账");
            assertEquals(1, returns.getLastRowNum());
            assertEquals("吡虫啉 3", returns.getRow(1).getCell(2).getStringCellValue() + " " + returns.getRow(1).getCell(3).getStringCellValue());
        }
    }
}
