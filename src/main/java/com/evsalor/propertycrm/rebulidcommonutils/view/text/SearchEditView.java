/*
 * Wraps an inflated search box and clear button, and reports text changes to a DoSearchListener.
 * The constructor reads the hint attribute and finds the child views. onFinishInflate applies the
 * hint, starts an RxBinding text-change subscription and wires the clear button. Each text change
 * toggles the clear button and calls doSearch for non-empty text or resetSearch for empty text.
 * The subscription is disposed on detach and started again on reattach, so mDisposable is the
 * state these lifecycle methods share.
 */
package com.evsalor.propertycrm.rebulidcommonutils.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evsalor.propertycrm.rebulidcommonutils.R;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.Disposable;

public class SearchEditView extends ConstraintLayout {

    private String mEditHintString;
    private AppCompatEditText mSearchEdit;
    private AppCompatImageView mSearchClear;
    /**
     * Holds the text-change subscription; it stays null until onFinishInflate runs and is disposed
     * in onDetachedFromWindow.
     */
    private Disposable mDisposable;

    private DoSearchListener doSearchListener;

    public SearchEditView(Context context) {
        this(context, null);
    }

    public SearchEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The hint is read here and kept until onFinishInflate applies it; the array is recycled
        // in finally even if reading throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchEditView, defStyle, 0);
        try {
            mEditHintString = ta.getString(R.styleable.SearchEditView_search_edit_hint);
        } finally {
            ta.recycle();
        }

        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.widget_search_edit_view, this,
                true);
        mSearchEdit = contentView.findViewById(R.id.search_edit);
        mSearchClear = contentView.findViewById(R.id.search_edit_clear);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // A missing or empty hint attribute falls back to a fixed default hint.
        if (TextUtils.isEmpty(mEditHintString)) {
            mEditHintString = "请输入搜索内容";
        }
        mSearchEdit.setHint(mEditHintString);
        initSelectedChange();
        // Clearing the text goes through the text-change subscription, which then hides the button
        // and calls resetSearch.
        mSearchClear.setOnClickListener(view -> mSearchEdit.setText(""));
    }

    private void initSelectedChange() {
        // textChanges emits the current text as soon as it is subscribed, so a fresh subscription
        // reports once at once; after a reattach with text "abc", doSearch runs without any
        // typing. The error consumer ignores errors instead of leaving RxJava to send them to its
        // global handler.
        mDisposable  = RxTextView.textChanges(mSearchEdit).subscribe(charSequence -> {
            boolean isEmpty = TextUtils.isEmpty(charSequence.toString());
            mSearchClear.setVisibility(isEmpty ? GONE : VISIBLE);
            if (doSearchListener != null) {
                if (!isEmpty) {
                    doSearchListener.doSearch();
                } else {
                    doSearchListener.resetSearch();
                }
            }
        }, throwable -> {

        });
    }

    public AppCompatEditText getEditText() {
        return this.mSearchEdit;
    }

    /**
     * Returns an empty string rather than null when the edit view or its text is not available.
     */
    public String getKeyword() {
        if (mSearchEdit != null && mSearchEdit.getText() != null) {
            return mSearchEdit.getText().toString();
        }
        return "";
    }

    public void setHint(String hint) {
        mSearchEdit.setHint(hint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached again after a detach gets back the text subscription it ended.
        if (mDisposable != null && mDisposable.isDisposed()) {
            initSelectedChange();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public void setDoSearchListener(DoSearchListener doSearchListener) {
        this.doSearchListener = doSearchListener;
    }

    public interface DoSearchListener {

        void resetSearch();

        void doSearch();
    }

}
