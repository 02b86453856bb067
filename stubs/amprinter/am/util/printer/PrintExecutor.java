/*
 * Stand-in for the receipt-printer helper library (am.util.printer), which no registry serves:
 * builds a print job off the main thread and reports the result there. Sending to the Bluetooth
 * printer is the device part: plain here, a job counts as sent when a device is set and the job
 * has bytes.
 */
package am.util.printer;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class PrintExecutor {
    public static final int SUCCESS = 0;
    public static final int FAILURE = -1;

    public interface OnPrintResultListener {
        void onResult(int resCode);
    }

    private BluetoothDevice device;
    private final int type;
    private OnPrintResultListener listener;

    public PrintExecutor(BluetoothDevice device, int type) {
        this.device = device;
        this.type = type;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setOnPrintResultListener(OnPrintResultListener listener) {
        this.listener = listener;
    }

    public void doPrinterRequestAsync(final PrintDataMaker maker) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<byte[]> data = maker.getPrintData(type);
                final int result = device != null && data != null && !data.isEmpty() ? SUCCESS : FAILURE;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onResult(result);
                        }
                    }
                });
            }
        }).start();
    }
}
