/*
 * Binds each industry item's name, coloured with the main colour when the item reports checked and
 * with c_333 otherwise; the state lives in the items, so a change shows only after the adapter is
 * notified.
 */
package com.belrevik.weblibrary.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evsalor.propertycrm.rebulidcommonutils.bean.FiltrateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.weblibrary.R;

import java.util.List;

public class IndustryAdapter extends BaseQuickAdapter<FiltrateBean.IndustryBean, BaseViewHolder> {

    public IndustryAdapter(@Nullable List<FiltrateBean.IndustryBean> data) {
        super(R.layout.ssp_item_industry, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FiltrateBean.IndustryBean item) {
        helper.setText(R.id.tv_industry_name, item.getName());
        // Both branches set a colour because recycled holders keep the previous row's colour.
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_industry_name, ContextCompat.getColor(mContext, R.color.color_main));
        } else {
            helper.setTextColor(R.id.tv_industry_name, ContextCompat.getColor(mContext, R.color.c_333));
        }
    }
}
