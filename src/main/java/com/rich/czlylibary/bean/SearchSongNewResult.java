/*
 * Parsed song search response: one page of matching songs plus the code.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 搜索歌曲结果
 */
public class SearchSongNewResult extends Result {
    private List<MusicInfo> musics;

    public List<MusicInfo> getMusics() {
        return musics;
    }
}
