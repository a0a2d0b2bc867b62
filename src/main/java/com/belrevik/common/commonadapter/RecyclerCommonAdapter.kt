package com.belrevik.common.commonadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One row layout for every item. Subclasses bind a row in covert(); a tap on a row goes to
 * itemOnClick with the row's position and item.
 */
abstract class RecyclerCommonAdapter<T>(
    data: List<T>,
    protected val mContext: Context,
    private val layoutId: Int
) : RecyclerView.Adapter<ViewHolder>() {

    protected var mDatas: List<T> = data

    var itemOnClick: ((position: Int, data: T) -> Unit)? = null

    /**
     * The same as setting itemOnClick; this form takes Java lambdas.
     */
    fun setItemOnClick(listener: OnItemClick<T>) {
        itemOnClick = { position, data -> listener.onClick(position, data) }
    }

    /**
     * Shows this list from now on.
     */
    fun setNewData(data: List<T>) {
        mDatas = data
        notifyDataSetChanged()
    }

    abstract fun covert(holder: ViewHolder, data: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        holder.itemView.setOnClickListener { itemOnClick?.invoke(position, data) }
        covert(holder, data, position)
    }

    override fun getItemCount(): Int = mDatas.size

    fun interface OnItemClick<T> {
        fun onClick(position: Int, data: T)
    }
}
