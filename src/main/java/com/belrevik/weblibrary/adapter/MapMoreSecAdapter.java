/*
 * Binds ConditionBean items to a single tv_name chip. For each bound row, convert sets the left
 * margin from the row's layout position and picks a smaller text size for longer labels. It then
 * writes the pointDescribes text and applies red or gray styling from the bean's checked flag.
 */
package com.belrevik.weblibrary.adapter;

import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evsalor.propertycrm.rebulidcommonutils.bean.ConditionBean;
import com.evsalor.propertycrm.rebulidcommonutils.util.DisplayUtils;
import com.evsalor.propertycrm.rebulidcommonutils.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.weblibrary.R;

import java.util.List;

public class MapMoreSecAdapter extends BaseQuickAdapter<ConditionBean, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The items of the list.
     */
    public MapMoreSecAdapter(int layoutResId, @Nullable List<ConditionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConditionBean item) {
        int layoutPosition = helper.getLayoutPosition();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.tv_name).getLayoutParams();
        // Positions 0, 4, 8 and so on get no left margin, while positions 1, 2, 3, 5 and the rest
        // get the dp10 dimension, so each run of four starts flush. The params object is edited in
        // place.
        layoutParams.leftMargin = (layoutPosition % 4) == 0 ? 0 : DisplayUtils.getDimen(mContext, R.dimen.dp10);
        ((TextView) helper.getView(R.id.tv_name)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, StringUtils.matchChinese(item.getPointDescribes()) > 4 ? 10 : 12);
        helper.setText(R.id.tv_name, item.getPointDescribes());
        // Both branches set the text color and the background, so a recycled view never keeps the
        // previous row's selected look.
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.c_red));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.ssp_shape_btn_red_frame);
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.c_666));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.ssp_shape_btn_gray_frame);
        }
    }
}
