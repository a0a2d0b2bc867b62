/*
 * Plain bean with a getter and setter per field. An unset canShare reads as false, while the URL
 * and name stay null until set.
 */
package com.belrevik.common.entity;

/**
 * A file to show in FileDisplayActivity; it travels between screens as JSON.
 */
public class ReaderBean {

    /**
     * Nothing here checks that a URL is present.
     */
    private String fileUrl;

    private String fileName;

    private boolean canShare;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean getCanShare() {
        return canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }
}
