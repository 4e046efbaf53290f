/*
 * Parsed album search response: the matching albums plus the result code.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 搜索专辑结果
 */
public class SearchAlbumsNewResult extends Result {
    private List<AlbumNew> albums;

    public List<AlbumNew> getAlbums() {
        return albums;
    }
}
