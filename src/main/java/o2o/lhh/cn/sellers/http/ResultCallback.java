/*
 * Hooks that KHttpManager.execute calls around one request, starting with onStart.
 */
package o2o.lhh.cn.sellers.http;

/**
 * 异步回调函数
 */
public interface ResultCallback {

    void onStart();

    void onEnd();

    void onResponse(final String respData);

    void onFailure(final String exception);

}
