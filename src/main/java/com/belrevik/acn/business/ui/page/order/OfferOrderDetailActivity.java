/*
 * Shows one quote sheet in a web view and lets the user share it through a WeChat share helper or
 * go on to create an order from it. handIntent runs ARouter injection, which sets priceSheetId
 * from the launch intent, and fetchData requests the sheet's detail by that id. A successful
 * response is stored in mOfferOrderData and its HTTPS view URL is loaded, while an error shows its
 * message and closes the screen. Both buttons do nothing until the detail has arrived.
 */
package com.belrevik.acn.business.ui.page.order;

import android.content.Intent;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OfferOrderData;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrevik.acn.business.R;
import com.belrevik.acn.business.databinding.ActivityOfferOrderDetailBinding;
import com.belrevik.acn.business.ui.page.others.BaseWebViewActivity;
import com.belrevik.acn.business.utils.WXMiniProgramUtils;

public class OfferOrderDetailActivity extends BaseWebViewActivity {
    /**
     * Filled by the ARouter injector in this package, which needs this non-private access; null if
     * the intent had no such extra.
     */
    String priceSheetId;
    private ActivityOfferOrderDetailBinding binding;
    /**
     * Null until the detail request succeeds; the share and create-order handlers check it before
     * acting.
     */
    private OfferOrderData mOfferOrderData;
    private IWXAPI iwxapi;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityOfferOrderDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected WebView getWebView() {
        return binding.webView;
    }

    @Override
    public void initView() {
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        binding.share.setOnClickListener(v -> {
            if (mOfferOrderData != null) {
                // Shares a link whose query carries the sheet's id, titled with the customer's
                // name.
                WXMiniProgramUtils.shareUrl(iwxapi, this, "https://res-cloud.example/acn/#/ACN/quotation?quotationId=" + mOfferOrderData.getPriceSheetId(), "拼媒报价单", mOfferOrderData.getCustomerName() + "报价单", R.drawable.min_invite_icon);
            }
        });
        binding.createOrder.setOnClickListener(v -> {
            if (mOfferOrderData != null){
                // Passes the sheet id on to the customer-info screen so that an order can be
                // created from this quote.
                Intent intent = new Intent(this, BusinessCustomerInfoAct.class);
                intent.putExtra("priceSheetId", mOfferOrderData.getPriceSheetId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void handIntent(Intent intent) {
        // Fills priceSheetId from the intent extras through this activity's injector class.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void fetchData() {
        addDispose(CommApi.instance().getOfferOrderDetail(priceSheetId).subscribeWith(new SimpleSubscriber<OfferOrderData>(this, true) {
            @Override
            protected void onError(ApiException e) {
                // On failure the error message is toasted and the activity finishes rather than
                // showing an empty page.
                ToastUtils.show(e.getMsg());
                finish();
            }

            @Override
            public void onNext(OfferOrderData offerOrderData) {
                mOfferOrderData = offerOrderData;
                setOfferOrderDetail();
            }
        }));
    }

    private void setOfferOrderDetail(){
        loadUrl(mOfferOrderData.getViewUrlHttps(), "报价单生成中");
    }
}
