/*
 * Parsed response listing the songs of a playlist or of the user's collection.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 歌单或收藏的歌曲
 */
public class QuerySheetMusicInfo extends Result {
    private List<MusicInfo> musics;

    public List<MusicInfo> getMusics() {
        return musics;
    }
}
