/*
 * Fills each offer-order row from an OfferOrderData item. The name view shows the customer name
 * followed by the fixed text "报价单". The validity view is shown only when validDate is non-empty,
 * and then it reads "有效期", the date value and "天".
 */
package com.belrevik.acn.business.ui.adps;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsalor.propertycrm.rebulidcommonutils.entity.OfferOrderData;
import com.evsalor.propertycrm.rebulidcommonutils.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.acn.business.R;

import java.util.List;

public class HasOfferOrderAdapter  extends BaseQuickAdapter<OfferOrderData, BaseViewHolder> {

    public HasOfferOrderAdapter(@Nullable List<OfferOrderData> data) {
        super(R.layout.item_has_offer_order, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OfferOrderData item) {
       TextView textName= helper.getView(R.id.tv_order_name);
       // A null customer name is concatenated as the text "null".
       textName.setText(item.getCustomerName()+"报价单");
       TextView validText=helper.getView(R.id.tv_order_valid);
       // Hiding first means a reused row that showed a validity earlier does not keep it when this
       // item's date is empty.
       validText.setVisibility(View.GONE);
       if (!StringUtils.isEmpty(item.getValidDate())){
           validText.setVisibility(View.VISIBLE);
           // validDate is inserted as is; for example, "30" gives "有效期30天".
           validText.setText("有效期"+item.getValidDate()+"天");
       }

    }
}
