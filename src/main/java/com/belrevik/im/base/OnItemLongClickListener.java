package com.belrevik.im.base;

import android.view.View;

/**
 * Long-press callback; returning true consumes the event, false lets it propagate.
 */
public interface OnItemLongClickListener<T> {
    /**
     * item长按
     *
     * @param view     view
     * @param position 位置
     * @param item     数据
     * @return true表示不可繼續傳遞該事件，false表示可繼續向上傳遞該事件
     */
    boolean onItemLongClick(View view, int position, T item);
}
