/*
 * Singleton that relays the chat SDK's message callbacks to two audiences: a "message_change"
 * event on LiveDataBus for UI listeners, and java.util.Observable notifications for observers such
 * as the conversation list presenter. init registers it with the chat manager; before that,
 * nothing is relayed. Received messages are passed to observers one at a time, while the other
 * callbacks notify without an argument. Recalls also write a local notice message into the
 * conversation.
 */
package com.belrevik.im.event;

import android.app.Activity;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.manager.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseEvent;
import com.belrevik.im.IMApplication;
import com.belrevik.im.R;
import com.belrevik.im.chat.activity.NewChatActivity;
import com.belrevik.im.common.livedatas.LiveDataBus;

import java.util.List;
import java.util.Observable;

/**
 * 消息监控
 */
public class MessageEvent extends Observable implements EMMessageListener {
    private static volatile MessageEvent instance;
    private LiveDataBus messageChangeLiveData;

    private MessageEvent() {
        messageChangeLiveData = LiveDataBus.get();
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    public void init() {
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    /**
     * 消息到达的监听
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        //broadcast new message
        EaseEvent event = EaseEvent.create("message_receive", EaseEvent.TYPE.MESSAGE);
        messageChangeLiveData.with("message_change").postValue(event);

        // There is one setChanged/notifyObservers pair per message, with the message as the
        // argument, so observers see each sender; ConversationListPresenter.update fetches that
        // sender's profile. A list of three messages yields three notifications.
        for (EMMessage message : messages) {
            setChanged();
            notifyObservers(message);
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        //broadcast
        EaseEvent event = EaseEvent.create("message_cmd_receive", EaseEvent.TYPE.MESSAGE);
        messageChangeLiveData.with("message_change").postValue(event);
        setChanged();
        notifyObservers();
    }

    @Override
    public void onMessageRead(List<EMMessage> msgs) {
        //broadcast
        Activity activity = IMApplication.getInstance().getLifecycleCallbacks().current();
        // The bus event is posted only when the foreground activity is not a NewChatActivity;
        // observers are notified in either case.
        if (!(activity instanceof NewChatActivity)) {
            EaseEvent event = EaseEvent.create("message_recall", EaseEvent.TYPE.MESSAGE);
            messageChangeLiveData.with("message_change").postValue(event);
        }

        setChanged();
        notifyObservers();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> msgs) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        //broadcast
        EaseEvent event = EaseEvent.create("message_recall", EaseEvent.TYPE.MESSAGE);
        messageChangeLiveData.with("message_change").postValue(event);

        for (EMMessage msg : messages) {

            // A recalled group message that mentioned the current user clears the mention marker
            // keyed by msg.getTo().
            if(msg.getChatType() == EMMessage.ChatType.GroupChat && EaseAtMessageHelper.get().isAtMeMsg(msg)) {
                EaseAtMessageHelper.get().removeAtMeGroup(msg.getTo());
            }
            // Builds a local text notice for the recalled message. It carries the recall string
            // formatted with the original sender, and copies that message's sender, target, chat
            // type and time so it sorts where the original was. It is marked read and successful
            // and tagged with the "message_recall" attribute before saveMessage stores it.
            EMMessage msgNotification = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            String recaller = String.format(IMApplication.getInstance().getString(R.string.msg_recall_by_user), msg.getFrom());
            EMTextMessageBody txtBody = new EMTextMessageBody(recaller);
            msgNotification.addBody(txtBody);
            msgNotification.setFrom(msg.getFrom());
            msgNotification.setTo(msg.getTo());
            msgNotification.setUnread(false);
            msgNotification.setMsgTime(msg.getMsgTime());
            msgNotification.setLocalTime(msg.getMsgTime());
            msgNotification.setChatType(msg.getChatType());
            msgNotification.setAttribute("message_recall", true);
            msgNotification.setStatus(EMMessage.Status.SUCCESS);
            EMClient.getInstance().chatManager().saveMessage(msgNotification);
        }

        setChanged();
        notifyObservers();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {

    }
}
