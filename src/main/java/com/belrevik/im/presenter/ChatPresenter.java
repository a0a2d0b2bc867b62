/*
 * Singleton chat presenter whose first getInstance call wires up the app's IM listeners: a
 * connection listener plus the message and conversation event relays. Account-level disconnects
 * are turned into "account_change" events on LiveDataBus.
 */
package com.belrevik.im.presenter;

import android.text.TextUtils;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.manager.EaseChatPresenter;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.util.EMLog;
import com.belrevik.im.IMHelper;
import com.belrevik.im.common.livedatas.LiveDataBus;
import com.belrevik.im.event.ConversationEvent;
import com.belrevik.im.event.MessageEvent;

/**
 * chat presenter
 */
public class ChatPresenter extends EaseChatPresenter {
    private static final String TAG = "ChatPresenter";
    private static ChatPresenter instance;

    private ChatPresenter() {
        // These registrations run only in the private constructor, so they happen once, when
        // getInstance first creates the instance.
        EMClient.getInstance().addConnectionListener(new ChatConnectionListener());
        MessageEvent.getInstance().init();
        ConversationEvent.getInstance().init();
    }

    public static ChatPresenter getInstance() {
        if (instance == null) {
            synchronized (ChatPresenter.class) {
                if (instance == null) {
                    instance = new ChatPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * It is an inner class so it can use the outer TAG; it logs every connect and disconnect.
     */
    private class ChatConnectionListener implements EMConnectionListener {

        @Override
        public void onConnected() {
            EMLog.i(TAG, "onConnected");
            if (!IMHelper.getInstance().isLoggedIn()) {
            }
        }

        @Override
        public void onDisconnected(int error) {
            // Only the five codes below map to an account event name; any other code leaves this
            // null.
            String accountEvent = null;
            EMLog.i(TAG, "onDisconnected =" + error);
            if (error == 207) {
                accountEvent = "account_removed";
            } else if (error == 206) {
                accountEvent = "conflict";
            } else if (error == 305) {
                accountEvent = "user_forbidden";
            } else if (error == 216) {
                accountEvent = "kicked_by_change_password";
            } else if (error == 217) {
                accountEvent = "kicked_by_another_device";
            }
            // send broadcast when non network error
            if (!TextUtils.isEmpty(accountEvent)) {
                LiveDataBus.get().with("account_change").postValue(new EaseEvent(accountEvent, EaseEvent.TYPE.ACCOUNT));
                EMLog.i(TAG, accountEvent);
            }
        }
    }
}
