/*
 * Builds an OkHttp request for the stored URL and hands it, with the callback, to the shared
 * KHttpManager. The method string picks the builder call, and the body string is sent as JSON for
 * POST, PUT and DELETE.
 */
package com.hyphenate.easeui.http;

import android.content.Context;

import okhttp3.Request;
import okhttp3.RequestBody;

public class KHttpRequest extends BaseRequest {

    public KHttpRequest(Context context, String action, boolean ifShow) {
        this.action = action;
        this.context = context;
        this.ifShow = ifShow;
    }

    public void execute(ResultCallback jsonResultCallback, String method, String body) {
        // A null callback returns before any request is built or sent, and no error is reported.
        if (jsonResultCallback == null) return;

        // Matching is exact and case-sensitive, so "post" or any unknown value falls through to
        // GET. A null method throws NullPointerException.
        if (method.equals("POST")) {
            requestBody = RequestBody.create(MEDIA_TYPE_STRING, body);
            request = new Request.Builder()
                    .addHeader("Content-Type", "application/json")
                    .url(action)
                    .post(requestBody)
                    .tag(method)
                    .build();
        } else if (method.equals("PUT")) {
            requestBody = RequestBody.create(MEDIA_TYPE_STRING, body);
            request = new Request.Builder()
                    .addHeader("Content-Type", "application/json")
                    .url(action)
                    .put(requestBody)
                    .tag(method)
                    .build();
        } else if (method.equals("DELETE")) {
            requestBody = RequestBody.create(MEDIA_TYPE_STRING, body);
            request = new Request.Builder()
                    .addHeader("Content-Type", "application/json")
                    .url(action)
                    .delete(requestBody)
                    .tag(method)
                    .build();
        } else {
            // GET carries no body, so the body argument is ignored here.
            request = new Request.Builder()
                    .addHeader("Content-Type", "application/json")
                    .url(action)
                    .get()
                    .tag(method)
                    .build();
        }



        // request and requestBody are instance fields, replaced on each call to execute.
        mOkHttpClientManager.execute(context,request, jsonResultCallback, action, ifShow);
    }
}
