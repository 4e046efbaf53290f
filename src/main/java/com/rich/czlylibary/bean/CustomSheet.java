/*
 * One playlist with its id, name and song count; used both as a whole response and as a list
 * element.
 */
package com.rich.czlylibary.bean;

/**
 * 歌单
 */
public class CustomSheet extends Result {
    private String sheetId;
    private String sheetName;
    private int musicNum;

    public String getSheetId() {
        return sheetId;
    }

    public String getSheetName() {
        return sheetName;
    }

    public int getMusicNum() {
        return musicNum;
    }
}
