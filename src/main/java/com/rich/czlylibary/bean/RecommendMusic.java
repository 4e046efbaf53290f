/*
 * Parsed response with the recommended songs and the result code.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 推荐歌曲
 */
public class RecommendMusic extends Result {
    private List<MusicInfo> musics;

    public List<MusicInfo> getMusics() {
        return musics;
    }
}
