/*
 * Parsed response listing the songs of a content-pool playlist, plus the result code.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 内容池歌单歌曲
 */
public class MiguSheetMusicInfo extends Result {
    private List<MusicInfo> musics;

    public List<MusicInfo> getMusics() {
        return musics;
    }
}
