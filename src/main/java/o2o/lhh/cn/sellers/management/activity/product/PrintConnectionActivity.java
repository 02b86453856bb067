/*
 * Lets the user find Bluetooth printers, connect to one through the bound printer service, and
 * toggle receipt printing. Bonded devices are listed first. A discovery scan then collects named
 * unbonded devices from broadcasts in mReceiver and merges them into the shown list when the scan
 * finishes. Names in data, plus addressDatas and deviceDatas, are built in step to back the list
 * view, so a tapped position selects from all three. The connected printer, the service binder and
 * the print switch live in static YphUtil fields that outlive this activity, and the connected
 * printer is kept out of the list.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.UiExecute;
import net.posprinter.service.PosprinterService;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.MyBlueToothAdapter;
import o2o.lhh.cn.sellers.http.CustomProgress;

/**
 * 打印机连接页面
 */
public class PrintConnectionActivity extends BaseActivity {

    /**
     * Names given to the list adapter; the click handler reads addressDatas and deviceDatas at the
     * same position, so entries are added and removed together.
     */
    private List<String> data;

    private List<String> addressDatas;

    /**
     * Addresses found during the current scan, held apart until discovery finishes; searchNames
     * and searchDeviceDatas are filled in step with it.
     */
    private List<String> searchAddress;

    private List<String> searchNames;

    private List<BluetoothDevice> deviceDatas;

