/*
 * Mutable album record, filled by Gson from search responses or built by LocalMusicManager from
 * local songs grouped on album id.
 */
package com.rich.czlylibary.bean;

/**
 * 专辑
 */
public class AlbumNew {
    private String albumId;
    private String albumName;
    private String singerName;
    /**
     * Song count; local grouping starts it at the int default 0 and adds one per song with this
     * album id.
     */
    private int musicNum;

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
