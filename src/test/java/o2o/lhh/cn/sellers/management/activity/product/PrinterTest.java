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

/** J5.9 Bluetooth receipt printer: set up, connect a paired printer, sample and questions. */
@RunWith(RobolectricTestRunner.class)
public class PrinterTest {
    @Test
    public void pairedPrinterIsConnectedAndAutoPrintTurnedOn() {
        TestApp.openNewShop();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("XP-58");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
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
        app.sendBroadcast(new android.content.Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        TestApp.waitFor(() -> devices.getAdapter() != null && devices.getChildCount() == 1);
        assertTrue(TestApp.screen(devices).contains("XP-58"));
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        TestApp.waitFor(() -> "连接成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("XP-58", TestApp.screen(connect.findViewById(R.id.tvConnectioned)).trim());
        assertEquals("00:11:22:33:44:55", YphUtil.booth);
        connect.findViewById(R.id.imgTurnOn).performClick();
        assertTrue(YphUtil.ifKdPrint);
    }
}
