/*
 * Default presenter that holds its view through a weak reference and collects RxJava subscriptions
 * in one CompositeDisposable. Callers register subscriptions with addDispose, read the view with
 * getView, and pass failures to handleError. handleError switches a BaseNetWorkView into its
 * error, no-network or empty state. The MVP base screens call detachView from onDestroy, which
 * disposes every registered subscription and drops the view.
 */
package com.evsalor.propertycrm.rebulidcommonutils.mvp;

import android.util.Log;

import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    /**
     * Weak so the presenter does not keep a destroyed view alive; get() can return null once the
     * view is collected, even before detachView.
     */
    private WeakReference<V> view;
    /**
     * Created by the first addDispose and reset to null by detachView, so a later addDispose
     * starts a fresh container.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void attachView(V view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (null != mCompositeDisposable) {
            // clear() disposes every subscription added so far, so none of their callbacks reach a
            // view that is going away.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        if (null != view) {
            view.clear();
            view = null;
        }
    }

    @Override
    public V getView() {
        return null == view ? null : view.get();
    }

    /**
     * Acts only when the exception is non-null and the view is still reachable. Code 4370 shows
     * the no-network state and 4368 the empty state. Codes 4369, 4371, 4372 and any other code
     * show the error state; for example, 4371 calls showErrorState.
     */
    protected void handleError(ApiException apiException) {

        if (null != apiException && null != view && null != view.get()) {
            if (view.get() instanceof BaseNetWorkView) {
                BaseNetWorkView baseNetWorkView = (BaseNetWorkView) view.get();
                if (apiException.getCode() == 4369
                        || apiException.getCode() == 4371) {
                    baseNetWorkView.showErrorState();
                } else if (apiException.getCode() == 4370) {
                    baseNetWorkView.showNoNetState();
                } else if (apiException.getCode() == 4368) {
                    baseNetWorkView.showEmptyState();
                } else if (apiException.getCode() == 4372) {
                    baseNetWorkView.showErrorState();
                } else {
                    baseNetWorkView.showErrorState();
                }
            } else {
                Log.e("handleError", "view.get() is not a type of BaseNetWorkView");
            }
        }
    }


    /**
     * Adding after detachView creates a new container, which only a later detachView clears.
     */
    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
