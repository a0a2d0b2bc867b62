/*
 * Base fragment that restores its hidden or shown state, inflates its root view once and reuses
 * it, and loads data lazily. fetchData runs once, when onActivityCreated has run and the
 * user-visible hint is true, whichever of the two happens last. isDataInitiated then blocks any
 * further calls. EventBus registration is done in onCreateView when requested and undone in
 * onDestroyView.
 */
package com.evsalor.propertycrm.rebulidcommonutils.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc Fragment基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Activity mActivity;

    protected boolean isViewInitiated;
    protected boolean isDataInitiated;
    private View mRootView;
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mActivity = getLifecycleActivity();
        // 恢复保存的显示/隐藏状态
        if (null != savedInstanceState) {
            // Reapplies the isHidden value written in onSaveInstanceState, so a hidden fragment
            // stays hidden after recreation.
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();

            if (isSupportHidden) {
                mFragmentTransaction.hide(this);
            } else {
                mFragmentTransaction.show(this);
            }

            mFragmentTransaction.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        handArguments();

        // Registration happens on every onCreateView. The unregister in onDestroyView keeps a
        // recreated view from registering twice.
        if (isNeedRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        //减少重复加载View
        if (null == mRootView) {
            //通过布局ID加载View
            int layoutId = getLayoutResourceId();
            // The root view is kept across onCreateView calls and returned again on later calls. A
            // layout id of 0 means getLayoutView supplies the view.
            if (layoutId != 0) {

                mRootView = inflater.inflate(layoutId, container, false);
            } else {
                mRootView = getLayoutView();
            }
        }

        // initView runs on every onCreateView, even when the root view is reused.
        initView(mRootView);
        return mRootView;
    }

    protected void handArguments() {
    }

    /**
     * The activity this fragment is attached to, or null while it is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            prepareLoadData();
        }
    }

    /**
     * 加载数据
     */
    private void prepareLoadData() {
        // Example: in a pager, setUserVisibleHint(true) arriving before onActivityCreated does
        // nothing because isViewInitiated is false. onActivityCreated then performs the single
        // load.
        if (getUserVisibleHint() && isViewInitiated && !isDataInitiated) {
            fetchData();
            isDataInitiated = true;
        }
    }


    protected View getLayoutView() {
        return null;
    }

    protected int getLayoutResourceId() {
        return 0;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //保存Fragment 状态
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    protected abstract void fetchData();

    protected abstract void initView(View mRootView);

    protected boolean isNeedRegisterEventBus() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();

    }
}
