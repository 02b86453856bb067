/*
 * Exercises the Bluetooth receipt-printer screens and YphUtil's printing under Robolectric,
 * without real hardware. The first test fakes an enabled adapter with one bonded printer, grants
 * the Bluetooth permissions and binds PosprinterService in process. It then walks from the setup
 * screen to the sample, the questions and the connection screen, where connecting and the
 * auto-print switch set YphUtil's static fields booth and ifKdPrint. The second test calls
 * YphUtil.startPrint directly. It sets the static binder and address by hand, collects the bytes
 * PosprinterService received and decodes them to check the receipt text. Because those fields are
 * static, each test sets the ones it relies on.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.widget.ListView;

import net.posprinter.service.PosprinterService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.Util.YphUtil;

/** Bluetooth receipt printer: set up, connect a paired printer, sample and questions. */
@RunWith(RobolectricTestRunner.class)
public class PrinterTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void pairedPrinterIsConnectedAndAutoPrintTurnedOn() {
        TestApp.openNewShop();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the screens' runtime permission checks pass when scanning and
        // connecting.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("XP-58");
        // The device is reported as already bonded, so it can be listed and connected without any
        // discovery.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // Any bind to PosprinterService gets the binder of a service created in process, so the
        // connection screen can talk to it without a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PosprinterService.class),
                Robolectric.setupService(PosprinterService.class).onBind(null));

        BlueToothSetUpActivity setup = Robolectric.buildActivity(BlueToothSetUpActivity.class).setup().get();
        assertEquals("打印设置", TestApp.screen(setup.findViewById(R.id.tv_title)).trim());
        setup.findViewById(R.id.linearPrintDemo).performClick();
        assertEquals("打印小票样式示例", TestApp.screen(TestApp.next(setup, PrintDemoActivity.class).findViewById(R.id.tv_title)).trim());
        setup.findViewById(R.id.linearQuestion).performClick();
        assertEquals("常见问题", TestApp.screen(TestApp.next(setup, BlueToothQuestionActivity.class).findViewById(R.id.tv_title)).trim());

        setup.findViewById(R.id.linearPrint).performClick();
        PrintConnectionActivity connect = TestApp.next(setup, PrintConnectionActivity.class);
        ListView devices = connect.findViewById(R.id.listView_unconnectioned);
        // Announces that discovery has finished. The wait below then expects exactly one row, the
        // bonded printer.
        app.sendBroadcast(new android.content.Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        TestApp.waitFor(() -> devices.getAdapter() != null && devices.getChildCount() == 1);
        assertTrue(TestApp.screen(devices).contains("XP-58"));
        // Clicking row 0 connects to it. Success is shown by the toast, the connected name and the
        // address saved in YphUtil.booth.
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        TestApp.waitFor(() -> "连接成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("XP-58", TestApp.screen(connect.findViewById(R.id.tvConnectioned)).trim());
        assertEquals("00:11:22:33:44:55", YphUtil.booth);
        connect.findViewById(R.id.imgTurnOn).performClick();
        // The switch on the connection screen turns automatic receipt printing on, as seen in
        // YphUtil.ifKdPrint.
        assertTrue(YphUtil.ifKdPrint);
    }

    @Test
    public void salesReceiptIsPrintedOnTheConnectedPrinter() throws Exception {
        // The setup screen is used only as the Context that startPrint needs.
        BlueToothSetUpActivity screen = Robolectric.buildActivity(BlueToothSetUpActivity.class).setup().get();
        // Two order lines at 12.50 each: 2 bottles give 25.00 and 1 bag gives 12.50, for 37.50 in
        // all, matching orderItemPrice. The amount actually paid is 30.
        o2o.lhh.cn.sellers.order.bean.OrderDetailBean order = com.alibaba.fastjson.JSON.parseObject("{\"status\":\"OK\",\"message\":{"
                + "\"orderCode\":\"XS1001\",\"orderType\":\"COMMON\",\"name\":\"王大田\",\"exWarehouseDate\":\"2026-12-15\","
                + "\"shopName\":\"丰收农资\",\"shopTelephone\":\"13900000000\",\"orderItemPrice\":37.5,\"shopBrands\":["
                + "{\"name\":\"吡虫啉\",\"specName\":\"100ml\",\"packing\":\"瓶\",\"number\":2,\"price\":12.5},"
                + "{\"name\":\"尿素\",\"specName\":\"50kg\",\"packing\":\"袋\",\"number\":1,\"price\":12.5}]}}",
                o2o.lhh.cn.sellers.order.bean.OrderDetailBean.class);
        o2o.lhh.cn.sellers.management.bean.PrintBean paid = com.alibaba.fastjson.JSON.parseObject("{\"actualAmount\":30}",
                o2o.lhh.cn.sellers.management.bean.PrintBean.class);
        // With no connected address, printing stops at a toast and nothing is sent.
        YphUtil.booth = "";
        YphUtil.startPrint(screen, order, paid);
        assertEquals("未连接打印机", ShadowToast.getTextOfLatestToast());

        // The binder is set directly here, because no connection screen has run in this test.
        YphUtil.binder = (net.posprinter.posprinterface.IMyBinder) Robolectric.setupService(PosprinterService.class).onBind(null);
        YphUtil.booth = "00:11:22:33:44:55";
        // Clears earlier output, so the decoded text holds only this receipt.
        PosprinterService.received.clear();
        YphUtil.startPrint(screen, order, paid);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] b : PosprinterService.received) out.write(b);
        // The receipt bytes are decoded as GBK, the encoding the assertions assume for the Chinese
        // text.
        String receipt = out.toString("GBK");
        // A line row reads unit price, then count with packing, then line total. For example,
        // 12.50 × 2 bottles prints "￥ 12.50     2瓶     ￥ 25.00", followed by the total and the
        // amount paid.
        assertTrue(receipt, receipt.contains("NO: XS1001") && receipt.contains("吡虫啉(100ml)")
                && receipt.contains("￥ 12.50     2瓶     ￥ 25.00") && receipt.contains("合计: ￥ 37.50")
                && receipt.contains("实收金额: ￥ 30.00") && receipt.contains("自开票之日起,30日后不能退货"));
    }
}
