/*
 * Parsed response holding one song's details and the result code.
 */
package com.rich.czlylibary.bean;

/**
 * 音乐详情
 */
public class MusicinfoResult extends Result {
    private MusicInfo music;

    public MusicInfo getMusic() {
        return music;
    }
}
