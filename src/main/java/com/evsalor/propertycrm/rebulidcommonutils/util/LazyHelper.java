/*
 * Reports an MVPLazyBaseFragment's visibility changes to a listener and flags the first showing.
 * The owner must forward view creation to onViewCreated and visibility-hint changes to
 * setUserVisibleHint. visibleCount counts showings, so isFirstVisible is true only once.
 */
package com.evsalor.propertycrm.rebulidcommonutils.util;

import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPLazyBaseFragment;

import java.util.concurrent.atomic.AtomicInteger;

public class LazyHelper {
    private AtomicInteger visibleCount;
    private OnFragmentVisibleListener visibleListener;
    private MVPLazyBaseFragment fragment;
    private boolean isFragmentVisible;
    private boolean hasCreateView;

    public LazyHelper(MVPLazyBaseFragment fragment, OnFragmentVisibleListener visibleListener) {
        this.fragment = fragment;
        this.visibleListener = visibleListener;
        visibleCount = new AtomicInteger();
        hasCreateView = false;
        isFragmentVisible = false;
    }

    public void onViewCreated() {
        // Covers a fragment that was already visible before its view existed; it is skipped once a
        // hint change has been handled.
        if (!hasCreateView && fragment.getUserVisibleHint()) {
            visibleListener.onFragmentVisibleChange(true, visibleCount.getAndIncrement() == 0);
            isFragmentVisible = true;
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Hint changes that arrive before the root view exists are ignored, which leaves
        // onViewCreated to report the first showing.
        if (fragment!=null&&fragment.getRootView() == null) {
            return;
        }
        hasCreateView = true;
        if (isVisibleToUser) {
            visibleListener.onFragmentVisibleChange(true, visibleCount.getAndIncrement() == 0);
            isFragmentVisible = true;
        } else {
            // A hide is reported only after a show, so repeated false hints send nothing.
            if (isFragmentVisible) {
                visibleListener.onFragmentVisibleChange(false, false);
                isFragmentVisible = false;
            }
        }
    }

    public interface OnFragmentVisibleListener {
        public void onFragmentVisibleChange(boolean isVisible, boolean isFirstVisible);
    }
}
