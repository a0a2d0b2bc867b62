package com.belrevik.im.contract;

import com.evsalor.propertycrm.rebulidcommonutils.entity.SystemMsgData;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BaseView;

import java.util.List;

/**
 * The conversation list: the chats of the signed-in user and the system messages.
 */
public interface ConversationListContract {

    interface ConversationListView extends BaseView {

        void setSystemMsg(List<SystemMsgData> list);

        void showContentState();
    }

    interface IConversationListPresenter extends BasePresenter<ConversationListView> {

        void getSystemMsg(int pageNo, int pageSize, String readflag);
    }
}
