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
     * The url parameter picks the HTTP method: "POST", "PUT" or "DELETE", and anything else sends
     * GET. The address is action, set by the constructor. url also becomes the request tag. A null
     * callback drops the request silently.
     */
    public void execute(ResultCallback callback, String url, String jsonStr) {
        if (callback == null) {
            return;
        }
        if (url.equals("POST")) {
            requestBody = RequestBody.create(MEDIA_TYPE_STRING,
                    jsonStr);
            request = new Request.Builder().addHeader("Content-Type", "application/json").url(action).post(requestBody).tag(url).build();
        } else if (url.equals("PUT")){
            requestBody = RequestBody.create(MEDIA_TYPE_STRING,
                    jsonStr);
            request = new Request.Builder().addHeader("Content-Type", "application/json").url(action).put(requestBody).tag(url).build();
        } else if (url.equals("DELETE")){
            requestBody = RequestBody.create(MEDIA_TYPE_STRING,
                    jsonStr);
            request = new Request.Builder().addHeader("Content-Type", "application/json").url(action).delete(requestBody).tag(url).build();
        } else {
            // GET carries no body, so jsonStr is ignored.
            request = new Request.Builder().addHeader("Content-Type", "application/json").url(action).get().tag(url).build();
        }

        mOkHttpClientManager.execute(context, request, callback, action ,ifShow);
    }
}
