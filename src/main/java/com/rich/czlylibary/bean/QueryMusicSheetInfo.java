/*
 * Parsed response listing catalogue playlists or collected playlists, plus the result code.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 歌单列表
 */
public class QueryMusicSheetInfo extends Result {
    private List<CustomSheet> sheets;

    public List<CustomSheet> getSheets() {
        return sheets;
    }
}
