package o2o.lhh.cn.sellers.a_yphtext;

import android.content.Context;

/**
 * Stand-in for the handheld's built-in barcode scanner. On the device these calls set up its scan
 * service, which answers each scan with an "android.intent.action.SCANRESULT" broadcast; here
 * there is no scan head, so the calls only keep the settings and no scan result is broadcast.
 */
public class ScannerInterface {
    private final Context context;
    private boolean opened;
    private boolean scanning;
    private boolean continuous;
    private boolean playBeep;
    private boolean failurePlayBeep;
    private boolean playVibrate;
    private int addKeyValue;
    private int timeOut;
    private int interval;
    private boolean light;
    private boolean power;
    private boolean errorBroadcast;
    private boolean scanKeyLocked = true;
    private int outputMode;

    public ScannerInterface(Context context) {
        this.context = context;
    }

    public void open() {
        opened = true;
    }

    public void enablePlayBeep(boolean enable) {
        playBeep = enable;
    }

    public void enableFailurePlayBeep(boolean enable) {
        failurePlayBeep = enable;
    }

    public void enablePlayVibrate(boolean enable) {
        playVibrate = enable;
    }

    public void enableAddKeyValue(int value) {
        addKeyValue = value;
    }

    public void timeOutSet(int seconds) {
        timeOut = seconds;
    }

    public void intervalSet(int millis) {
        interval = millis;
    }

    public void lightSet(boolean on) {
        light = on;
    }

    public void enablePower(boolean enable) {
        power = enable;
    }

    public void SetErrorBroadCast(boolean enable) {
        errorBroadcast = enable;
    }

    public void unlockScanKey() {
        scanKeyLocked = false;
    }

    public void setOutputMode(int mode) {
        outputMode = mode;
    }

    public void scan_start() {
        scanning = opened && power;
    }

    public void scan_stop() {
        scanning = false;
    }

    public void continceScan(boolean enable) {
        continuous = enable;
    }
}
