/*
 * Lists cities under headers taken from each city's getPingyin value. A header shows on the first
 * row and on any row whose value differs from the row before; other rows show the divider instead.
 * getLetterPosition maps a side-bar letter to the first row whose value contains it, for
 * scrolling.
 */
package com.belrevik.weblibrary.adapter;

import com.evsalor.propertycrm.rebulidcommonutils.bean.CityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.weblibrary.R;

import java.util.List;

/**
 * 城市列表，按拼音首字母分组显示
 */

public class MapCityAdapter extends BaseQuickAdapter<CityBean.CityEntity, BaseViewHolder> {

    public MapCityAdapter(int layoutResId, List<CityBean.CityEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.CityEntity item) {
        // In this adapter setGone(id, true) shows the view and false hides it; these defaults are
        // overwritten by every branch below.
        helper.setGone(R.id.item_title, false);
        helper.setGone(R.id.views, true);
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.views, false);
            helper.setGone(R.id.item_title, true);
        } else {
            // Compares with the previous row, which relies on the data being sorted so that each
            // group is contiguous; for values A, A, B, rows 0 and 2 get headers and row 1 a
            // divider.
            String lastCatalog = getItem(helper.getLayoutPosition() - 1).getPingyin();
            if (item.getPingyin().equals(lastCatalog)) {
                helper.setGone(R.id.item_title, false); // 标题隐藏除排第一的item外
                helper.setGone(R.id.views, true);
            } else {
                helper.setGone(R.id.views, false); // 分割线在排第一的item和rv最底部不显示
                helper.setGone(R.id.item_title, true);
            }
        }
        helper.setText(R.id.item_title, item.getPingyin());
        helper.setText(R.id.location_city, item.getCityName());
    }


    /**
     * 侧边栏点击筛选
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < getItemCount(); i++) {
            // "#" is replaced before matching; after the first pass letter no longer equals "#".
            if (letter.equals("#")) {
                letter = "当";
            }
            // Matches with contains, not equals, and returns the first hit; -1 when nothing
            // matches, including an empty list.
            if (getItem(i).getPingyin().contains(letter)) {
                return i;
            }
        }
        return -1;
    }
}
