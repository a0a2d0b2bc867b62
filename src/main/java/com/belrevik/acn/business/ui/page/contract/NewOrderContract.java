/*
 * Declares the view and presenter sides of a screen that lists offer orders and product orders.
 * Both presenter requests take no arguments, and the view has one setter for each kind of data.
 */
package com.belrevik.acn.business.ui.page.contract;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OfferOrderListData;
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter;

import java.util.List;

public interface NewOrderContract {
    interface NewOrderView extends BaseNetWorkView {

        void setOfferOrder(OfferOrderListData data);

        void setProductOrder(List<ProductOrderEntity> data);
    }

    interface INewOrderPresenter extends BasePresenter<NewOrderView> {

        void getOfferOrder();

        void productOrder();
    }
}
