/*
 * Request callback with an unbounded result type, used by the content-pool calls with String
 * results.
 */
package com.rich.czlylibary.sdk;

/**
 * Http请求回调
 */
public interface MiguResultCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onFailed(String resultCode, String resultMsg);

    void onFinish();

}
