/*
 * Parsed SAM singer search response, with the same shape as the plain singer search.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 搜索歌手（SAM）结果
 */
public class SearchSingerSAMNewResult extends Result {
    private List<SingerNew> singers;

    public List<SingerNew> getSingers() {
        return singers;
    }
}