    private List<BluetoothDevice> searchDeviceDatas;

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.tv_right_text)
    TextView tvRightText;

    // 打印开关
    @InjectView(R.id.imgTurnOn)
    ImageView imgTurnOn;

    @InjectView(R.id.tvConnectioned)
    TextView tvConnectioned;

    @InjectView(R.id.listView_unconnectioned)
    ListView listViewUnconnectioned;

    private MyBlueToothAdapter adapter;

    private BluetoothAdapter bluetoothAdapter;

    /**
     * Shared by scanning and connecting: shown when either starts, dismissed by the
     * discovery-finished broadcast or by the connect callbacks.
     */
    private CustomProgress progressDialog;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 当找到设备时
            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                BluetoothDevice bluetoothDevice = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bonded devices are already listed by findAvalibleDevice, so only unbonded ones
                // are collected here.
                if (bluetoothDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                    if (!TextUtils.isEmpty(bluetoothDevice.getName())
                            && !TextUtils.isEmpty(bluetoothDevice.getAddress())) {
                        // Duplicates are judged by name alone, so a second device with the same
                        // name but another address is dropped.
                        boolean needNew = true;
                        if (searchNames.size() > 0) {
                            for (int i = 0; i < searchNames.size(); i++) {
                                if (searchNames.get(i).equals(bluetoothDevice.getName())) {
                                    needNew = false;
                                }
                            }
                        }
                        if (needNew) {
                            searchAddress.add(bluetoothDevice.getAddress());
                            searchNames.add(bluetoothDevice.getName());
                            searchDeviceDatas.add(bluetoothDevice);
                        }
                    }
                }
                // 当搜索完成时
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                // Appends the scan results after the bonded devices, keeping the three lists in
                // the same order, then refreshDatas drops the connected printer before the list is
                // rebuilt.
                setProgressBarIndeterminateVisibility(false);
                if (searchAddress.size() > 0) {
                    for (int j = 0; j < searchAddress.size(); j++) {
                        addressDatas.add(searchAddress.get(j));
                    }
                }
                if (searchNames.size() > 0) {
                    for (int j = 0; j < searchNames.size(); j++) {
                        data.add(searchNames.get(j));
                    }
                }
                if (searchDeviceDatas.size() > 0) {
                    for (int j = 0; j < searchDeviceDatas.size(); j++) {
                        deviceDatas.add(searchDeviceDatas.get(j));
                    }
                }
                refreshDatas();
                progressDialog.dismiss();
            }
        }
    };

    /**
     * The binder is stored statically in YphUtil.binder, where the item click handler reads it;
     * nothing here clears it on disconnect.
     */
    ServiceConnection conn = new ServiceConnection() {//绑定连接服务
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            YphUtil.binder = (IMyBinder) service;

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_connection);
        context = this;
        ButterKnife.inject(this);
        // The dialog, data and addressDatas must exist before initData, which clears data, refills
        // the lists and shows the dialog when it starts a scan.
        progressDialog = new CustomProgress(this, R.style.Custom_Progress);
        // Restores the switch image from the shared flag so it matches the state left by an
        // earlier visit.
        imgTurnOn.setSelected(YphUtil.ifKdPrint);
        data = new ArrayList<>();
        addressDatas = new ArrayList<>();
        // BIND_AUTO_CREATE creates the printer service if needed; the binder arrives later through
        // conn.
        Intent intent = new Intent(this, PosprinterService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
        initData();
        setListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void setListener() {
        // 打印开关
        imgTurnOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (YphUtil.ifKdPrint) {
                    YphUtil.ifKdPrint = false;
                } else {
                    YphUtil.ifKdPrint = true;
                }
                // The image's selected state mirrors the flag just flipped.
                imgTurnOn.setSelected(YphUtil.ifKdPrint);
            }
        });
        setItemClick();
    }

    private void setItemClick() {
        // 未连接的设备——item点击事件
        listViewUnconnectioned.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position comes from the adapter built on data and is used to index addressDatas
                // and deviceDatas as well.
                progressDialog.show(context, "连接中...", false, null);
                Log.e("booth==", "booth--->" + addressDatas.get(position));
                YphUtil.binder.connectBtPort(addressDatas.get(position), new UiExecute() {
                    @Override
                    public void onsucess() {
                        // On success the printer's address, name and device become the shared
                        // connection state; refreshDatas then removes that address, so the
                        // connected printer shows only in tvConnectioned.
                        YphUtil.booth = addressDatas.get(position);
                        YphUtil.connectionedName = data.get(position);
                        YphUtil.bluetoothDevice = deviceDatas.get(position);
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "连接成功", Toast.LENGTH_SHORT).show();
                        tvConnectioned.setText(YphUtil.connectionedName);
                        refreshDatas();

                        // Starts receiving data from the printer; both of its callbacks are empty.
                        YphUtil.binder.acceptdatafromprinter(new UiExecute() {
                            @Override
                            public void onsucess() {

                            }

                            @Override
                            public void onfailed() {

                            }
                        });
                    }

                    @Override
                    public void onfailed() {
                        // Puts the previously connected printer back, since refreshDatas removed
                        // it on connect. Example: printer P at address p was connected and is
                        // absent from addressDatas; a failed tap on Q appends P's name and device,
                        // then p, so P is listed and tappable again.
                        boolean needname = true;
                        if (!TextUtils.isEmpty(YphUtil.connectionedName)) {
                            for (int i = 0; i < data.size(); i++) {

                                if (!TextUtils.isEmpty(YphUtil.booth) && addressDatas.get(i).equals(YphUtil.booth)) {
                                    needname = false;
                                }

                            }
                            if (needname) {
                                data.add(YphUtil.connectionedName);
                                if (YphUtil.bluetoothDevice != null) {
                                    deviceDatas.add(YphUtil.bluetoothDevice);
                                }

                            }
                        }

                        if (!TextUtils.isEmpty(YphUtil.booth)) {
                            boolean needup = true;
                            for (int i = 0; i < addressDatas.size(); i++) {

                                if (!TextUtils.isEmpty(YphUtil.booth) && addressDatas.get(i).equals(YphUtil.booth)) {
                                    needup = false;
                                }

                            }
                            if (needup) {
                                addressDatas.add(YphUtil.booth);
                            }
                        }

                        // Rebuilds the adapter so any restored entry shows, then clears the shared
                        // state so no printer is marked as connected.
                        adapter = new MyBlueToothAdapter(PrintConnectionActivity.this, data);
                        YphUtil.setListViewHeight(listViewUnconnectioned, adapter);
                        listViewUnconnectioned.setAdapter(adapter);
                        setItemClick();
                        progressDialog.dismiss();
                        YphUtil.booth = "";
                        YphUtil.connectionedName = "";
                        tvConnectioned.setText(YphUtil.connectionedName);
                        YphUtil.bluetoothDevice = null;
                        Toast.makeText(getApplicationContext(), "连接失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

    /**
     * Registers the receivers, prepares the scan lists and the title bar, then either starts a
     * scan or asks the user to enable Bluetooth.
     */
    private void initData() {
        // 当寻找到新设备的广播注册
        IntentFilter foundFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // mReceiver gets two registrations, one per action; the single unregister in onDestroy
        // removes both.
        registerReceiver(mReceiver, foundFilter);
        // 搜索完成广播注册
        IntentFilter finishFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mReceiver, finishFilter);
        // 蓝牙状态
        IntentFilter enableFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mStatusReceive, enableFilter);
        // These lists must exist before findDevedes reads searchNames below.
        searchAddress = new ArrayList<>();
        searchNames = new ArrayList<>();
        deviceDatas = new ArrayList<>();
        searchDeviceDatas = new ArrayList<>();
        data.clear();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The right title text starts a fresh scan, repeating the startup check on whether
        // Bluetooth is enabled.
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                PrintConnectionActivity.this.finish();
                PrintConnectionActivity.this.finishAnim();
            }
        }, "打印机连接", "搜索设备", -1, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                if (!bluetoothAdapter.isEnabled()) {
                    Intent turnOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(turnOn, 2);
                } else {
                    bluetoothAdapter.enable();
                    findAvalibleDevice();
                    findDevedes();
                }
            }
        });

        // 判断手机是否支持蓝牙，如果不支持，直接退出，否则打开蓝牙，搜寻可用设备
        if (bluetoothAdapter == null) {

            // The title bar is already set by this point, but finishing here skips any scan.
            Toast.makeText(this, "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // 检测蓝牙是否打开，如果没有打开，那么打开蓝牙
        if (!bluetoothAdapter.isEnabled()) {
            Intent turnOn = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // When the user turns Bluetooth on, mStatusReceive receives STATE_ON and starts the
            // same scan.
            startActivityForResult(turnOn, 2);
        } else {
            // 如果蓝牙设备打开，启动该activity扫描蓝牙设备
            bluetoothAdapter.enable();
            // Bonded devices are listed first, so discovery results are appended after them.
            findAvalibleDevice();
            findDevedes();
        }
    }

    /**
     * Drops the previous scan's results from the shown lists, then starts a new discovery whose
     * results arrive in mReceiver.
     */
    private void findDevedes() {
        // 让标题栏显示进度条
        setProgressBarIndeterminateVisibility(true);
        // An entry is removed only when both name and address match a previous result, and j is
        // decremented so the element shifted into slot j is checked too. Example: data [A, B],
        // addressDatas [a, b], searchNames [B], searchAddress [b]: j=1 matches, B and b are
        // removed, j returns to 0 and the loop ends with [A] and [a].
        if (searchNames.size() > 0) {
            for (int i = 0; i < searchNames.size(); i++) {
                String name = searchNames.get(i);
                for (int j = 0; j < data.size(); j++) {
                    if (!TextUtils.isEmpty(data.get(j)) && data.get(j).equals(name)
                            && addressDatas.get(j).equals(searchAddress.get(i))) {
                        data.remove(j);
                        deviceDatas.remove(j);
                        addressDatas.remove(j);
                        j--;
                    }
                }
            }
        }
        // Then removes from addressDatas alone any remaining entry equal to a previous scan
        // address.
        if (searchAddress.size() > 0) {
            for (int y = 0; y < searchAddress.size(); y++) {
                String add = searchAddress.get(y);
                for (int z = 0; z < addressDatas.size(); z++) {
                    if (!TextUtils.isEmpty(addressDatas.get(z)) && addressDatas.get(z).equals(add)) {
                        addressDatas.remove(z);
                    }
                }
            }
        }
        // Cleared only now, because both loops above read them.
        searchAddress.clear();
        searchNames.clear();
        searchDeviceDatas.clear();
        // 如果在搜索，就先取消搜索
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        // 开始搜索蓝牙设备,搜索到的蓝牙设备通过广播返回
        bluetoothAdapter.startDiscovery();
        progressDialog.show(context, "搜索中...", true, null);
    }

    /**
     * Rebuilds the three lists from the bonded devices and checks that the shared connected name
     * is still among them.
     */
    private void findAvalibleDevice() {
        // 获取已配对蓝牙设备
        data.clear();
        addressDatas.clear();
        deviceDatas.clear();
        Set<BluetoothDevice> device = bluetoothAdapter.getBondedDevices();

        if (device.size() > 0) { // 存在已经配对过的蓝牙设备

            boolean isAdd = false;
            for (BluetoothDevice bluetoothDevice : device) {

                deviceDatas.add(bluetoothDevice);
                // A device without a name is listed under its address, so entries added here are
                // never null.
                String name = bluetoothDevice.getName() != null ? bluetoothDevice.getName() : bluetoothDevice.getAddress();
                data.add(name);
                addressDatas.add(bluetoothDevice.getAddress());
                // The connected printer is matched by name here, not by address.
                if (name.equals(YphUtil.connectionedName)) {
                    isAdd = true;
                }
            }

            // If no bonded device carries the shared name, the label and the shared connection
            // state are cleared; with no bonded devices at all this block is skipped and both are
            // left as they were.
            if (isAdd) {
                tvConnectioned.setText(YphUtil.connectionedName);
            } else {
                tvConnectioned.setText("");
                YphUtil.connectionedName = "";
                YphUtil.booth = "";
                YphUtil.bluetoothDevice = null;
            }
        }

    }

    /**
     * Removes the connected printer, matched by its address, from the lists, then rebinds
     * the adapter. With empty data the current adapter is kept.
     */
    private void refreshDatas() {
        if (data.size() > 0) {

            // s is decremented after a removal so the element shifted into slot s is checked as
            // well.
            for (int s = 0; s < data.size(); s++) {
                if (!TextUtils.isEmpty(YphUtil.booth) && addressDatas.get(s).equals(YphUtil.booth)) {
                    data.remove(s);
                    deviceDatas.remove(s);
                    addressDatas.remove(s);
                    s--;
                }
            }


            if (addressDatas.size() > 0) {
                for (int d = 0; d < addressDatas.size(); d++) {
                    if (!TextUtils.isEmpty(YphUtil.booth) && addressDatas.get(d).equals(YphUtil.booth)) {
                        addressDatas.remove(d);
                    }
                }
            }
            adapter = new MyBlueToothAdapter(PrintConnectionActivity.this, data);
            YphUtil.setListViewHeight(listViewUnconnectioned, adapter);
            listViewUnconnectioned.setAdapter(adapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding leaves YphUtil.binder holding the last binder.
        unbindService(conn);
        unregisterReceiver(mReceiver);
        unregisterReceiver(mStatusReceive);
    }

    /**
     * Created as a field initializer, so it exists before initData registers it. STATE_ON reloads
     * bonded devices and starts a scan; other states, including STATE_OFF, change nothing.
     */
    private BroadcastReceiver mStatusReceive = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                // 蓝牙状态改变
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra reads as 0, which matches neither case below.
                    int status = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (status) {
                        case BluetoothAdapter.STATE_ON:
                            findAvalibleDevice();
                            findDevedes();
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
