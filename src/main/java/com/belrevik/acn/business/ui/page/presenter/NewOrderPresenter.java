/*
 * Presenter for the new-order screen that fetches two independent lists from CommApi, product
 * orders and offer orders, each handed to its own view setter. The two requests share no state and
 * can be issued in any order. Each subscription is registered with addDispose, and a failure only
 * shows a toast.
 */
package com.belrevik.acn.business.ui.page.presenter;

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OfferOrderListData;
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl;
import com.hjq.toast.ToastUtils;
import com.belrevik.acn.business.ui.page.contract.NewOrderContract;

import java.util.List;

public class NewOrderPresenter extends BasePresenterImpl<NewOrderContract.NewOrderView>
        implements NewOrderContract.INewOrderPresenter {

    @Override
    public void productOrder() {

        // The product order list reaches setProductOrder as returned, without copying or
        // filtering.
        addDispose(
                CommApi.instance().productOrder().subscribeWith(new SimpleSubscriber<List<ProductOrderEntity>>(getView().getContext(), true) {
                    @Override
                    protected void onError(ApiException ex) {
                        ToastUtils.show(ex.getMsg());
                    }

                    @Override
                    public void onNext(List<ProductOrderEntity> data) {
                        NewOrderPresenter.this.getView().setProductOrder(data);
                    }
                })
        );
    }

    @Override
    public void getOfferOrder(){

        addDispose(
                CommApi.instance().getOfferOrder().subscribeWith(new SimpleSubscriber<OfferOrderListData>(getView().getContext(),true) {
                    @Override
                    public void onNext(OfferOrderListData data) {
                        NewOrderPresenter.this.getView().setOfferOrder(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Apart from the toast, a failure leaves the view untouched.
                        ToastUtils.show(ex.getMsg());
                    }
                })
        );

    }
}
