/*
 * Runs one background fetch per start: it posts the shop owner id from SellerApplication.appKey,
 * YphUtil.PAGE_TYPE and verner "0" as a JSON body. On success it rebroadcasts the raw response
 * through LocalBroadcastManager, so only receivers inside this app get it. On success or failure
 * the service then stops itself.
 */
package o2o.lhh.cn.sellers.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import org.json.JSONException;
import org.json.JSONObject;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;

/**
 * Started when an order changes (broadcast MAIN_RECEIVER_ORDER): reloads the first page of the order
 * list shown (YphUtil.PAGE_TYPE) and hands it to the list as REFRESH_WAIT_PAY with WAITPAY_DATAS.
 */
public class LhhWaitPayService extends Service {

    /**
     * Returning null means the service cannot be bound, only started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the trace is printed and the request still goes out with whichever
        // fields were already added.
        try {
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("statusType", YphUtil.PAGE_TYPE);
            jsonObject.put("verner", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(LhhURLConstant.post_findListOrderByShop, false).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onResponse(String response) {
                Intent refresh = new Intent("REFRESH_WAIT_PAY");
                refresh.putExtra("WAITPAY_DATAS", response);
                LocalBroadcastManager.getInstance(LhhWaitPayService.this).sendBroadcast(refresh);
                // Stopping only after the broadcast keeps the service alive until the response has
                // been delivered.
                stopSelf();
            }

            @Override
            public void onFailure(String error) {
                stopSelf();
            }
        }, "POST", jsonObject.toString());
        // START_NOT_STICKY: if the process is killed mid-request the service is not recreated, so
        // the list waits for the next start.
        return START_NOT_STICKY;
    }
}
