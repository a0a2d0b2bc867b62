/*
 * Renders CityAreaBean.ValueBean names as tv_title rows, any of which may look selected. A checked
 * item gets a white background and red text. An unchecked item gets the c_eee background and c_666
 * text. The selected look comes entirely from the bean's checked flag.
 */
package com.belrevik.weblibrary.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.bean.CityAreaBean;

import java.util.List;

public class MapPopuDistanceAdapter extends BaseQuickAdapter<CityAreaBean.ValueBean, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The items of the list.
     */
    public MapPopuDistanceAdapter(int layoutResId, @Nullable List<CityAreaBean.ValueBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CityAreaBean.ValueBean item) {
        helper.setText(R.id.tv_title, item.getName());
        // Both branches reset the background and the text color, which keeps recycled rows from
        // showing an old selection.
        if (item.isChecked()) {
            helper.setBackgroundColor(R.id.tv_title, ContextCompat.getColor(mContext, android.R.color.white));
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.c_red));
        } else {
            helper.setBackgroundColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.c_eee));
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.c_666));
        }
    }
}
