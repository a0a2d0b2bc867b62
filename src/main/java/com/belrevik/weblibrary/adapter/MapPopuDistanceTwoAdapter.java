/*
 * Lists ConditionBean descriptions as rows with a check image that is visible only when the bean
 * is checked. The text turns red when checked and c_666 otherwise.
 */
package com.belrevik.weblibrary.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evsalor.propertycrm.rebulidcommonutils.bean.ConditionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.weblibrary.R;

import java.util.List;

public class MapPopuDistanceTwoAdapter extends BaseQuickAdapter<ConditionBean, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The items of the list.
     */
    public MapPopuDistanceTwoAdapter(int layoutResId, @Nullable List<ConditionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConditionBean item) {

        helper.setText(R.id.tv_item_name, item.getPointDescribes());
        if (item.isChecked()) {
            // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so a hidden check
            // image still takes its space and the label does not shift.
            helper.setVisible(R.id.img_choose, true).setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.c_red));

        } else {
            helper.setVisible(R.id.img_choose, false).setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.c_666));
        }
    }
}
