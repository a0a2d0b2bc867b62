/*
 * Shows a chat screen for one conversation. The id and chat type come from the launching intent, a
 * ChatFragment built from them is placed in the layout, and the title shows the peer's nickname
 * or, failing that, the id. A menu on the title offers a report entry that opens a web page
 * carrying the conversation id. The activity also listens to the fragment, toasting errors and
 * switching the title to a typing hint while the other side types. When relaunched with a new
 * intent it re-reads the extras and replaces the fragment.
 */
package com.belrevik.im.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.view.title.TitleView;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.hjq.toast.ToastUtils;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.belrevik.im.R;
import com.belrevik.im.chat.fragment.ChatFragment;
import com.belrevik.im.contract.NewChatContract;
import com.belrevik.im.presenter.NewChatPresenter;

public class NewChatActivity extends MVPBaseActivity<NewChatContract.NewChatView, NewChatPresenter> implements NewChatContract.NewChatView, ChatFragment.OnFragmentInfoListener {
    private TitleView mTitleView;
    private String mConversationId;
    private int mChatType;
    private ChatFragment fragment;

    /**
     * These extra keys must match the ones read in handIntent.
     */
    public static void actionStart(Context context, String conversationId, int chatType) {
        Intent intent = new Intent(context, NewChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        context.startActivity(intent);
    }

    @Override
    protected void handIntent(Intent intent) {
        mConversationId = intent.getStringExtra("conversationId");
        // The chat type defaults to 1 when the extra is absent.
        mChatType = intent.getIntExtra("chatType", 1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(null == intent) return;
        handIntent(intent);
        // A fresh fragment replaces the old one in the same container, so the chat reloads for the
        // new conversation, and fetchData then resets the title.
        initChatFragment();
        fetchData();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        mTitleView = findViewById(R.id.titleView);
        mTitleView.setOnMenuClickListener(view -> {
            String[] choices = {"举报"};
            ActionSheetDialog choiceDialog = new ActionSheetDialog(getContext(), choices, null);
            choiceDialog.isTitleShow(false)
                    .itemTextSize(16)
                    .itemTextColor(getResources().getColor(R.color.color_333333))
                    .cancelText(getResources().getColor(R.color.color_333333)).cornerRadius(10).show();

            choiceDialog.setOnOperItemClickL((parent, view1, position, id) -> {

                // Only one choice exists, so position 0 is the report entry; the dialog is
                // dismissed whichever item is tapped.
                if (position == 0) {//举报
                    ARouter.getInstance().build("/activity/NewWebBaseActivity")
                            .withString("key_url", "https://report-portal.example/acn#/ACN/report?userId=" + mConversationId)
                            .withString("key_show_water", "false")
                            .navigation();
                }

                choiceDialog.dismiss();

            });
        });

        initChatFragment();
    }

    private void initChatFragment(){
        fragment = new ChatFragment();
        //传入参数
        Bundle args = new Bundle();
        args.putString("conversationId", mConversationId);
        args.putInt("chatType", mChatType);
        args.putBoolean("isRoaming", true);
        fragment.setArguments(args);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment,fragment,"chat");
        fragmentTransaction.commit();
        // commit only schedules the transaction, so the listener is set before the fragment is
        // attached.
        fragment.setOnFragmentInfoListener(this);
    }


    @Override
    public void fetchData() {
        setDefaultTitle();
    }

    private void setDefaultTitle() {
        EaseUserProfileProvider userProvider = EaseIM.getInstance().getUserProvider();
        String title;
        if(null != userProvider){
            EaseUser easeUser = userProvider.getUser(mConversationId);
            // Falls back to the conversation id when no provider is set or the provider has no
            // user for this id; a found user's nickname is used as returned.
            title = null != easeUser ? easeUser.getNickname() : mConversationId;
        }else {
            title = mConversationId;
        }
        mTitleView.setTitle(title);
    }

    @Override
    public void onChatError(int code, String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onOtherTyping(String action) {
        // "TypingBegin" swaps the title for the typing hint and "TypingEnd" restores the default
        // title; any other action leaves the title unchanged.
        if(TextUtils.equals(action,"TypingBegin")){
            mTitleView.setTitle(this.getString(com.hyphenate.easeui.R.string.alert_during_typing));
        }else if(TextUtils.equals(action,"TypingEnd")){
            setDefaultTitle();
        }
    }
}
