/*
 * Every method here has an empty body, so construction and any sequence of calls return at once
 * with no side effect, no state and no exception.
 */
package o2o.lhh.cn.sellers.a_yphtext;

import android.content.Context;

/**
 * Stand-in for the handheld's built-in barcode scanner. On the device these calls set up its scan
 * service, which answers each scan with an "android.intent.action.SCANRESULT" broadcast; here
 * there is no scan head, so the calls do nothing and no scan result is broadcast.
 */
public class ScannerInterface {

    /**
     * The context is accepted but not kept, so it does not matter which context the caller passes.
     */
    public ScannerInterface(Context context) {
    }

    public void open() {
    }

    public void enablePlayBeep(boolean enable) {
    }

    public void enableFailurePlayBeep(boolean enable) {
    }

    public void enablePlayVibrate(boolean enable) {
    }

    public void enableAddKeyValue(int value) {
    }

    public void timeOutSet(int seconds) {
    }

    public void intervalSet(int millis) {
    }

    public void lightSet(boolean on) {
    }

    public void enablePower(boolean enable) {
    }

    public void SetErrorBroadCast(boolean enable) {
    }

    public void unlockScanKey() {
    }

    public void setOutputMode(int mode) {
    }

    /**
     * scan_start and scan_stop return immediately, so code that waits for a scan after calling
     * them waits with nothing started.
     */
    public void scan_start() {
    }

    public void scan_stop() {
    }

    public void continceScan(boolean enable) {
    }
}
