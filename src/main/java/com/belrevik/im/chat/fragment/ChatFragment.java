/*
 * Loads one conversation from the client's chat manager, creating it when absent, and shows all
 * its messages in a list stacked from the end. Typed text is sent as a message of the matching
 * chat type. The fragment registers as the message listener when its view is created and
 * unregisters when the view is destroyed. Listener calls are posted to the main thread through
 * runOnUi, which drops them once the fragment has no view. Each change, whether a send, a send
 * result, or a received, read or recalled message, ends in refresh, which reloads the whole list
 * and scrolls to the last row.
 */
package com.belrevik.im.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.im.R;
import com.belrevik.im.base.RecyclerAdapter;
import com.belrevik.im.base.RecyclerViewHolder;
import com.belrevik.im.common.livedatas.LiveDataBus;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.manager.EaseThreadManager;
import com.hyphenate.easeui.model.EaseEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation (arguments "conversationId" and "chatType": 1 one-to-one, 2
 * group, 3 chat room), an input and a send button. Messages shown while the chat is in front are
 * marked read. Send errors and the other side's typing ("TypingBegin"/"TypingEnd" command
 * messages) go to the OnFragmentInfoListener.
 */
public class ChatFragment extends Fragment implements EMMessageListener {
    private String conversationId;
    private int chatType;
    private OnFragmentInfoListener onFragmentInfoListener;
    private RecyclerView messageList;
    private EditText input;
    private MessageAdapter adapter;

