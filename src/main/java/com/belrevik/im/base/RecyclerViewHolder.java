package com.belrevik.im.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewHolder<K> extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
        // This runs before subclass field initializers, so a field with an initializer that is
        // assigned in bindView will be overwritten afterwards.
        bindView(itemView);
    }

    /**
     * 绑定View
     *
     * @param itemView view
     */
    public abstract void bindView(View itemView);

    /***
     * 绑定数据
     * @param position 位置
     * @param k 数据
     */
    public abstract void bindItemData(int position, K k);
}
