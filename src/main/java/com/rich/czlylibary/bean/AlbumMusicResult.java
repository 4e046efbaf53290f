/*
 * Parsed album-songs response: the result code and message plus the song list.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 专辑歌曲
 */
public class AlbumMusicResult extends Result {
    private List<MusicInfo> musics;

    public List<MusicInfo> getMusics() {
        return musics;
    }
}
