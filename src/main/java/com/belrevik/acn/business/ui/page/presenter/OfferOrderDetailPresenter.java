/*
 * Presenter for the offer-order detail screen: it fetches one order by its code through CommApi
 * and passes it to setOfferOrderDetail, or toasts the error message on failure.
 */
package com.belrevik.acn.business.ui.page.presenter;

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OfferOrderData;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl;
import com.hjq.toast.ToastUtils;
import com.belrevik.acn.business.ui.page.contract.OfferOrderDetailContract;

public class OfferOrderDetailPresenter extends BasePresenterImpl<OfferOrderDetailContract.OfferOrderDetailView>
        implements OfferOrderDetailContract.IOfferOrderDetailPresenter {

    @Override
    public void getOfferOrderDetail(String proOrderCode) {

        // proOrderCode goes straight to the API. Because getView() is read while the request is
        // built, the view must be attached at that moment.
        addDispose(
                CommApi.instance().getOfferOrderDetail(proOrderCode).subscribeWith(new SimpleSubscriber<OfferOrderData>(getView().getContext(), true) {
                    @Override
                    protected void onError(ApiException ex) {
                        ToastUtils.show(ex.getMsg());
                    }

                    @Override
                    public void onNext(OfferOrderData data) {
                        OfferOrderDetailPresenter.this.getView().setOfferOrderDetail(data);
                    }
                })
        );
    }
}
