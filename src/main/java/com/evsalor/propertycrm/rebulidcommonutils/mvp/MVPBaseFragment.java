/*
 * Fragment version of the MVP base. After super.onCreate it builds the presenter named by its
 * second type argument by reflection, attaches this fragment as the view, and detaches it in
 * onDestroy. The fragment drives a MultiStatusLayout found in its root view through five states.
 * It retries through refreshDataWhenError on error or no-network taps, or when the network
 * returns. One LoadingDialog built from getLifecycleActivity() is reused.
 */
package com.evsalor.propertycrm.rebulidcommonutils.mvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseFragment;
import com.evsalor.propertycrm.rebulidcommonutils.util.NetWorkUtils;
import com.evsalor.propertycrm.rebulidcommonutils.view.MultiStatusLayout;
import com.evsalor.propertycrm.rebulidcommonutils.view.dialog.LoadingDialog;

import java.lang.reflect.ParameterizedType;

public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>>
        extends BaseFragment {

    /**
     * Stays null when getInstance fails; onDestroy detaches the presenter but keeps the reference.
     */
    public T mPresenter;                      // 引用Presenter对象
    protected LoadingDialog progressDialog;
    protected final static int STATE_REFRESH_MANUAL = 1;
    protected final static int STATE_REFRESH_NET_CHANGE = 2;
    protected MultiStatusLayout mMultiStatusLayout;

    /**
     * Never registered in this class; when a subclass registers it, onDestroy unregisters it
     * through getContext().
     */
    protected  MVPBaseFragment<V, T>.NetWorkStatusReceiver mNetWorkStatusReceiver;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, the reverse of the activity's order. The cast relies on the
        // subclass implementing V.
        mPresenter = getInstance(this, 1);  // 初始化Presenter对象
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the presenter is detached and the receiver is removed.
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
        if(null != mNetWorkStatusReceiver) getContext().unregisterReceiver(mNetWorkStatusReceiver);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * Instantiates type argument i of the direct generic superclass with its no-argument
     * constructor. For example, index 1 of MVPBaseFragment<HomeView, HomePresenter> gives a new
     * HomePresenter. On any failure it prints the trace and returns null.
     */
    public <E> E getInstance(Object o, int i) {
        E entity = null;
        try {
            entity = (E) ((Class) ((ParameterizedType) (o.getClass()
                    .getGenericSuperclass())).getActualTypeArguments()[i])
                    .newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return entity;
    }

    /**
     * Looks the layout up inside the given root view; a null root, or an id that finds nothing,
     * leaves the state methods as no-ops.
     */
    protected void initStateLayout(View rootView,int viewID){
       if(null == rootView) return;
       initStateLayout((MultiStatusLayout) rootView.findViewById(viewID));
    }

    /**
     * Taps on both the error view and the no-network view retry with STATE_REFRESH_MANUAL.
     */
    protected void initStateLayout(MultiStatusLayout mLayout) {
        if (null == mLayout) return;
        mMultiStatusLayout = mLayout;
        mMultiStatusLayout.setErrorClick(view -> refreshDataWhenError(STATE_REFRESH_MANUAL));
        mMultiStatusLayout.setNoNetWorkClick(view -> refreshDataWhenError(STATE_REFRESH_MANUAL));
    }

    /**
     * Indices match the activity: 0 content, 1 loading, 2 empty, 3 error, 4 no network. Each call
     * is ignored until a layout is set.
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
     * Empty hooks for subclasses to override.
     */
    public void refreshCompleted(){

    }

    public void refreshCompletedWithError(String throwable){

    }


    public void loadMoreComplete(){

    }

    public void nonMoreData(boolean isRefresh){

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
     * Built once from getLifecycleActivity(), so isCancel counts only on the first call. A null or
     * empty msg keeps the old text, and a dialog already showing is dismissed before show().
     */
    public void showProgressDialog(String msg, boolean isCancel) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getLifecycleActivity());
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
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 通过refreshType 区分刷新数据手动刷新还是网络变化自动刷新
     *
     * @param refreshType
     */
    protected void refreshDataWhenError(int refreshType) {
        // The base version only shows the loading view; refreshType is not used here.
        showLoadingState();
    }



    /**
     * Retries with STATE_REFRESH_NET_CHANGE only when a connectivity broadcast finds the network
     * connected while the layout is on index 4.
     */
    public class NetWorkStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // 监听网络连接
                if (NetWorkUtils.isNetworkConnected(getContext()) && mMultiStatusLayout.getCurrentStatus() == 4) {
                    refreshDataWhenError(STATE_REFRESH_NET_CHANGE);
                }
            }
        }
    }
}
