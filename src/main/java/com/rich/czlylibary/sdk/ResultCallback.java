/*
 * Request callback whose result type must extend Result, with start, success, failure and finish
 * hooks.
 */
package com.rich.czlylibary.sdk;

import com.rich.czlylibary.bean.Result;

/**
 * Http请求回调
 */
public interface ResultCallback<T extends Result> {
    void onStart();

    void onSuccess(T result);

    void onFailed(String resultCode, String resultMsg);

    void onFinish();
}
