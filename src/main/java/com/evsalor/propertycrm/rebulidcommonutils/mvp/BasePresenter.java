/*
 * Presenter contract for one BaseView: attachView binds the view, detachView releases it, and
 * getView returns it.
 */
package com.evsalor.propertycrm.rebulidcommonutils.mvp;

public interface BasePresenter<V extends BaseView> {
    /**
     * 建立关联
     */
    public void attachView(V view);

    /**
     * 解除关联
     */
    public void detachView();

    /**
     * 获取绑定的生命周期对象view
     *
     * @return 绑定的view
     */
    public V getView();
}
