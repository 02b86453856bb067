package o2o.lhh.cn.sellers.http;

import android.app.Activity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class KHttpRequest extends BaseRequest {

    /***
     *
     * @param url 请求地址
     */
    public KHttpRequest(Activity context, String url, boolean ifShow) {
        super();
        action = url;
        this.context = context;
        this.ifShow = ifShow;
    }

    public KHttpRequest(String url, boolean ifShow) {
        super();
        action = url;
        this.ifShow = ifShow;
    }

    public KHttpRequest() {
        super();
    }



    public OkHttpClient getClient() {
        return mOkHttpClientManager.getMyOkHttpClient();
    }

    /**
     * The method parameter picks the HTTP method: "POST", "PUT" or "DELETE", and anything else
     * sends GET. The address is action, set by the constructor. method also becomes the request
     * tag. A null callback drops the request silently.
     */
    public void execute(ResultCallback callback, String method, String jsonStr) {
        if (callback == null) {
            return;
        }
        if (method.equals("POST")) {
            requestBody = RequestBody.create(MEDIA_TYPE_STRING,
                    jsonStr);
            request = new Request.Builder().addHeader("Content-Type", "application/json").url(action).post(requestBody).tag(method).build();
        } else if (method.equals("PUT")){
            requestBody = RequestBody.create(MEDIA_TYPE_STRING,
                    jsonStr);
            request = new Request.Builder().addHeader("Content-Type", "application/json").url(action).put(requestBody).tag(method).build();
        } else if (method.equals("DELETE")){
            requestBody = RequestBody.create(MEDIA_TYPE_STRING,
                    jsonStr);
            request = new Request.Builder().addHeader("Content-Type", "application/json").url(action).delete(requestBody).tag(method).build();
        } else {
            // GET carries no body, so jsonStr is ignored.
            request = new Request.Builder().addHeader("Content-Type", "application/json").url(action).get().tag(method).build();
        }

        mOkHttpClientManager.execute(context, request, callback, action ,ifShow);
    }
}
