/*
 * Process-wide HTTP client holder: getInstance lazily builds one OkHttpClient with a 120-second
 * read timeout and the platform's default trust manager, plus a handler on the main looper.
 * execute sends a built request asynchronously, optionally behind the shared progress dialog from
 * Utils, and moves each outcome onto the main thread. There, a response whose JSON status is "OK"
 * goes to the callback as text, and anything else shows an error through ShowDialogUtil. onStart
 * runs synchronously on the calling thread before the request is queued.
 */
package o2o.lhh.cn.sellers.http;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class KHttpManager {
    private static KHttpManager mInstance;
    private OkHttpClient mOkHttpClient;
    private Handler mDelivery;
    /**
     * Shared by all requests on this singleton; it is written on the network thread and read later
     * on the main thread.
     */
    private String errMsg = "";

    private KHttpManager() {
        try {
            X509TrustManager xtm = systemTrustManager();
            SSLSocketFactoryCompat sslSocketFactory = new SSLSocketFactoryCompat(xtm);

            // Any setup failure is rethrown as a RuntimeException, so getInstance either returns a
            // manager with a client or throws.
            mOkHttpClient = new OkHttpClient().newBuilder()
                    .readTimeout(120000, TimeUnit.MILLISECONDS)
                    .sslSocketFactory(sslSocketFactory, xtm)
                    .build();

            // Callback invocations are posted here so that dialogs and UI work run on the main
            // thread.
            mDelivery = new Handler(Looper.getMainLooper());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Platform default trust manager, so server certificates are actually verified
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null keystore makes the factory use the platform's default trusted certificates;
            // the first X509 manager it offers is returned.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IllegalStateException("No X509TrustManager available");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static KHttpManager getInstance() {
        if (mInstance == null) {
            synchronized (KHttpManager.class) {
                if (mInstance == null) {
                    mInstance = new KHttpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns the shared client. The other branch builds a new client on each call, does not store
     * it, and also sets a 120-second connect timeout.
     */
    public OkHttpClient getMyOkHttpClient() {
        if (mOkHttpClient != null) {
            return mOkHttpClient;
        } else {
            X509TrustManager xtm = systemTrustManager();
            SSLSocketFactoryCompat sslSocketFactory = new SSLSocketFactoryCompat(xtm);
            return new OkHttpClient().newBuilder()
                    .connectTimeout(120000, TimeUnit.MILLISECONDS)
                    .readTimeout(120000, TimeUnit.MILLISECONDS)
                    .sslSocketFactory(sslSocketFactory, xtm)
                    .build();
        }
    }

    /**
     * The address sent comes from request; url only selects dialog handling in the response paths.
     */
    public void execute(final Activity context, Request request, final ResultCallback callback, final String url, boolean ifShow) {
        callback.onStart();
        if (ifShow) {
            Utils.showCoustDialog(context);
        }
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // IOException.toString gives the class name, a colon and the message, which is why
                // a timeout arrives as the exact text compared below.
                errMsg = e.toString();
                Utils.dissmissCoustDialog(context);
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(errMsg)) {
                            errMsg = "errMsg";
                        }
                        // Only an exact match counts; a SocketTimeoutException with any other
                        // message gets the generic network message.
                        if (errMsg.equals("java.net.SocketTimeoutException: timeout")){
                            ShowDialogUtil.showErrorDialog(context,"网络连接超时");
                        }else{
                            ShowDialogUtil.showErrorDialog(context,"网络访问失败，请检查网络设置权限");
                        }
                        callback.onEnd();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // The dialog is also dismissed for the salesOrder address even when ifShow was
                // false.
                if (ifShow ||url.equals(LhhURLConstant.salesOrder)) {
                    Utils.dissmissCoustDialog(context);
                }
                // isSuccessful covers 2xx codes. The body is read and parsed on the network
                // thread, and any read or parse error goes to the catch below.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonMsg;
                        String body = response.body().string();
                        jsonMsg = new JSONObject(body);
                        final JSONObject finalJsonMsg = jsonMsg;
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {

                                // A missing status field reads as empty text and so counts as a
                                // failure. post_addMembers gets the list dialog, which splits the
                                // message on commas.
                                if (!finalJsonMsg.optString("status").equals("OK")) {
                                    callback.onEnd();
                                    if (url.equals(LhhURLConstant.post_addMembers)) {
                                        ShowDialogUtil.showListErrorDialog(context, finalJsonMsg.optString("message"));
                                    }else {
                                        ShowDialogUtil.showErrorDialog(context, finalJsonMsg.optString("message"));
                                    }
                                } else {
                                    // On the OK path only onResponse is called, not onEnd, and it
                                    // receives the re-serialised JSON rather than the raw body.
                                    callback.onResponse(finalJsonMsg.toString());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                ShowDialogUtil.showErrorDialog(context, "有异常");
                                callback.onEnd();
                            }
                        });
                    }
                } else {
                    // Non-success codes outside 400–599 reach no callback.
                    if (response.code() >= 400 && response.code() <= 599) {
                        try {
                            // Codes such as 400 or 403 show no dialog here but still get onEnd;
                            // this runnable and the next one both call onEnd.
                            mDelivery.post(new Runnable() {
                                @Override
                                public void run() {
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
                            // The body text becomes the failure message. If reading it throws,
                            // only the catch reports, and the dialog runnable above is already
                            // posted.
                            final Exception e = new RuntimeException(response.body().string());
                            mDelivery.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure(e.toString());
                                    callback.onEnd();
                                }
                            });
                        } catch (final Exception e1) {

                            mDelivery.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure(e1.toString());
                                    callback.onEnd();
                                }
                            });
                        }

                    }
                }
            }
        });
    }
}
