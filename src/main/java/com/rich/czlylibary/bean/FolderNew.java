/*
 * Local folder record that LocalMusicManager builds from the parent directories of songs on the
 * device.
 */
package com.rich.czlylibary.bean;

/**
 * 本地文件夹
 */
public class FolderNew {
    private String folderName;
    /**
     * Full directory path and the grouping key, so two folders with the same name at different
     * paths stay apart.
     */
    private String folderPath;
    private int musicNum;

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public int getMusicNum() {
        return musicNum;
    }

    public void setMusicNum(int musicNum) {
        this.musicNum = musicNum;
    }
}
