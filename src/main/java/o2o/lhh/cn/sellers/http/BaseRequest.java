/*
 * Base for request builders: holds the address, owning activity, dialog flag, body and built
 * request that a subclass fills in and hands to the shared KHttpManager it gets at construction.
 */
package o2o.lhh.cn.sellers.http;

import android.app.Activity;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class BaseRequest {
    protected KHttpManager mOkHttpClientManager;
    protected Request request;
    protected String action;
    protected Activity context;
    protected boolean ifShow;
    protected Long timeout;
    protected final MediaType MEDIA_TYPE_STRING = MediaType.parse("application/json;charset=utf-8");
    protected RequestBody requestBody;
    protected String tag;


    /**
     * Joins the six values in argument order with no separator or hashing; for example, api "a"
     * and clientId "b" start the result as "ab", and a null argument adds the text "null".
     */
    protected static String getRequestDataSign(String api, String clientId, String clientKey,
                                               String timestamp, String url, String jsonBody) {
        StringBuilder sb = new StringBuilder();
        return sb.append(api).append(clientId).append(clientKey)
                .append(timestamp).append(url).append(jsonBody).toString();
    }

    public BaseRequest() {
        mOkHttpClientManager = KHttpManager.getInstance();
    }
}
