package com.belrevik.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.im.common.livedatas.LiveDataBus;
import com.belrevik.im.presenter.ChatPresenter;
import com.evsalor.propertycrm.rebulidcommonutils.db.entity.ImUserEntity;
import com.evsalor.propertycrm.rebulidcommonutils.db.helper.IMUserHelper;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseEvent;

/**
 * Starts the chat kit for the app: the client, the user profiles (the ImUserEntity rows the H5
 * pages and the conversation list store), the chat listeners (ChatPresenter) and the answer to an
 * account event (signed in elsewhere, removed, forbidden, password changed, kicked): the session
 * ends and the login screen opens.
 */
public class IMHelper {
    private static IMHelper instance;
    private boolean accountObserved;

    private IMHelper() {
    }

    public static IMHelper getInstance() {
        if (instance == null) {
            synchronized (IMHelper.class) {
                if (instance == null) {
                    instance = new IMHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Called once from the Application's onCreate, on the main thread.
     */
    public void init(Context context) {
        EaseIM.getInstance().init(context, new EMOptions());
        EaseIM.getInstance().setUserProvider(this::getUserInfo);
        ChatPresenter.getInstance();
        if (!accountObserved) {
            accountObserved = true;
            LiveDataBus.get().with("account_change", EaseEvent.class).observeForever(this::onAccountChange);
        }
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * The stored profile of a chat user, or null when none is stored.
     */
    public EaseUser getUserInfo(String username) {
        ImUserEntity entity = IMUserHelper.getInstance().findById(username);
        if (entity == null) {
            return null;
        }
        EaseUser user = new EaseUser(username);
        user.setNickname(TextUtils.isEmpty(entity.getNickname()) ? entity.getName() : entity.getNickname());
        user.setAvatar(entity.getHeadImg());
        return user;
    }

    private void onAccountChange(EaseEvent event) {
        if (event == null || TextUtils.isEmpty(event.event)) {
            return;
        }
        PreferenceHelper.getInstance().doWhenLogout();
        ARouter.getInstance().build("/activity/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }
}
