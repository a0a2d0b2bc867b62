/*
 * Holds a chat user's id, display name and head image reference as three strings, with plain
 * accessors and no checks; each reads null until set.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

/**
 * A chat user's profile.
 */
public class UserInfoData {

    private String userId;
    private String name;
    /**
     * The head image is a plain string; nothing here loads or checks it.
     */
    private String headImg;

    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
