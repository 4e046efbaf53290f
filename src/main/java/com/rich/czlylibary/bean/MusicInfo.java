/*
 * Song record shared by server responses, which Gson fills, and by local media-store rows, which
 * LocalMusicManager fills through the setters.
 */
package com.rich.czlylibary.bean;

/**
 * 歌曲信息（本地与服务器共用）
 */
public class MusicInfo {
    /**
     * For local songs this holds the media-store row id as text.
     */
    private String musicId;
    private String musicName;
    private String singerId;
    private String singerName;
    private String albumId;
    private String albumName;
    /**
     * For local songs this is the DURATION column read as a long; the tests store 180000 there.
     */
    private long duration;
    /**
     * File path from the DATA column; folder grouping and folder filtering build a File from it,
     * so it must not be null there.
     */
    private String path;

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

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

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
