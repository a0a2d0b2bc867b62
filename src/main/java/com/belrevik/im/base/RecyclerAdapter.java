/*
 * Holds a list of items for a RecyclerView and binds each one to a holder created by the subclass,
 * attaching click and long-click callbacks that report the holder's current position. Items are
 * added through setItemData or setItemList, and neither calls any notify method, so refreshing the
 * RecyclerView is left to the caller.
 */
package com.belrevik.im.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T, K extends RecyclerViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;

    protected LayoutInflater mInflater;

    protected List<T> mItems;
    protected OnItemClickListener<T> mItemClickListener;
    protected OnItemLongClickListener<T> mItemLongClickListener;
    protected OnItemClickListener<T> mItemViewClickListener;

    public RecyclerAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mItems = new ArrayList<>();
    }

    @Override
    public abstract K onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(K holder, final int position) {
        final T item = mItems.get(position);
        holder.bindItemData(position, item);
        if (mItemClickListener != null) {
            // The callback reads getAdapterPosition at click time rather than the bound position,
            // since rows can shift after binding; the item passed is still the one captured at
            // bind time.
            holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, holder.getAdapterPosition(), item));
        }
        if (mItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> mItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition(), item));
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemClickListener<T> onItemViewClickListener) {
        this.mItemViewClickListener = onItemViewClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.mItemLongClickListener = onItemLongClickListener;
    }

    public List<T> getItems() {
        // Returns the backing list itself, so changes made through it alter what the adapter
        // shows.
        return mItems;
    }

    public void setItemData(T t) {
        mItems.add(t);
    }

    /**
     * @param isRefresh true时先清空已有数据
     */
    public void setItemList(List<T> data, boolean isRefresh) {
        // With isRefresh false the new data is appended, so 3 existing items plus a list of 2
        // gives 5; with true the result is just the 2.
        if (isRefresh)
            mItems.clear();
        mItems.addAll(data);
    }

}
