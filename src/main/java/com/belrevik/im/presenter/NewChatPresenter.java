/*
 * Empty presenter for the new-chat screen; it only inherits BasePresenterImpl behavior.
 */
package com.belrevik.im.presenter;

import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl;
import com.belrevik.im.contract.NewChatContract;

public class NewChatPresenter extends BasePresenterImpl<NewChatContract.NewChatView> implements NewChatContract.INewChatPresenter {
}
