/*
 * Singleton that relays the chat SDK's conversation callbacks. Once init registers it with the
 * chat manager, each conversation update or read notifies java.util.Observable observers. A read
 * also posts a "conversation_read" event on LiveDataBus.
 */
package com.belrevik.im.event;

import com.hyphenate.EMConversationListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.EaseEvent;
import com.belrevik.im.common.livedatas.LiveDataBus;

import java.util.Observable;

public class ConversationEvent extends Observable implements EMConversationListener {
    private static volatile ConversationEvent instance;
    private LiveDataBus messageChangeLiveData;

    private ConversationEvent() {
        messageChangeLiveData = LiveDataBus.get();
    }

    public static ConversationEvent getInstance() {
        if (instance == null) {
            synchronized (ConversationEvent.class) {
                if (instance == null) {
                    instance = new ConversationEvent();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing is relayed until this registers the instance with the chat manager.
     */
    public void init() {
        EMClient.getInstance().chatManager().addConversationListener(this);
    }

    @Override
    public void onCoversationUpdate() {
        // Observable only notifies when the changed flag is set, and notifyObservers clears that
        // flag, so each notification needs its own setChanged.
        setChanged();
        notifyObservers();
    }

    @Override
    public void onConversationRead(String from, String to) {
        EaseEvent event = EaseEvent.create("conversation_read", EaseEvent.TYPE.MESSAGE);
        messageChangeLiveData.with("conversation_read").postValue(event);
        setChanged();
        notifyObservers();
    }

}
