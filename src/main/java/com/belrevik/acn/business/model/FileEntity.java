package com.belrevik.acn.business.model;

/**
 * An uploaded file: the URL the upload answered, its name, and where it lies on this device.
 */
public class FileEntity {

    private String url;

    private String realPath;

    private String fileName;

    public FileEntity(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public FileEntity(String url, String realPath, String fileName) {
        this.url = url;
        this.realPath = realPath;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getFileName() {
        return fileName;
    }
}
