/*
 * Parsed response of songs whose lyrics match the search text.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 歌词搜索结果
 */
public class SearchLyricNewResult extends Result {
    private List<MusicInfo> musics;

    public List<MusicInfo> getMusics() {
        return musics;
    }
}
