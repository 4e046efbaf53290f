/*
 * Mutable singer record, filled by Gson from search responses or built locally by grouping songs
 * on singer id.
 */
package com.rich.czlylibary.bean;

/**
 * 歌手
 */
public class SingerNew {
    private String singerId;
    private String singerName;
    /**
     * Song count; local grouping adds one for each song that shares this singer id.
     */
    private int musicNum;

    public String getSingerId() {
        return singerId;
    }

    public void setSingerId(String singerId) {
        this.singerId = singerId;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public int getMusicNum() {
        return musicNum;
    }

    public void setMusicNum(int musicNum) {
        this.musicNum = musicNum;
    }
}
