// Stand-in for the EaseIM kit (rests on Hyphenate chat, which fails Java 17's bytecode verifier).
package com.hyphenate.easeui.domain;

import android.text.TextUtils;

/**
 * Stand-in for the EaseIM kit's EaseUser (it rests on hyphenate-chat, which fails Java 17's
 * verifier): a chat user's name, nickname and avatar. The nickname falls back to the user name.
 */
public class EaseUser {

    private final String username;
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? username : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
