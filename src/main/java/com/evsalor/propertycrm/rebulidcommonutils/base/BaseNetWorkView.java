/*
 * Contract for a view that switches between loading, empty, error, no-network and content states,
 * and that ends refresh and load-more operations. It extends BaseView.
 */
package com.evsalor.propertycrm.rebulidcommonutils.base;

import com.evsalor.propertycrm.rebulidcommonutils.mvp.BaseView;

/**
 * Desc
 */
public interface BaseNetWorkView extends BaseView{
    // 显示加载状态
    void showLoadingState();

    // 显示空状态
    void showEmptyState();

    // 显示错误状态
    void showErrorState();

    // 显示无网络
    void showNoNetState();

    // 显示内容
    void showContentState();

    // 刷新结束
    void refreshCompleted();

    // 刷新结束错误
    void refreshCompletedWithError(String error);

    // 加载完成
    void loadMoreComplete();

    void hiddenProgressDialog();

    // 无更多
    void nonMoreData(boolean isLoadSuccess);

}
