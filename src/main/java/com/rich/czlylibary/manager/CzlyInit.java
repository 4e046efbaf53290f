/*
 * Process-wide holder of the Application and of the identity values set at start-up. HttpManager
 * copies every non-null value into each request as a header. All setters write into one shared
 * map, so a later call replaces the earlier value and takes effect on the next request.
 */
package com.rich.czlylibary.manager;

import android.app.Application;

import java.util.HashMap;

/**
 * 保存SDK初始化的应用及参数，每个请求都带上这些参数
 */
public class CzlyInit {
    private static final CzlyInit INSTANCE = new CzlyInit();

    private Application application;
    /**
     * getHeaders returns this map itself, not a copy. Setting a value to null keeps the key, and
     * HttpManager then leaves that header out.
     */
    private final HashMap<String, String> values = new HashMap<>(6);

    private CzlyInit() {
    }

    public static CzlyInit getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this so calls can be chained. LocalMusicManager reads the Application from here, so
     * init must run before any local query.
     */
    public CzlyInit init(Application application) {
        this.application = application;
        return this;
    }

    public void setAppId(String appId) {
        values.put("appId", appId);
    }

    public void setUid(String uid) {
        values.put("uid", uid);
    }

    public void setPhoneNum(String phoneNum) {
        values.put("phoneNum", phoneNum);
    }

    public void setSmartDeviceId(String smartDeviceId) {
        values.put("smartDeviceId", smartDeviceId);
    }

    public void setPubKey(String pubKey) {
        values.put("pubKey", pubKey);
    }

    public void setKey(String key) {
        values.put("key", key);
    }

    /**
     * 应用的Context
     */
    public Application getApplication() {
        return application;
    }

    /**
     * 请求头：已设置的参数
     */
    public HashMap<String, String> getHeaders() {
        return values;
    }
}
