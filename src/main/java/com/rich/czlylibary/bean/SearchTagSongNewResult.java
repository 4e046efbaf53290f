/*
 * Parsed response of songs found by searching tag names.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 搜索标签歌曲结果
 */
public class SearchTagSongNewResult extends Result {
    private List<MusicInfo> musics;

    public List<MusicInfo> getMusics() {
        return musics;
    }
}
