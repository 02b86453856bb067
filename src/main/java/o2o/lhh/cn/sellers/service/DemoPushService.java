/*
 * A Service that can't be bound: onBind returns null, so clients can only start it.
 */
package o2o.lhh.cn.sellers.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 推送服务, handed to PushManager.initialize.
 */
public class DemoPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
