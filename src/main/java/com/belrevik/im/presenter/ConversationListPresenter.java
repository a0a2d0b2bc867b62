/*
 * Presenter for the conversation list. It builds EaseConversationInfo entries from local
 * conversations (loadData) or from the server (fetchConversationsFromServer), refreshes the
 * matching profiles through CommApi, caches them with IMUserHelper, then hands the list to the
 * ConversationInterface listener. sortData then orders a list with top conversations first and
 * newest first within each group. It also observes MessageEvent and ConversationEvent and asks the
 * listener to refresh on every notification, and it loads paged system messages into the view.
 * addObserver should run before events arrive or lists load, because those paths call
 * conversationInterface.
 */
package com.belrevik.im.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.db.entity.ImUserEntity;
import com.evsalor.propertycrm.rebulidcommonutils.db.helper.IMUserHelper;
import com.evsalor.propertycrm.rebulidcommonutils.entity.PageEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.SystemMsgData;
import com.evsalor.propertycrm.rebulidcommonutils.entity.UserInfoData;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl;
import com.hjq.toast.ToastUtils;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.manager.EaseThreadManager;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.belrevik.im.contract.ConversationListContract;
import com.belrevik.im.event.ConversationEvent;
import com.belrevik.im.event.MessageEvent;
import com.belrevik.im.inter.ConversationInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 会话列表
 */
