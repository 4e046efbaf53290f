/*
 * Parsed response with one page of songs under a tag.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 标签歌曲
 */
public class QueryTagMusicInfo extends Result {
    private List<MusicInfo> musics;

    public List<MusicInfo> getMusics() {
        return musics;
    }
}
