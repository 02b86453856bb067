/*
 * Holds state shared by request subclasses: the single KHttpManager, the request being built, its
 * URL, the context and the JSON media type for bodies.
 */
package com.hyphenate.easeui.http;

import android.content.Context;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class BaseRequest {

    protected KHttpManager mOkHttpClientManager = KHttpManager.getInstance();
    protected Request request;
    protected String action;
    protected Context context;
    protected boolean ifShow;
    protected Long timeout;
    protected RequestBody requestBody;
    protected final MediaType MEDIA_TYPE_STRING = MediaType.parse("application/json;charset=utf-8");

    protected String tag;

    /**
     * Joins the six arguments in order with no separator, so "a","b","c","d","e","f" yields
     * "abcdef", and a null argument becomes the text "null".
     */
    protected static String getRequestDataSign(String name, String password, String signdata, String usertype, String time, String type) {
        return name + password + signdata + usertype + time + type;
    }

}