public class ConversationListPresenter extends BasePresenterImpl<ConversationListContract.ConversationListView>
        implements ConversationListContract.IConversationListPresenter, Observer {

    private static final String TAG = "ConversationPresenter";
    /**
     * Listener for list results and refresh requests; only addObserver sets it, and it is never
     * cleared here.
     */
    private ConversationInterface conversationInterface;

    /**
     * Registers this presenter with both event singletons. conversationInterface is set first,
     * because update dereferences it as soon as an event arrives.
     */
    public void addObserver(ConversationInterface conversationInterface) {
        this.conversationInterface = conversationInterface;
        MessageEvent.getInstance().addObserver(this);
        ConversationEvent.getInstance().addObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // MessageEvent sends an EMMessage argument only from onMessageReceived. Its other
        // callbacks and ConversationEvent send none, so they skip the profile fetch and only
        // trigger a refresh.
        if (o instanceof MessageEvent) {
            //新消息通知
            if (arg instanceof EMMessage) {
                EMMessage emMessage = (EMMessage) arg;
                List<String> ids = new ArrayList<>();
                ids.add(emMessage.getFrom());
                if (ids.size() > 0) {
                    // Looks up the sender's profile and caches it in IMUserHelper. The refresh
                    // below is called as soon as subscribe returns, not from onNext.
                    CommApi.instance().getUserInfo(ids).subscribe(new SimpleSubscriber<List<UserInfoData>>() {
                        @Override
                        protected void onError(ApiException e) {
                            // A failed lookup is only logged; the refresh below still happens.
                            Log.d(TAG, e.getMsg());
                        }

                        @Override
                        public void onNext(List<UserInfoData> list) {
                            if (list != null && list.size() > 0) {
                                for (UserInfoData data : list) {
                                    // Both nickname and name take the server's name field.
                                    ImUserEntity userEntity = new ImUserEntity();
                                    userEntity.setUserId(data.getUserId());
                                    userEntity.setNickname(data.getName());
                                    userEntity.setName(data.getName());
                                    userEntity.setHeadImg(data.getHeadImg());
                                    IMUserHelper.getInstance().insert(userEntity);
                                }
                            }
                        }
                    });
                }
            }
            conversationInterface.refresh();
        } else if (o instanceof ConversationEvent) {//会话通知
            conversationInterface.refresh();
        }
    }

    @Override
    public void getSystemMsg(int pageNo, int pageSize,String readflag) {
        // The request's disposable is registered through addDispose, and the subscriber gets the
        // view's context. A null page or null list leaves the view untouched.
        addDispose(CommApi.instance().getSystemMsg(pageNo, pageSize,readflag)
                .subscribeWith(new SimpleSubscriber<PageEntity<List<SystemMsgData>>>(getView().getContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.show(e.getMsg());
                    }

                    @Override
                    public void onNext(PageEntity<List<SystemMsgData>> pageEntity) {
                        if (pageEntity == null || pageEntity.getList() == null) {
                            return;
                        }
                        getView().setSystemMsg(pageEntity.getList());
                    }
                }));
    }

    public void fetchConversationsFromServer() {
        EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(new EMValueCallBack<Map<String, EMConversation>>() {

            @Override
            public void onSuccess(Map<String, EMConversation> value) {
                // Conversations without a last message are skipped, since their timestamp comes
                // from that message; each kept one adds its id for the profile lookup.
                List<EMConversation> conversationList = new ArrayList<>(value.values());
                List<EaseConversationInfo> infoList = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                if (!conversationList.isEmpty()) {
                    for (EMConversation conversation : conversationList) {
                        if (conversation.getLastMessage() == null) {
                            continue;
                        }
                        EaseConversationInfo info = new EaseConversationInfo();
                        info.setInfo(conversation);
                        info.setTimestamp(conversation.getLastMessage().getMsgTime());
                        infoList.add(info);
                        ids.add(conversation.conversationId());
                    }
                }

                // ids and infoList grow together, so with no ids the listener gets the empty list
                // directly; otherwise getUserInfoFromServer delivers it after the lookup.
                if (ids.size() > 0) {
                    getUserInfoFromServer(ids, infoList);
                } else {
                    conversationInterface.loadConversationListSuccess(infoList);
                }
            }

            // Failure is only logged; the listener gets no call.
            @Override
            public void onError(int error, String errorMsg) {
                Log.i(TAG, errorMsg);
            }
        });
    }

    /**
     * load conversation list
     */
    public void loadData() {
        // Local conversations come from the chat manager; an empty map reports no data on the main
        // thread and stops there.
        final Map<String, EMConversation> conversationList = EMClient.getInstance().chatManager().getAllConversations();
        if (conversationList.isEmpty()) {
            runOnUI(() -> {
                getView().showContentState();
                conversationInterface.loadConversationListNoData();
            });
        } else {
            final List<EaseConversationInfo> infoList = new ArrayList<>();
            final List<String> ids = new ArrayList<>();
            // This locks on the presenter, the same monitor sortData uses, so this loop and
            // sortData's partition and sort never interleave.
            synchronized (this) {
                //skip empty conversations and the system conversation
                for (EMConversation conversation : conversationList.values()) {
                    // Conversations with no loaded messages, and the "em_system" conversation, are
                    // left out.
                    if (conversation.getAllMessages().size() != 0 && !TextUtils.equals(conversation.conversationId(), "em_system")) {
                        EaseConversationInfo info = new EaseConversationInfo();
                        info.setInfo(conversation);
                        String extField = conversation.getExtField();
                        long msgTime = conversation.getLastMessage().getMsgTime();
                        //judge top conversation
                        if (!TextUtils.isEmpty(extField) && EaseCommonUtils.isTimestamp(extField)) {
                            info.setTop(true);
                            long parseLong = Long.parseLong(extField);
                            if (parseLong > msgTime) {
                                info.setTimestamp(parseLong);
                            } else {
                                info.setTimestamp(msgTime);
                            }
                        } else {
                            info.setTimestamp(msgTime);
                        }
                        infoList.add(info);
                        ids.add(conversation.conversationId());
                    }
                }
            }
            // An empty ids means an empty infoList, which is delivered on the main thread without
            // a lookup.
            if (ids.size() > 0) {
                getUserInfoFromServer(ids, infoList);
            } else {
                runOnUI(() -> {
                    conversationInterface.loadConversationListSuccess(infoList);
                });

            }
        }
    }

    /**
     * Fetches profiles for the given conversation ids and caches each in IMUserHelper before
     * passing infoList to the listener. On error the list is still delivered, just without new
     * profile data; infoList itself is not changed here.
     */
    public void getUserInfoFromServer(List<String> ids, List<EaseConversationInfo> infoList) {
        CommApi.instance().getUserInfo(ids).subscribe(new SimpleSubscriber<List<UserInfoData>>() {
            @Override
            protected void onError(ApiException e) {
                Log.d(TAG, e.getMsg());
                conversationInterface.loadConversationListSuccess(infoList);
            }

            @Override
            public void onNext(List<UserInfoData> pageEntity) {
                if (pageEntity != null && pageEntity.size() > 0) {
                    for (UserInfoData data : pageEntity) {
                        ImUserEntity userEntity = new ImUserEntity();
                        userEntity.setUserId(data.getUserId());
                        userEntity.setNickname(data.getName());
                        userEntity.setName(data.getName());
                        userEntity.setHeadImg(data.getHeadImg());
                        IMUserHelper.getInstance().insert(userEntity);
                    }
                }
                conversationInterface.loadConversationListSuccess(infoList);
            }
        });
    }

    /**
     * sort conversations and move top conversation to the top
     */
    public void sortData(List<EaseConversationInfo> conversations) {
        // A null or empty list shows the content state and reports no data instead of sorting.
        if (conversations == null || conversations.isEmpty()) {
            runOnUI(() -> {
                getView().showContentState();
                conversationInterface.loadConversationListNoData();
            });
            return;
        }
        List<EaseConversationInfo> sortList = new ArrayList<>();
        List<EaseConversationInfo> topSortList = new ArrayList<>();
        // Splits the list into top and normal entries, sorts each newest first, then puts all top
        // entries ahead. For example, top timestamps 10 and 30 with normal 50 and 20 give 30, 10,
        // 50, 20.
        synchronized (this) {
            for (EaseConversationInfo info : conversations) {
                if (info.isTop()) {
                    topSortList.add(info);
                } else {
                    sortList.add(info);
                }
            }
            sortByTimestamp(topSortList);
            sortByTimestamp(sortList);
            sortList.addAll(0, topSortList);
        }
        // The sorted copy, not the input list, goes to the listener on the main thread.
        runOnUI(() -> {
            getView().showContentState();
            conversationInterface.sortConversationListSuccess(sortList);
        });
    }

    /**
     * sort conversations according time stamp of last message
     */
    private void sortByTimestamp(List<EaseConversationInfo> conversationList) {
        if (conversationList != null && !conversationList.isEmpty()) {
            // The comparator puts the larger timestamp first: compare(5, 9) returns 1, so the
            // entry with 9 comes first. Equal timestamps return 0 and keep their order, since
            // Collections.sort is stable.
            Collections.sort(conversationList, new Comparator<EaseConversationInfo>() {
                @Override
                public int compare(EaseConversationInfo con1, EaseConversationInfo con2) {
                    if (con2.getTimestamp() > con1.getTimestamp()) {
                        return 1;
                    } else if (con2.getTimestamp() == con1.getTimestamp()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }
    }

    /**
     * Posts the runnable to the main thread through EaseThreadManager; loadData and sortData route
     * their direct view and listener calls through it.
     */
    public void runOnUI(Runnable runnable) {
        EaseThreadManager.getInstance().runOnMainThread(runnable);
    }
}
