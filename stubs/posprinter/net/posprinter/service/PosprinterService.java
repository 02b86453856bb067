/*
 * Stand-in for the Bluetooth receipt-printer library's service (net.posprinter), which no registry
 * serves. Plain: connecting takes any valid Bluetooth address, and what is written is kept as the
 * bytes the printer received.
 */
package net.posprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;

import java.util.ArrayList;
import java.util.List;

public class PosprinterService extends Service {
    /** Bytes the connected printer received, in order. */
    public static final List<byte[]> received = new ArrayList<>();
    private static String connected;

    public class MyBinder extends Binder implements IMyBinder {
        @Override
        public void connectBtPort(String address, UiExecute execute) {
            // No Bluetooth socket is opened, and the callbacks run at once on the calling thread;
            // the library connects to the printer before calling onsucess.
            connected = BluetoothAdapter.checkBluetoothAddress(address) ? address : null;
            if (connected != null) {
                execute.onsucess();
            } else {
                execute.onfailed();
            }
        }

        @Override
        public void acceptdatafromprinter(UiExecute execute) {
            if (connected != null) {
                execute.onsucess();
            } else {
                execute.onfailed();
            }
        }

        @Override
        public void writeDataByYouself(UiExecute execute, ProcessData processData) {
            if (connected == null) {
                execute.onfailed();
                return;
            }
            received.addAll(processData.processDataBeforeSend());
            execute.onsucess();
        }
    }

    private final MyBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
