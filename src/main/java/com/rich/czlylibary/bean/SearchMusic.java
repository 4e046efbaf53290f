/*
 * Parsed response of the second keyword song search.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 关键词搜索歌曲(V2.0)
 */
public class SearchMusic extends Result {
    private List<MusicInfo> musics;

    public List<MusicInfo> getMusics() {
        return musics;
    }
}
