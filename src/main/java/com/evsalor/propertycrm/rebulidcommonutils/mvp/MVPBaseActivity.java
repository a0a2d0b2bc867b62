/*
 * Base Activity for MVP screens. It builds the presenter named by its second type argument by
 * reflection, binds itself as that presenter's view, and detaches it in onDestroy. It also drives
 * a MultiStatusLayout through the content, loading, empty, error and no-network states.
 * refreshDataWhenError runs again when the user taps the error or no-network view, or when the
 * network returns while the no-network state is showing. One LoadingDialog is built and reused for
 * progress messages.
 */
package com.evsalor.propertycrm.rebulidcommonutils.mvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.util.NetWorkUtils;
import com.evsalor.propertycrm.rebulidcommonutils.view.MultiStatusLayout;
import com.evsalor.propertycrm.rebulidcommonutils.view.dialog.LoadingDialog;

import java.lang.reflect.ParameterizedType;

public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseActivity {

    /**
     * Null when reflection in getInstance fails; the lifecycle methods here check for that.
     */
    public T mPresenter;                   // 引用Presenter对象
    protected LoadingDialog progressDialog;
    /**
     * Passed to refreshDataWhenError so an override can tell a user tap (1) from an automatic
     * retry after the network returns (2).
     */
    protected final static int STATE_REFRESH_MANUAL = 1;
    protected final static int STATE_REFRESH_NET_CHANGE = 2;
    protected MultiStatusLayout mMultiStatusLayout;

    /**
     * Only unregistered here, never registered. A subclass that assigns it must also register it,
     * or unregisterReceiver throws IllegalArgumentException.
     */
    protected NetWorkStatusReceiver mNetWorkStatusReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate, so it already exists while
        // the base activity's onCreate runs. The cast relies on the subclass implementing V.
        mPresenter = getInstance(this, 1);      // 初始化Presenter对象
        if (mPresenter != null) mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaching disposes the presenter's pending subscriptions before the activity finishes
        // destroying.
        if (mPresenter != null) mPresenter.detachView();
        mPresenter = null;
        if (mNetWorkStatusReceiver != null) unregisterReceiver(mNetWorkStatusReceiver);
        super.onDestroy();
    }

    /**
     * Reads the generic superclass of o's runtime class and instantiates its type argument at
     * index i through a no-argument constructor. For example, with LoginActivity extends
     * MVPBaseActivity<LoginView, LoginPresenter>, index 1 yields a new LoginPresenter. If the
     * direct superclass is not parameterized, or the argument cannot be instantiated, the
     * exception is printed and null is returned.
     */
    public <E> E getInstance(Object o, int i) {
        Class<E> clazz = null;
        try {
            clazz = (Class<E>) ((ParameterizedType) (o.getClass()
                    .getGenericSuperclass())).getActualTypeArguments()[i];
            return clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Supplies BaseView.getContext for subclasses that implement their view interface.
     */
    public Context getContext() {
        return this;
    }

    protected void initStateLayout(int viewID) {
        initStateLayout((MultiStatusLayout) findViewById(viewID));
    }

    /**
     * Null is ignored, which leaves every state method a no-op. Otherwise, taps on both the error
     * view and the no-network view retry with STATE_REFRESH_MANUAL.
     */
    protected void initStateLayout(MultiStatusLayout mLayout) {
        if (null == mLayout) return;
        mMultiStatusLayout = mLayout;
        mMultiStatusLayout.setErrorClick(view -> refreshDataWhenError(STATE_REFRESH_MANUAL));
        mMultiStatusLayout.setNoNetWorkClick(view -> refreshDataWhenError(STATE_REFRESH_MANUAL));
    }

    /**
     * The state methods pass fixed indices to setCurrentView: 0 content, 1 loading, 2 empty, 3
     * error, 4 no network. The receiver below depends on 4 being the no-network index.
     */
    public void showEmptyState() {
        if (null != mMultiStatusLayout) {
            mMultiStatusLayout.setCurrentView(2);
        }
    }

    public void showErrorState() {
        if (null != mMultiStatusLayout) {
            mMultiStatusLayout.setCurrentView(3);
        }
    }

    public void showLoadingState() {
        if (null != mMultiStatusLayout) {
            mMultiStatusLayout.setCurrentView(1);
        }
    }

    public void showNoNetState() {
        if (null != mMultiStatusLayout) {
            mMultiStatusLayout.setCurrentView(4);
        }
    }

    public void showContentState() {
        if (null != mMultiStatusLayout) {
            mMultiStatusLayout.setCurrentView(0);
        }
    }

    /**
     * 通过refreshType 区分刷新数据手动刷新还是网络变化自动刷新
     *
     * @param refreshType
     */
    public void refreshDataWhenError(int refreshType) {
        // The base version only switches to the loading view and ignores refreshType; an override
        // has to do the actual reload.
        showLoadingState();
    }

    /**
     * These completion hooks are empty here and exist to be overridden.
     */
    public void refreshCompleted() {

    }

    public void refreshCompletedWithError(String throwable) {

    }

    public void loadMoreComplete() {

    }

    public void nonMoreData(boolean isRefresh) {

    }

    /**
     * 显示进度dialog
     *
     * @param msg
     */
    public void showProgressDialog(String msg) {
        showProgressDialog(msg, false);
    }

    /**
     * The dialog is built only once, so isCancel takes effect only on the first call and later
     * calls keep that cancelability. A null or empty msg keeps the previous message, and a dialog
     * already on screen is dismissed before show().
     */
    public void showProgressDialog(String msg, boolean isCancel) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCanceledOnTouchOutside(isCancel);
            progressDialog.setCancelable(isCancel);
        }
        if (!TextUtils.isEmpty(msg)) {
            progressDialog.setLoadingMassage(msg);
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.show();
    }


    /**
     * 隐藏dialog
     */
    public void hiddenProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * An inner class, so it reads this activity's layout. On a connectivity broadcast it retries
     * with STATE_REFRESH_NET_CHANGE only if the network is now connected and the layout shows
     * index 4. Content already on screen is therefore not reloaded.
     */
    public class NetWorkStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // 监听网络连接
                if (NetWorkUtils.isNetworkConnected(getContext()) && null != mMultiStatusLayout
                        && mMultiStatusLayout.getCurrentStatus() == 4) {
                    refreshDataWhenError(STATE_REFRESH_NET_CHANGE);
                }
            }
        }
    }
}
