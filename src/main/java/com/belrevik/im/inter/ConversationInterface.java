/*
 * Callbacks through which the conversation list presenter hands its listener loaded or sorted
 * lists, empty results, failures and refresh requests.
 */
package com.belrevik.im.inter;

import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.List;

public interface ConversationInterface {
    void loadConversationListSuccess(List<EaseConversationInfo> list);

    void loadConversationListFail(String msg);

    void loadConversationListNoData();

    void refresh();

    void sortConversationListSuccess(List<EaseConversationInfo> list);
}
