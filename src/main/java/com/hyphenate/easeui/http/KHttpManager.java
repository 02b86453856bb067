/*
 * Runs OkHttp calls asynchronously through one lazily created shared manager and reports each
 * outcome to a ResultCallback on the main thread. execute calls onStart on the caller's thread and
 * enqueues the call. From OkHttp's background thread it posts every result through a Handler on
 * the main looper, so callback and ShowDialogUtil UI work happens there. A body whose JSON status
 * field reads OK reaches onResponse, and failures mostly show an error dialog.
 */
package com.hyphenate.easeui.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class KHttpManager{
    private static KHttpManager mInstance;
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    private Handler mDelivery;
    private String TAG = "net";

    private KHttpManager() {
        // 2 * 60 * 1000 = 120000 ms gives a two-minute read timeout, and the other timeouts keep
        // OkHttp's defaults.
        mOkHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(2 * 60 * 1000, TimeUnit.MILLISECONDS)//读取超时2分钟
                .build();
        // Bound to the main looper, so every posted Runnable runs on the UI thread, whichever
        // thread posts it.
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public static KHttpManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building a manager.
        if (mInstance == null) {
            synchronized (KHttpManager.class) {
                if (mInstance == null) {
                    mInstance = new KHttpManager();
                }
            }
        }
        return mInstance;
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public void execute(final Context context, final Request request, final ResultCallback callback, final String url, boolean ifShow) {

        //显示菊花
        callback.onStart();

        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Transport failures such as no connectivity or a timeout land here. The dialog
                // and onEnd are posted because this method runs off the main thread.
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        ShowDialogUtil.showErrorDialog(context, "网络访问失败，请检查网络设置权限");
                        callback.onEnd();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        // Reading the body consumes it, so it can be read once only. A body that
                        // is not a JSON object makes the next line throw, and the catch below
                        // handles it.
                        final String jsonStr = response.body().string();

                        final JSONObject jsonMsg = new JSONObject(jsonStr);

                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                // optString returns an empty string when status is absent, so a
                                // missing field counts as an error: the server message is shown
                                // and onResponse is not called.
                                if (!jsonMsg.optString("status").equals("OK")) {
                                    callback.onEnd();
                                    ShowDialogUtil.showErrorDialog(context, jsonMsg.optString("message"));
                                    Log.e("errorUrl", "url--->" + url);
                                } else {
                                    // Passes the JSON as JSONObject re-serializes it, not the raw
                                    // body text, so spacing and key order may differ.
                                    callback.onResponse(jsonMsg.toString());
                                    callback.onEnd();
                                }
                            }
                        });
                    } catch (final Exception e) {
                        e.printStackTrace();
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                ShowDialogUtil.showErrorDialog(context, "有异常");
                                callback.onEnd();
                            }
                        });
                    }
                }
                //处理服务器返回的错误
                else if (response.code() >= 400 && response.code() <= 599) {
                    // For a 404, the first posted task shows the not-found dialog and calls onEnd.
                    // The second then calls onFailure with the body wrapped in a RuntimeException
                    // and calls onEnd again. Codes outside 2xx and 400–599 reach neither branch,
                    // and nothing is posted for them.
                    try {
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                // Other 4xx codes, such as 403, get no dialog but still go through
                                // the onFailure task below.
                                if (response.code() == 401) {
                                    ShowDialogUtil.showErrorDialog(context, "授权失败");
                                } else if (response.code() == 404) {
                                    ShowDialogUtil.showErrorDialog(context, "找不到地址");
                                } else if (response.code() >= 500) {
                                    ShowDialogUtil.showErrorDialog(context, "服务器异常！");
                                }
                                callback.onEnd();
                            }
                        });
                        // If reading the body throws, the second task is never posted, and the
                        // catch posts onFailure with the read exception instead.
                        final Exception e = new RuntimeException(response.body().string());

                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(e.toString());
                                callback.onEnd();
                            }
                        });

                    } catch (final Exception e) {
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(e.toString());
                                callback.onEnd();
                            }
                        });
                    }
                }
            }
        });
    }
}
