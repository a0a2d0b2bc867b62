/*
 * Declares the view and presenter sides of an offer-order form: the presenter, bound to the view
 * through BasePresenter, takes the order fields and an industry lookup, and the view receives an
 * order id and dictionary entries.
 */
package com.belrevik.acn.business.ui.page.contract;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter;
import com.belrevik.common.entity.DictDetailBean;

import java.util.List;

public interface NewOfferOrderContract {

    interface NewOfferOrderView extends BaseNetWorkView {

        void newOfferOrderSuccess(String orderId);

        void setCustomerIndustry(List<DictDetailBean> data);
    }

    interface INewOfferOrderPresenter extends BasePresenter<NewOfferOrderView> {

        void newOfferOrder(String custId, String price, String os, String ss, String customer, String productId, String productType, String name, String mobile);

        void getCustomerIndustry();
    }

}
