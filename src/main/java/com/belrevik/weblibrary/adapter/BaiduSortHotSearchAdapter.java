/*
 * Draws each dictionary item as a row with its name and a check icon: red text and the chosen icon
 * when its name is in the choose list, grey text and the unchosen icon otherwise. The choice is
 * matched by name and read on each bind, so changes to the list show once rows are rebound.
 */
package com.belrevik.weblibrary.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evsalor.propertycrm.rebulidcommonutils.bean.DictDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.weblibrary.R;

import java.util.List;

public class BaiduSortHotSearchAdapter extends BaseQuickAdapter<DictDetailBean, BaseViewHolder> {
    /**
     * Holds the caller's list by reference; items are matched against it by getName().
     */
    private List<String> mChoose;

    public BaiduSortHotSearchAdapter(int layoutResId, @Nullable List<DictDetailBean> data, List<String> choose) {
        super(layoutResId, data);
        mChoose = choose;
    }

    @Override
    protected void convert(BaseViewHolder holder, DictDetailBean item) {
        holder.setText(R.id.tv_item_name, item.getName());
        // A null or empty list draws every row unchosen; every branch sets both icon and colour
        // because recycled holders keep the previous row's look.
        if (mChoose != null && mChoose.size() > 0) {
            if (mChoose.contains(item.getName())) {
                holder.setImageResource(R.id.img_choose, R.mipmap.icon_mappopu_choose);
                holder.setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.c_red));
            } else {
                holder.setImageResource(R.id.img_choose, R.mipmap.icon_mappopu_nochoose);
                holder.setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.c_666));
            }
        } else {
            holder.setImageResource(R.id.img_choose, R.mipmap.icon_mappopu_nochoose);
            holder.setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.c_666));
        }

    }

}
