/*
 * Parsed page of the user's own playlists, plus the result code.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 自定义歌单分页
 */
public class SheetList extends Result {
    private List<CustomSheet> sheets;

    public List<CustomSheet> getSheets() {
        return sheets;
    }
}
