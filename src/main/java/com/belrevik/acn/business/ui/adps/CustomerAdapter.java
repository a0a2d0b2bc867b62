/*
 * Fills each customer row of a list from a search result item. Rows whose priceSheet is "Y" show
 * the plain name in grey and call setGone on has_offer with true. Other rows reverse both
 * settings, then highlight the first occurrence of the item's keyword inside the name with a red
 * font span built through Html.fromHtml. Because row views are reused, each branch sets every
 * property that the other branch changes.
 */
package com.belrevik.acn.business.ui.adps;

import android.text.Html;
import android.text.Spanned;

import androidx.annotation.Nullable;

import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.acn.business.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CustomerAdapter extends BaseQuickAdapter<QccSearchEntity.ListBean, BaseViewHolder> {

    public CustomerAdapter(@Nullable List<QccSearchEntity.ListBean> data) {
        super(R.layout.item_customer_layout, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, QccSearchEntity.ListBean item) {
        // priceSheet must be non-null here; a null value throws NullPointerException.
        if (item.getPriceSheet().equals("Y")){
            helper.setText(R.id.customer_name,item.getName());
            helper.setTextColor(R.id.customer_name, mContext.getResources().getColor(R.color.color_BFBFBF));
            helper.setGone(R.id.has_offer,true);
        }else {
            // has_offer and the grey name must be undone here because row views are recycled from "Y" rows.
            helper.setGone(R.id.has_offer,false);
            helper.setTextColor(R.id.customer_name, mContext.getResources().getColor(R.color.text_color_33));
            // Highlight the search keyword inside the customer name
            if (item.getName() != null && item.getName().contains(item.getKeyWork())){
                int keyIndex=item.getName().indexOf(item.getKeyWork());
                int keyLength=item.getKeyWork().length();
                Spanned text=Html.fromHtml(item.getName().substring(0,keyIndex)
                        +"<font color=#E60044>"
                        + item.getName().substring(keyIndex,keyIndex+keyLength)
                        + "</font>"
                        + item.getName().substring(keyIndex+keyLength,item.getName().length()));
                helper.setText(R.id.customer_name,text);
            }else {
                helper.setText(R.id.customer_name,item.getName());
            }
        }

    }
}
