package com.evsalor.propertycrm.rebulidcommonutils.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A chat user's profile kept for the conversation list, one row per userId (IMUserHelper keeps
 * it so); the row id is the table's own.
 */
@Entity
public class ImUserEntity {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String nickname;
    private String name;
    private String headImg;

    @Generated
    public ImUserEntity(Long id, String userId, String nickname, String name, String headImg) {
        this.id = id;
        this.userId = userId;
        this.nickname = nickname;
        this.name = name;
        this.headImg = headImg;
    }

    @Generated
    public ImUserEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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
