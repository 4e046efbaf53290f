/*
 * Process-wide entry point that keeps the CzlyInit returned by init and forwards configuration
 * values to it, returning itself so calls can be chained. init must run before any setter, because
 * each setter dereferences czlyInit, which stays null until then.
 */
package com.rich.czlylibary.sdk;

import android.app.Application;

import com.rich.czlylibary.manager.CzlyInit;

/**
 * 畅听SDK主类
 */

public class MiguCzlySDK {


    private CzlyInit czlyInit;

    private MiguCzlySDK() {
    }

    /**
     * Enum-held singleton: the JVM creates the single constant and its instance once, during class
     * initialization, so getInstance always returns the same object.
     */
    private enum Instance {
        CZLYSDK;

        private MiguCzlySDK czlySDK;

        Instance() {
            czlySDK = new MiguCzlySDK();
        }

        public MiguCzlySDK getCzlySDK() {
            return czlySDK;
        }
    }

    public static MiguCzlySDK getInstance() {
        return Instance.CZLYSDK.getCzlySDK();
    }

    /**
     * 初始化
     */
    public MiguCzlySDK init(Application context) {
        // Calling init again replaces czlyInit with whatever CzlyInit.getInstance().init returns.
        czlyInit = CzlyInit.getInstance().init(context);
        return this;
    }

    /**
     * 设置appId
     */
    public MiguCzlySDK setAppId(String appId) {
        czlyInit.setAppId(appId);
        return this;
    }

    /**
     * 设置uid
     */
    public MiguCzlySDK setUid(String uId) {
        czlyInit.setUid(uId);
        return this;
    }

    /**
     * 设置手机号
     */
    public MiguCzlySDK setPhoneNum(String phoneNum) {
        czlyInit.setPhoneNum(phoneNum);
        return this;
    }

    /**
     * 设置设备识别码
     */
    public MiguCzlySDK setSmartDeviceId(String smartDeviceId) {
        czlyInit.setSmartDeviceId(smartDeviceId);
        return this;
    }

    /**
     * 设置公钥
     */
    public MiguCzlySDK setPubKey(String pubKey) {
        czlyInit.setPubKey(pubKey);
        return this;
    }

    /**
     * 设置密钥
     */
    public MiguCzlySDK setKey(String key) {
        czlyInit.setKey(key);
        return this;
    }
}
