/*
 * Shows the signed-in user's chat conversations in a list, plus a count of system messages. The
 * presenter does the loading and sorting and answers through the ConversationInterface methods.
 * loadConversationListSuccess hands the list back to the presenter for sorting.
 * sortConversationListSuccess fills the adapter and hides the empty view, and
 * loadConversationListNoData clears the adapter and shows the empty view. The first load runs in
 * fetchData. Later loads run on resume and on being shown again, both only once isDataInitiated is
 * set, and through refresh. onDestroy detaches the presenter from the message and conversation
 * events.
 */
package com.belrevik.im.conversation.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.im.R;
import com.belrevik.im.base.RecyclerAdapter;
import com.belrevik.im.base.RecyclerViewHolder;
import com.belrevik.im.chat.activity.NewChatActivity;
import com.belrevik.im.contract.ConversationListContract;
import com.belrevik.im.event.ConversationEvent;
import com.belrevik.im.event.MessageEvent;
import com.belrevik.im.inter.ConversationInterface;
import com.belrevik.im.presenter.ConversationListPresenter;
import com.evsalor.propertycrm.rebulidcommonutils.entity.SystemMsgData;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseFragment;
import com.hjq.toast.ToastUtils;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The IM tab of the H5 shell: the system messages and the signed-in user's conversations (pinned
 * first, newest first), refreshed on every message and conversation event. A tap opens the chat.
 */
public class ConversationListFragment extends MVPBaseFragment<ConversationListContract.ConversationListView, ConversationListPresenter>
        implements ConversationListContract.ConversationListView, ConversationInterface {
    private ConversationAdapter adapter;
    private TextView emptyView;
    private TextView systemMsgCount;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.im_conversation_list_fragment;
    }

    @Override
    protected void initView(View rootView) {
        RecyclerView list = rootView.findViewById(R.id.im_conversation_list);
        emptyView = rootView.findViewById(R.id.im_conversation_empty);
        systemMsgCount = rootView.findViewById(R.id.im_conversation_system_count);
        // The adapter is kept when the view is rebuilt on the same fragment instance, so its rows
        // survive; only the RecyclerView and text views are looked up again.
        if (adapter == null) {
            adapter = new ConversationAdapter(getContext());
            // A row's info is cast to EMConversation, and its id and chat type number open the
            // chat screen.
            adapter.setOnItemClickListener((view, position, item) -> {
                EMConversation conversation = (EMConversation) item.getInfo();
                NewChatActivity.actionStart(getContext(), conversation.conversationId(), chatType(conversation));
            });
        }
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        mPresenter.addObserver(this);
    }

    @Override
    protected void fetchData() {
        mPresenter.loadData();
        // Asks for page 1 of the system messages, 20 per page, passing the current user id as the
        // readflag argument.
        mPresenter.getSystemMsg(1, 20, PreferenceHelper.getInstance().getCurrentUserId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips reloading until isDataInitiated is set, which leaves the first load to fetchData.
        if (isDataInitiated) {
            mPresenter.loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isDataInitiated) {
            mPresenter.loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Both event sources hold the presenter as an observer; removing it stops events from
        // reaching a presenter whose fragment is gone.
        MessageEvent.getInstance().deleteObserver(mPresenter);
        ConversationEvent.getInstance().deleteObserver(mPresenter);
        super.onDestroy();
    }

    /**
     * Maps the conversation type to the number NewChatActivity receives: GroupChat gives 2,
     * ChatRoom gives 3, and any other type, such as a one-to-one chat, gives 1.
     */
    private static int chatType(EMConversation conversation) {
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            return 2;
        } else if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
            return 3;
        }
        return 1;
    }

    @Override
    public void setSystemMsg(List<SystemMsgData> list) {
        // Shows how many items the received list holds, not a total from the server: fetchData
        // asks for one page of 20, so a full page shows 20.
        systemMsgCount.setText(String.valueOf(list.size()));
    }

    @Override
    public void loadConversationListSuccess(List<EaseConversationInfo> list) {
        // Results that arrive while the fragment is not attached are dropped, here and in the
        // other callbacks, because its views may be gone.
        if (isAdded()) {
            mPresenter.sortData(list);
        }
    }

    @Override
    public void loadConversationListFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void loadConversationListNoData() {
        if (isAdded()) {
            // Empties the adapter so rows from an earlier load do not stay beside the empty view.
            adapter.setItemList(new ArrayList<>(), true);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refresh() {
        if (isAdded()) {
            mPresenter.loadData();
        }
    }

    @Override
    public void sortConversationListSuccess(List<EaseConversationInfo> list) {
        if (isAdded()) {
            adapter.setItemList(list, true);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * One row a conversation: the other side's name, the last message, its time and the unread
     * count.
     */
    private static class ConversationAdapter extends RecyclerAdapter<EaseConversationInfo, ConversationHolder> {

        ConversationAdapter(Context context) {
            super(context);
        }

        @Override
        public ConversationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ConversationHolder(mInflater.inflate(R.layout.im_conversation_item, parent, false));
        }
    }

    private static class ConversationHolder extends RecyclerViewHolder<EaseConversationInfo> {
        private TextView name;
        private TextView message;
        private TextView time;
        private TextView unread;

        ConversationHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View itemView) {
            name = itemView.findViewById(R.id.im_conversation_item_name);
            message = itemView.findViewById(R.id.im_conversation_item_message);
            time = itemView.findViewById(R.id.im_conversation_item_time);
            unread = itemView.findViewById(R.id.im_conversation_item_unread);
        }

        @Override
        public void bindItemData(int position, EaseConversationInfo info) {
            // Each row's info holds an EMConversation; its id stands in for the name when no user
            // provider is set or the provider knows no such user.
            EMConversation conversation = (EMConversation) info.getInfo();
            String id = conversation.conversationId();
            EaseUserProfileProvider provider = EaseIM.getInstance().getUserProvider();
            EaseUser user = provider == null ? null : provider.getUser(id);
            name.setText(user == null ? id : user.getNickname());
            EMMessage last = conversation.getLastMessage();
            // Only text bodies show their text; a last message of any other kind, or no last
            // message, leaves the line blank.
            message.setText(last != null && last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
            // The time is the conversation info's timestamp in milliseconds, formatted as
            // month-day and 24-hour time.
            time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(info.getTimestamp())));
            int count = conversation.getUnreadMsgCount();
            // Caps the badge text: a count of 7 shows 7 and 150 shows 99+; a count of 0 hides the
            // badge.
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
