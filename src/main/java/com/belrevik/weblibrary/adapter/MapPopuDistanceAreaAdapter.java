/*
 * Lists RegionBean names with a choose icon beside each. A checked bean shows the
 * ssp_icon_mappopu_choose drawable and red text; an unchecked one shows the nochoose drawable and
 * c_666 text. Changing the selection means updating the beans' flags and then notifying the
 * adapter.
 */
package com.belrevik.weblibrary.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evsalor.propertycrm.rebulidcommonutils.bean.RegionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.weblibrary.R;

import java.util.List;

public class MapPopuDistanceAreaAdapter extends BaseQuickAdapter<RegionBean, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The items of the list.
     */
    public MapPopuDistanceAreaAdapter(int layoutResId, @Nullable List<RegionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RegionBean item) {

        helper.setText(R.id.tv_item_name, item.getName());
        // Each branch sets both the image and the text color, so a recycled row carries nothing
        // over from its previous item.
        if (item.isChecked()) {
            helper.setImageResource(R.id.img_choose, R.drawable.ssp_icon_mappopu_choose);
            helper.setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.c_red));
        } else {
            helper.setImageResource(R.id.img_choose, R.drawable.ssp_icon_mappopu_nochoose);
            helper.setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.c_666));
        }
    }
}
