/*
 * Parsed list of all tags; each nested Tag carries the numeric id that is then used to page
 * through that tag's songs.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * 全部标签
 */
public class QueryTagInfo extends Result {
    private List<Tag> tags;

    public List<Tag> getTags() {
        return tags;
    }

    public static class Tag {
        private int tagId;
        private String tagName;

        public int getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
