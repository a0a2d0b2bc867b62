/*
 * Presenter for the create-offer-order screen: it loads the industry dictionary for a picker and
 * submits a new offer order through CommApi. Each method subscribes to a CommApi observable, hands
 * the subscription to addDispose, and sends the result to the view or toasts the error message.
 * The view is read when each request is built, so it must be attached before either method is
 * called.
 */
package com.belrevik.acn.business.ui.page.presenter;

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.bean.BaseDictionarySearchDTO;
import com.evsalor.propertycrm.rebulidcommonutils.bean.DictDetailBean;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl;
import com.hjq.toast.ToastUtils;
import com.belrevik.acn.business.ui.page.contract.NewOfferOrderContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建报价单
 */
public class NewOfferOrderPresenter extends BasePresenterImpl<NewOfferOrderContract.NewOfferOrderView>
        implements NewOfferOrderContract.INewOfferOrderPresenter {

    @Override
    public void getCustomerIndustry() {

        // The only query argument is the dictionary type "industry".
        BaseDictionarySearchDTO baseDictionarySearchDTO = new BaseDictionarySearchDTO("industry");
        addDispose(
                CommApi.instance().findDictionary(baseDictionarySearchDTO).subscribeWith(new SimpleSubscriber<List<DictDetailBean>>(getView().getContext(), true) {
                    @Override
                    public void onNext(List<DictDetailBean> data) {
                        // The API yields the common-utils DictDetailBean, but the view takes
                        // com.belrevik.common.entity.DictDetailBean. Each entry is therefore
                        // copied, keeping only name and code. For example, three entries give a
                        // three-element list in the same order, and an empty response gives the
                        // view an empty list.
                        List<com.belrevik.common.entity.DictDetailBean> cardBeanList = new ArrayList<>();
                        for (DictDetailBean dictDetailBean : data) {
                            com.belrevik.common.entity.DictDetailBean cardBean = new com.belrevik.common.entity.DictDetailBean();
                            cardBean.setName(dictDetailBean.getName());
                            cardBean.setCode(dictDetailBean.getCode());
                            cardBeanList.add(cardBean);
                        }
                        NewOfferOrderPresenter.this.getView().setCustomerIndustry(cardBeanList);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // On failure the view is not called, so the picker keeps what it showed
                        // before.
                        ToastUtils.show(ex.getMsg());
                    }
                }));
    }

    @Override
    public void newOfferOrder(String chanceCode, String contacts, String customerCode, String customerName, String mobile, String mobileCode,
                              String orderAmount, String orderDesc, String proCodeArr) {

        // The nine strings are passed in this order, amount and product codes included, with no
        // checks here.
        addDispose(
                CommApi.instance().newOfferOrder(chanceCode, contacts, customerCode, customerName, mobile, mobileCode, orderAmount, orderDesc,
                        proCodeArr).subscribeWith(new SimpleSubscriber<String>(getView().getContext(), true) {
                    @Override
                    protected void onError(ApiException ex) {
                        ToastUtils.show(ex.getMsg());
                    }

                    @Override
                    public void onNext(String data) {
                        // The string the server returns goes unchanged to newOfferOrderSuccess.
                        NewOfferOrderPresenter.this.getView().newOfferOrderSuccess(data);
                    }
                })
        );
    }


}
