/*
 * Base of every parsed response; HttpManager reads resultCode to choose between onSuccess and
 * onFailed.
 */
package com.rich.czlylibary.bean;

/**
 * 请求结果：resultCode 为 "000000" 时成功
 */
public class Result {
    private String resultCode;
    private String resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
