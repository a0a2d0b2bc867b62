/*
 * Shows DictDetailBean names as chips and highlights those whose name appears in a list supplied
 * by the caller, rather than reading a flag from the bean. Spacing and text size work as in
 * MapMoreSecAdapter: the margin comes from the layout position, and text is smaller when
 * matchChinese exceeds 4. The caller can change the list held in mChoosed before asking the
 * adapter to redraw.
 */
package com.belrevik.weblibrary.adapter;

import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evsalor.propertycrm.rebulidcommonutils.bean.DictDetailBean;
import com.evsalor.propertycrm.rebulidcommonutils.util.DisplayUtils;
import com.evsalor.propertycrm.rebulidcommonutils.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.weblibrary.R;

import java.util.List;

public class MapSortSecAdapter extends BaseQuickAdapter<DictDetailBean, BaseViewHolder> {
    /**
     * Holds the caller's list itself rather than a copy, so names added or removed there show up
     * on the next bind. It may be null.
     */
    private final List<String> mChoosed;

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The items of the list.
     */
    public MapSortSecAdapter(int layoutResId, @Nullable List<DictDetailBean> data, List<String> choosed) {
        super(layoutResId, data);
        this.mChoosed = choosed;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DictDetailBean item) {

        int layoutPosition = helper.getLayoutPosition();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.tv_name).getLayoutParams();
        // For example, position 4 gets 0 and position 5 gets dp10.
        layoutParams.leftMargin = (layoutPosition % 4) == 0 ? 0 : DisplayUtils.getDimen(mContext, R.dimen.dp10);
        helper.setText(R.id.tv_name, item.getName());
        ((TextView) helper.getView(R.id.tv_name)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, StringUtils.matchChinese(item.getName()) > 4 ? 10 : 12);
        // A null or empty list means no chip is highlighted, so every chip takes the gray style
        // below.
        if (mChoosed != null && mChoosed.size() > 0) {
            // Matching is by exact name through List.contains, so two items sharing a name are
            // both highlighted.
            if (mChoosed.contains(item.getName())) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.c_red));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.ssp_shape_btn_red_frame);
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.c_666));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.ssp_shape_btn_gray_frame);
            }
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.c_666));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.ssp_shape_btn_gray_frame);
        }
    }
}
