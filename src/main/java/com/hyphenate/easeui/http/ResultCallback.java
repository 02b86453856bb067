package com.hyphenate.easeui.http;

/**
 * onStart runs on the caller's thread; the others run on the main thread.
 */
public interface ResultCallback{

    /**
     * 开始动画
     */
    void onStart();

    /**
     * 取消动画
     */
    void onEnd();

    /**
     * 成功回调
     * @param response json数据
     */
    void onResponse(String response);

    /**
     * 失败回调
     * @param exception 异常信息
     */
    void onFailure(String exception);
}
