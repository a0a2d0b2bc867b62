package com.belrevik.im.base;

import android.view.View;

/**
 * Callback for a tapped row, given its view, adapter position and item.
 */
public interface OnItemClickListener<T> {
    /**
     * item点击
     *
     * @param view     view
     * @param position 位置
     * @param item     数据
     */
    void onItemClick(View view, int position, T item);
}
