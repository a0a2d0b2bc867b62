/*
 * Holds the WeChat user fields handed on to the login: openid, unionid, nickname and head image
 * URL.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

/**
 * WeChat's user info (sns/userinfo), sent as is to the WeChat login.
 */
public class WXBean {

    /**
     * The field names match the keys of that WeChat reply. A name-based JSON mapper would stop
     * filling any field that is renamed.
     */
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }
    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }
    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
