/*
 * Parsed suggestion response: plain suggestion strings for a partial keyword.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 搜索联想
 */
public class SearchSuggestNewResult extends Result {
    private List<String> suggests;

    public List<String> getSuggests() {
        return suggests;
    }
}
