package com.evsalor.propertycrm.rebulidcommonutils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evsalor.propertycrm.rebulidcommonutils.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a page's content (its children from the layout) and shows either the content or one of
 * the states over it. The status numbers are the ones the MVP bases set: 0 content, 1 loading,
 * 2 empty, 3 error, 4 no network. Error and no-network views take a retry click.
 */
public class MultiStatusLayout extends FrameLayout {

    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;

    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View noNetWorkView;
    private int currentStatus = STATUS_CONTENT;

    public MultiStatusLayout(Context context) {
        this(context, null);
    }

    public MultiStatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The children from the layout are the content; the state views are added over them here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        LayoutInflater.from(getContext()).inflate(R.layout.utils_multi_status_views, this, true);
        loadingView = findViewById(R.id.utils_status_loading);
        emptyView = findViewById(R.id.utils_status_empty);
        errorView = findViewById(R.id.utils_status_error);
        noNetWorkView = findViewById(R.id.utils_status_no_network);
        setCurrentView(currentStatus);
    }

    public void setCurrentView(int status) {
        currentStatus = status;
        if (loadingView == null) {
            return;
        }
        for (View view : contentViews) {
            view.setVisibility(status == STATUS_CONTENT ? VISIBLE : GONE);
        }
        loadingView.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        emptyView.setVisibility(status == STATUS_EMPTY ? VISIBLE : GONE);
        errorView.setVisibility(status == STATUS_ERROR ? VISIBLE : GONE);
        noNetWorkView.setVisibility(status == STATUS_NO_NETWORK ? VISIBLE : GONE);
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setErrorClick(OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    public void setNoNetWorkClick(OnClickListener listener) {
        noNetWorkView.setOnClickListener(listener);
    }
}
