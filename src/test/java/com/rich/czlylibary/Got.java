/*
 * Test callback that fits the string, typed and local-list callback shapes and records each event
 * name in order. Results go to result, local lists to list, failures to code and msg. await steps
 * the Robolectric main looper, since that is where callbacks are delivered.
 */
package com.rich.czlylibary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.LocalCallback;
import com.rich.czlylibary.sdk.MiguResultCallback;
import com.rich.czlylibary.sdk.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what a callback hears; await() runs the main looper until the call has finished or erred.
 */
public class Got<T> implements MiguResultCallback<T>, LocalCallback<T> {
    public final List<String> events = new ArrayList<>();
    public T result;
    public List<T> list;
    public String code;
    public String msg;

    /**
     * Typed variant that also satisfies ResultCallback, for request methods bound to a Result
     * type.
     */
    public static class Res<T extends Result> extends Got<T> implements ResultCallback<T> {
    }

    public Got<T> await() throws InterruptedException {
        // Runs up to 500 rounds of 20 ms, about ten seconds, and stops at finish or error. Each
        // round idles the paused main looper so that posted callbacks run. On timeout it simply
        // returns, and the caller's assertion on events fails.
        for (int i = 0; i < 500 && !events.contains("finish") && !events.contains("error"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return this;
    }

    @Override
    public void onStart() {
        events.add("start");
    }

    @Override
    public void onSuccess(T result) {
        this.result = result;
        events.add("success");
    }

    @Override
    public void onFailed(String resultCode, String resultMsg) {
        code = resultCode;
        msg = resultMsg;
        events.add("failed");
    }

    @Override
    public void onFinish() {
        events.add("finish");
    }

    /**
     * A local list result counts as finish, so await stops on it just as it does on onFinish.
     */
    @Override
    public void finish(List<T> list) {
        this.list = list;
        events.add("finish");
    }

    @Override
    public void error(String e) {
        msg = e;
        events.add("error");
    }
}
