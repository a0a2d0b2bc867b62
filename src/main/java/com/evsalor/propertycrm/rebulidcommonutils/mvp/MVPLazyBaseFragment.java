/*
 * Fragment base that joins MVP wiring with lazy loading. onCreate builds and attaches the
 * presenter by reflection, then creates a LazyHelper from this fragment. onViewCreated and
 * setUserVisibleHint forward to that helper. The state layout works as in the other bases, except
 * that showNoNetState registers one connectivity receiver, which stays until onDestroy. Through
 * that receiver, a returning network triggers refreshDataWhenError.
 */
package com.evsalor.propertycrm.rebulidcommonutils.mvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseFragment;
import com.evsalor.propertycrm.rebulidcommonutils.util.LazyHelper;
import com.evsalor.propertycrm.rebulidcommonutils.util.NetWorkUtils;
import com.evsalor.propertycrm.rebulidcommonutils.view.MultiStatusLayout;

import java.lang.reflect.ParameterizedType;

public abstract class MVPLazyBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>>
        extends BaseFragment implements BaseView, LazyHelper.OnFragmentVisibleListener {

    /**
     * Null when getInstance fails; onDestroy checks this before detaching.
     */
    public T mPresenter;
    /**
     * Created in onCreate; setUserVisibleHint can be called before that, hence its null check.
     */
    private LazyHelper mLazyHelper;
    protected final static int STATE_REFRESH_MANUAL = 1;
    protected final static int STATE_REFRESH_NET_CHANGE = 2;

    /**
     * Not assigned in this class; getRootView returns whatever a subclass stores here, or null.
     */
    protected View mRootView;

    protected MultiStatusLayout mMultiStatusLayout;

    /**
     * Registered lazily by the first showNoNetState and unregistered in onDestroy; null means no
     * receiver is registered.
     */
    protected MVPLazyBaseFragment<V, T>.NetWorkStatusReceiver mNetWorkStatusReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast relies on the subclass implementing V. The presenter is attached before the
        // LazyHelper is created.
        mPresenter = getInstance(this, 1);  // 初始化Presenter对象
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        mLazyHelper = new LazyHelper(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
        // Unregisters only a receiver that showNoNetState registered.
        if(null != mNetWorkStatusReceiver) getContext().unregisterReceiver(mNetWorkStatusReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mLazyHelper exists here because onCreate runs before onViewCreated.
        mLazyHelper.onViewCreated();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint set before onCreate has no helper to forward to, so it is skipped for the helper.
        if (mLazyHelper != null) {
            mLazyHelper.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }


    /**
     * Instantiates type argument i of the direct generic superclass; index 1 is the presenter type
     * T. Returns null, after printing the trace, when the superclass is not parameterized or the
     * argument cannot be built with a no-argument constructor.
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
     * A null root, or an id that finds nothing, leaves the layout unset.
     */
    protected void initStateLayout(View rootView,int viewID){
        if(null == rootView) return;
        initStateLayout((MultiStatusLayout) rootView.findViewById(viewID));
    }

    /**
     * Only the error view is wired to retry with STATE_REFRESH_MANUAL. The no-network view gets no
     * click handler here, so leaving that state depends on the connectivity receiver.
     */
    protected void initStateLayout(MultiStatusLayout mLayout) {
        if (null == mLayout) return;
        mMultiStatusLayout = mLayout;
        mMultiStatusLayout.setErrorClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshDataWhenError(STATE_REFRESH_MANUAL);
            }
        });
    }

    /**
     * Indices: 0 content, 1 loading, 2 empty, 3 error, 4 no network; each call is a no-op until a
     * layout is set.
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

    /**
     * The receiver is registered only inside this branch, so it exists only once a layout is set.
     */
    public void showNoNetState() {
        if (null != mMultiStatusLayout) {
            mMultiStatusLayout.setCurrentView(4);

            // 只注册一次网络变化监听
            if (null == mNetWorkStatusReceiver) {
                mNetWorkStatusReceiver = new NetWorkStatusReceiver();

                // Registered on the fragment's context and kept until onDestroy, so each later
                // connectivity change is checked.
                getContext().registerReceiver(mNetWorkStatusReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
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
    protected void refreshDataWhenError(int refreshType) {
        // The base version only shows the loading view; refreshType is unused here.
        showLoadingState();
    }

    /**
     * Empty implementation of the listener interface; override it to act on the visibility values.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible, boolean isFirstVisible) {

    }

    public View getRootView(){
        return mRootView;
    }

    /**
     * Empty hooks to be overridden.
     */
    public void refreshCompleted(){

    }

    public void nonMoreData(boolean isRefresh){

    }

    /**
     * On a connectivity broadcast, retries with STATE_REFRESH_NET_CHANGE when the network is
     * connected and the layout shows index 4. It is registered only from showNoNetState's non-null
     * branch, and the layout is never reset to null, so the layout is always set when it runs.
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
