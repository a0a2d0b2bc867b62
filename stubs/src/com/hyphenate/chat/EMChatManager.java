// Stand-in for Hyphenate chat (fails Java 17's bytecode verifier and needs native code): kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Hyphenate chat's EMChatManager (hyphenate-chat fails Java 17's verifier and needs
 * native code). Each user's conversations are kept in memory (they stay across a logout, as the
 * SDK's local store does); the calls work on the signed-in user's. Asynchronous answers come on
 * the main looper.
 * <p>
 * With no chat server, the other side's events come in through the {@code deliver...} methods
 * (the stand-in's transport): messages arriving, the other side reading the conversation, and
 * messages recalled. They call the registered listeners on the calling thread, as the SDK calls
 * them on its own thread.
 */
public class EMChatManager {

    private final EMClient client;
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<EMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Forgets every user's conversations (a new process of the app). */
    synchronized void reset() {
        store.clear();
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addConversationListener(EMConversationListener listener) {
        if (listener != null && !conversationListeners.contains(listener)) {
            conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(EMConversationListener listener) {
        conversationListeners.remove(listener);
    }

    private Map<String, EMConversation> conversations() {
        String user = client.getCurrentUser();
        if (user == null) {
            return null;
        }
        return store.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    public synchronized EMConversation getConversation(String id) {
        Map<String, EMConversation> conversations = conversations();
        return conversations == null ? null : conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> conversations = conversations();
        if (conversations == null) {
            return null;
        }
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> conversations = conversations();
        return conversations == null ? new HashMap<>() : new HashMap<>(conversations);
    }

    /** The conversations are already in memory: nothing is left to load. */
    public void loadAllConversations() {
    }

    public synchronized int getUnreadMessageCount() {
        Map<String, EMConversation> conversations = conversations();
        int count = 0;
        if (conversations != null) {
            for (EMConversation conversation : conversations.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    public synchronized void markAllConversationsAsRead() {
        Map<String, EMConversation> conversations = conversations();
        if (conversations != null) {
            for (EMConversation conversation : conversations.values()) {
                conversation.markAllMessagesAsRead();
            }
        }
    }

    /** Stores the message in its conversation without telling any listener. */
    public void saveMessage(EMMessage message) {
        store(message);
    }

    /** Adds the message to the store; true when that made a new conversation. */
    private synchronized boolean store(EMMessage message) {
        Map<String, EMConversation> conversations = conversations();
        if (conversations == null) {
            return false;
        }
        String id = message.conversationId();
        EMConversation conversation = conversations.get(id);
        boolean created = conversation == null;
        if (created) {
            conversation = new EMConversation(id, conversationType(message.getChatType()));
            conversations.put(id, conversation);
        }
        conversation.insert(message);
        return created;
    }

    private static EMConversation.EMConversationType conversationType(EMMessage.ChatType chatType) {
        switch (chatType) {
            case GroupChat:
                return EMConversation.EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }

    /**
     * Sends the message: it is stored in its conversation and marked SUCCESS, then its status
     * callback and the conversation listeners are told, on the main looper. Without a signed-in
     * user it fails with USER_NOT_LOGIN.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (client.getCurrentUser() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            client.post(() -> {
                if (callback != null) {
                    callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
                }
            });
            return;
        }
        if (message.getFrom() == null || message.getFrom().isEmpty()) {
            message.setFrom(client.getCurrentUser());
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        store(message);
        client.post(() -> {
            message.setStatus(EMMessage.Status.SUCCESS);
            if (callback != null) {
                callback.onSuccess();
            }
            for (EMConversationListener listener : conversationListeners) {
                listener.onCoversationUpdate();
            }
        });
    }

    /**
     * The server's list of the signed-in user's conversations that hold messages, on the main
     * looper; USER_NOT_LOGIN without a signed-in user.
     */
    public void asyncFetchConversationsFromServer(EMValueCallBack<Map<String, EMConversation>> callback) {
        client.post(() -> {
            if (client.getCurrentUser() == null) {
                callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
                return;
            }
            Map<String, EMConversation> result = new LinkedHashMap<>();
            synchronized (this) {
                for (EMConversation conversation : conversations().values()) {
                    if (conversation.getLastMessage() != null) {
                        result.put(conversation.conversationId(), conversation);
                    }
                }
            }
            callback.onSuccess(result);
        });
    }

    /**
     * Stand-in transport: messages arriving for the signed-in user. Command messages go to
     * onCmdMessageReceived and are not stored; the others are stored and go to onMessageReceived
     * (a new conversation is also reported with onCoversationUpdate). Ignored without a
     * signed-in user.
     */
    public void deliverMessages(List<EMMessage> messages) {
        if (client.getCurrentUser() == null || messages == null || messages.isEmpty()) {
            return;
        }
        List<EMMessage> received = new ArrayList<>();
        List<EMMessage> commands = new ArrayList<>();
        boolean created = false;
        for (EMMessage message : messages) {
            if (message.getTo() == null || message.getTo().isEmpty()) {
                message.setTo(client.getCurrentUser());
            }
            message.setStatus(EMMessage.Status.SUCCESS);
            if (message.getType() == EMMessage.Type.CMD) {
                commands.add(message);
            } else {
                created |= store(message);
                received.add(message);
            }
        }
        if (created) {
            for (EMConversationListener listener : conversationListeners) {
                listener.onCoversationUpdate();
            }
        }
        if (!received.isEmpty()) {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(received);
            }
        }
        if (!commands.isEmpty()) {
            for (EMMessageListener listener : messageListeners) {
                listener.onCmdMessageReceived(commands);
            }
        }
    }

    /**
     * Stand-in transport: the other side of a conversation has read it. The messages sent there
     * become acked and go to onMessageRead; then onConversationRead(the other side, the signed-in
     * user). Ignored when there is no such conversation.
     */
    public void deliverReadAck(String conversationId) {
        EMConversation conversation = getConversation(conversationId);
        if (conversation == null) {
            return;
        }
        List<EMMessage> read = conversation.ackSentMessages();
        if (!read.isEmpty()) {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageRead(read);
            }
        }
        for (EMConversationListener listener : conversationListeners) {
            listener.onConversationRead(conversationId, client.getCurrentUser());
        }
    }

    /**
     * Stand-in transport: the other side recalled messages. Those found in the signed-in user's
     * conversations are removed and go to onMessageRecalled.
     */
    public void deliverRecall(List<String> msgIds) {
        List<EMMessage> recalled = new ArrayList<>();
        synchronized (this) {
            Map<String, EMConversation> conversations = conversations();
            if (conversations == null) {
                return;
            }
            for (String msgId : msgIds) {
                for (EMConversation conversation : conversations.values()) {
                    EMMessage message = conversation.remove(msgId);
                    if (message != null) {
                        recalled.add(message);
                        break;
                    }
                }
            }
        }
        if (!recalled.isEmpty()) {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageRecalled(recalled);
            }
        }
    }
}
