/*
 * Parsed combined search response; Gson leaves any of the three lists null when the body has no
 * such field.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 搜索全部结果
 */
public class SearchAllNewResult extends Result {
    private List<MusicInfo> musics;
    private List<AlbumNew> albums;
    private List<SingerNew> singers;

    public List<MusicInfo> getMusics() {
        return musics;
    }

    public List<AlbumNew> getAlbums() {
        return albums;
    }

    public List<SingerNew> getSingers() {
        return singers;
    }
}
