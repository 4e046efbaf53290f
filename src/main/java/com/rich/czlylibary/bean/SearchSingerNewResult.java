/*
 * Parsed singer search response holding the matching singers and the code.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 搜索歌手结果
 */
public class SearchSingerNewResult extends Result {
    private List<SingerNew> singers;

    public List<SingerNew> getSingers() {
        return singers;
    }
}