    public void setOnFragmentInfoListener(OnFragmentInfoListener onFragmentInfoListener) {
        this.onFragmentInfoListener = onFragmentInfoListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            conversationId = args.getString("conversationId");
            // Without a chatType argument the chat is one-to-one, and conversationType and
            // messageChatType also treat any value other than 2 or 3 as one-to-one.
            chatType = args.getInt("chatType", 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.im_chat_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageList = view.findViewById(R.id.im_chat_message_list);
        input = view.findViewById(R.id.im_chat_input);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short list at the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(getContext());
        messageList.setAdapter(adapter);
        view.findViewById(R.id.im_chat_send).setOnClickListener(v -> sendTextMessage(input.getText().toString()));
        // Registered here and removed in onDestroyView, so the listener is active only while the
        // view exists.
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread count is cleared before the list reloads. This also covers messages that
        // arrived while the fragment was paused, since onMessageReceived marks them read only when
        // the fragment is resumed.
        markAllRead();
        refresh();
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroyView();
    }

    /**
     * Both mappings read chatType the same way, so a message is sent with the type of the
     * conversation it is loaded from.
     */
    private EMConversation.EMConversationType conversationType() {
        if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == 3) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    private EMMessage.ChatType messageChatType() {
        if (chatType == 2) {
            return EMMessage.ChatType.GroupChat;
        } else if (chatType == 3) {
            return EMMessage.ChatType.ChatRoom;
        }
        return EMMessage.ChatType.Chat;
    }

    private EMConversation getConversation() {
        // true asks the chat manager to create the conversation when it does not exist yet.
        return EMClient.getInstance().chatManager().getConversation(conversationId, conversationType(), true);
    }

    private void sendTextMessage(String content) {
        // Text made only of spaces is not sent. Any other text is sent as typed, spaces included.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        // The conversation id is the recipient: a user, group or chat room. The chat type set next
        // tells the client which of these it is.
        EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
        message.setChatType(messageChatType());
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUi(ChatFragment.this::refresh);
            }

            @Override
            public void onError(int code, String error) {
                runOnUi(() -> {
                    refresh();
                    if (onFragmentInfoListener != null) {
                        onFragmentInfoListener.onChatError(code, error);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // The list is refreshed right after sending, so the new message shows before the callback
        // above reports success or failure; both outcomes refresh again.
        EMClient.getInstance().chatManager().sendMessage(message);
        input.setText("");
        refresh();
    }

    /**
     * Marks the conversation read; the unread badge is told when that changed anything.
     */
    private void markAllRead() {
        EMConversation conversation = getConversation();
        // The check keeps the read event from being posted when nothing was unread, such as on
        // each resume of a chat that is already read.
        if (conversation != null && conversation.getUnreadMsgCount() > 0) {
            conversation.markAllMessagesAsRead();
            // postValue can be called from any thread; observers receive the event on the main
            // thread.
            LiveDataBus.get().with("conversation_read").postValue(EaseEvent.create("conversation_read", EaseEvent.TYPE.MESSAGE));
        }
    }

    private void refresh() {
        // Does nothing until onViewCreated has built the adapter.
        if (adapter == null) {
            return;
        }
        EMConversation conversation = getConversation();
        // The row list is replaced in full, and notifyDataSetChanged redraws every row.
        adapter.setItemList(conversation == null ? new ArrayList<>() : conversation.getAllMessages(), true);
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            // Scrolls to index count - 1; with 5 messages that is row 4, the newest.
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * A batch from the client can hold messages from several conversations; one match is enough to
     * reload this one.
     */
    private boolean isOfThisConversation(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (TextUtils.equals(message.conversationId(), conversationId)) {
                return true;
            }
        }
        return false;
    }

    private void runOnUi(Runnable runnable) {
        EaseThreadManager.getInstance().runOnMainThread(() -> {
            // A posted task can run after the fragment was removed or its view destroyed. It is
            // then dropped, so nothing touches views that are gone.
            if (isAdded() && getView() != null) {
                runnable.run();
            }
        });
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        if (isOfThisConversation(messages)) {
            runOnUi(() -> {
                // Messages are marked read only while this chat is on screen. A paused fragment
                // leaves them unread until onResume.
                if (isResumed()) {
                    markAllRead();
                }
                refresh();
            });
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            // Only command messages of this conversation count. Their action text is passed on
            // unchanged for the host to interpret.
            if (TextUtils.equals(message.conversationId(), conversationId) && message.getBody() instanceof EMCmdMessageBody) {
                String action = ((EMCmdMessageBody) message.getBody()).action();
                runOnUi(() -> {
                    if (onFragmentInfoListener != null) {
                        onFragmentInfoListener.onOtherTyping(action);
                    }
                });
            }
        }
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        if (isOfThisConversation(messages)) {
            // A read receipt changes the state of messages already shown, so the list is reloaded.
            runOnUi(this::refresh);
        }
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        if (isOfThisConversation(messages)) {
            runOnUi(this::refresh);
        }
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }

    /**
     * What the hosting screen hears from the chat.
     */
    public interface OnFragmentInfoListener {
        void onChatError(int code, String errorMsg);

        void onOtherTyping(String action);
    }

    /**
     * One row a message: sent ones on the right, received ones on the left, recall notices in the
     * middle.
     */
    private static class MessageAdapter extends RecyclerAdapter<EMMessage, MessageHolder> {

        MessageAdapter(Context context) {
            super(context);
        }

        @Override
        public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MessageHolder(mInflater.inflate(R.layout.im_chat_message_item, parent, false));
        }
    }

    private static class MessageHolder extends RecyclerViewHolder<EMMessage> {
        private TextView content;

        MessageHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View itemView) {
            content = itemView.findViewById(R.id.im_chat_item_content);
        }

        @Override
        public void bindItemData(int position, EMMessage message) {
            // Only text bodies show their text; a row with any other kind of body is left empty.
            content.setText(message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
            // The item layout must have a LinearLayout as the content view's parent, or this cast
            // throws.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
            // Messages flagged with the message_recall attribute become centred notices without a
            // background. Other messages align by direction: sent ones at the end, received ones
            // at the start.
            if (message.getBooleanAttribute("message_recall", false)) {
                params.gravity = Gravity.CENTER_HORIZONTAL;
                content.setBackground(null);
                content.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.im_chat_notice_text));
            } else {
                boolean sent = message.direct() == EMMessage.Direct.SEND;
                params.gravity = sent ? Gravity.END : Gravity.START;
                content.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                        sent ? R.color.im_chat_send_background : R.color.im_chat_receive_background));
                content.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.im_chat_text));
            }
            // Setting the params again makes the view lay out with the new gravity. Rows are
            // reused, so both branches set gravity, background and text colour afresh.
            content.setLayoutParams(params);
        }
    }
}
