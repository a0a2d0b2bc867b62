/*
 * Declares the view and presenter sides of an offer order detail screen: the presenter is asked
 * for one offer by its id, and the view takes a single OfferOrderData.
 */
package com.belrevik.acn.business.ui.page.contract;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OfferOrderData;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter;

public interface OfferOrderDetailContract {
    interface OfferOrderDetailView extends BaseNetWorkView {

        void setOfferOrderDetail(OfferOrderData data);
    }

    interface IOfferOrderDetailPresenter extends BasePresenter<OfferOrderDetailView> {

        void getOfferOrderDetail(String offerId);
    }

}
