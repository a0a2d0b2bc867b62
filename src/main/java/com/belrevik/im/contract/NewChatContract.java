package com.belrevik.im.contract;

import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BaseView;

/**
 * The chat screen of one conversation; the chat itself runs in ChatFragment.
 */
public interface NewChatContract {

    interface NewChatView extends BaseView {
    }

    interface INewChatPresenter extends BasePresenter<NewChatView> {
    }
}
