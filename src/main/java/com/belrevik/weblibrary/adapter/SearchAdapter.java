/*
 * Binds SearchBean results to rows showing the pname and the address, with an icon chosen by the
 * bean's poi flag. A poi result hides iv_building and uses the ssp_icon_serch_map drawable. Any
 * other result shows iv_building and uses ssp_icon_serch_louyu.
 */
package com.belrevik.weblibrary.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsalor.propertycrm.rebulidcommonutils.bean.SearchBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.weblibrary.R;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The items of the list.
     */
    public SearchAdapter(int layoutResId, @Nullable List<SearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchBean item) {
        helper.setText(R.id.tv_serch_name, item.getPname());
        helper.setText(R.id.tv_serch_adress, item.getAddress());
        // Both branches set the visibility and the image, so recycled rows never mix one result's
        // icon with another's.
        if (item.isPoi()){
            helper.setVisible(R.id.iv_building, false);
            helper.setImageResource(R.id.img_serch, R.drawable.ssp_icon_serch_map);
        }else {
            helper.setVisible(R.id.iv_building, true);
            helper.setImageResource(R.id.img_serch, R.drawable.ssp_icon_serch_louyu);
        }

    }
}
