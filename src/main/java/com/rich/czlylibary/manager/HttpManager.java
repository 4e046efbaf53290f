/*
 * Sends form-encoded POSTs with OkHttp and delivers every callback on the main thread. The typed
 * post wraps the caller's callback in a string callback, parses the body with Gson, and picks
 * onSuccess or onFailed by result code. The string post posts onStart at once and then enqueues
 * the call. It delivers either onSuccess then onFinish, or onFailed then onFinish. Each request
 * carries the CzlyInit values as headers and the caller's URL as its tag, which is what cancelTag
 * matches.
 */
package com.rich.czlylibary.manager;

import android.os.Handler;
import android.os.Looper;

import com.rich.czlylibary.b.GsonUtil;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.MiguResultCallback;
import com.rich.czlylibary.sdk.ResultCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Http请求：POST表单，带上CzlyInit的参数，以URL为Tag，回调在主线程
 */
public class HttpManager {
    /**
     * Result code that marks success in a parsed body; any other code, including a missing one,
     * goes to onFailed.
     */
    private static final String SUCCESS = "000000";
    /**
     * Code reported when the network call or the JSON parse fails before any server code is known.
     */
    private static final String FAILED = "-1";

    /**
     * One shared client, so its dispatcher sees every queued and running call that cancelTag must
     * search.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Handler on the main looper; every callback from the string post runs through it, never on
     * OkHttp threads.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 请求并解析为 cls：resultCode 为 "000000" 时成功
     */
    public static <T extends Result> void post(String url, final Class<T> cls, HashMap<String, String> params, final ResultCallback<T> callback) {
        // Transport is delegated to the string post. onStart, onFailed and onFinish pass straight
        // through, so the caller always sees start, then success or failed, then finish.
        post(url, params, new MiguResultCallback<String>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(String body) {
                T result;
                try {
                    // Malformed JSON makes fromJson throw a runtime exception, which becomes
                    // onFailed with code -1. onFinish still follows, because the string post calls
                    // it after onSuccess returns.
                    result = GsonUtil.getGson().fromJson(body, cls);
                } catch (RuntimeException ex) {
                    callback.onFailed(FAILED, ex.getMessage());
                    return;
                }
                // For example, a body whose resultCode is 300001 reaches onFailed with 300001 and
                // the body's resultMsg.
                if (SUCCESS.equals(result.getResultCode())) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(result.getResultCode(), result.getResultMsg());
                }
            }

            @Override
            public void onFailed(String resultCode, String resultMsg) {
                callback.onFailed(resultCode, resultMsg);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }

    /**
     * 请求，返回内容原文
     */
    public static void post(String url, HashMap<String, String> params, final MiguResultCallback<String> callback) {
        // onStart is posted before the call is enqueued, so it sits ahead in the main queue of any
        // result the network thread posts later.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        enqueue(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                failed(callback, FAILED, ex.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and closes the body before the status check. On an HTTP error the
                // status code goes to onFailed as text, so 403 becomes "403".
                final String body = response.body().string();
                if (!response.isSuccessful()) {
                    failed(callback, String.valueOf(response.code()), response.message());
                    return;
                }
                // onFinish runs in the same Runnable right after onSuccess, so no other posted
                // message can fall between them.
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body);
                        callback.onFinish();
                    }
                });
            }
        });
    }

    /**
     * 上报，不关心结果
     */
    public static void report(String url, HashMap<String, String> params) {
        // Results are ignored. The response is still closed so its connection is released.
        enqueue(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    /**
     * 取消Tag对应的排队中和进行中的请求
     */
    public static void cancelTag(String tag) {
        // Tags are the URL the caller passed, not the rewritten server address, so callers cancel
        // with the same URL they requested. A cancelled call ends in onFailure, which reports
        // onFailed with code -1 and then onFinish.
        for (Call call : CLIENT.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : CLIENT.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private static void enqueue(String url, HashMap<String, String> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        // Entries with null values are left out of the form rather than sent.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        // The tag keeps the original URL, while the request itself goes to the address server()
        // returns.
        Request.Builder request = new Request.Builder().url(server(url)).tag(url).post(form.build());
        // Headers are read when each request is built, so a value changed in CzlyInit applies to
        // the next request. Null values are skipped, so clearing appId leaves that header out.
        for (Map.Entry<String, String> value : CzlyInit.getInstance().getHeaders().entrySet()) {
            if (value.getValue() != null) {
                request.header(value.getKey(), value.getValue());
            }
        }
        CLIENT.newCall(request.build()).enqueue(callback);
    }

    /**
     * 系统属性 czly.server 设置时，请求发往该地址
     */
    private static String server(String url) {
        String server = System.getProperty("czly.server");
        if (server == null) {
            return url;
        }
        return server + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }

    /**
     * Posts onFailed and then onFinish in one Runnable on the main thread, matching the order of
     * the success path.
     */
    private static void failed(final MiguResultCallback<?> callback, final String code, final String msg) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(code, msg);
                callback.onFinish();
            }
        });
    }
}
