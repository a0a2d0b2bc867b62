/*
 * Form for creating an offer order: it collects a customer, industry, brand, contact, expected
 * amount and expected discount, checks them, and hands them to the presenter. The customer comes
 * from a serializable launch extra, from a JSON order detail used to prefill the form, or from the
 * search screen via onActivityResult. Each of these paths sets mSelectedCustomerCompany along with
 * the customer label. Text edits, industry picks and customer picks rerun checkSubmitEnable, which
 * gates the submit button, and submit repeats stricter checks before calling the presenter, whose
 * success callback broadcasts a refresh and opens the detail page.
 */
package com.belrevik.acn.business.ui.page.order;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.util.StringUtils;
import com.evsalor.propertycrm.rebulidcommonutils.view.text.NormalEditTextLabelLineView;
import com.evsalor.propertycrm.rebulidcommonutils.view.text.NormalTextLabelLineView;
import com.evsalor.propertycrm.rebulidcommonutils.view.text.SpannableStringUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.xc.xccomponent.widget.text.MaxMinFilter;
import com.belrevik.acn.business.R;
import com.belrevik.acn.business.event.RefreshOfferOrderEvent;
import com.belrevik.acn.business.ui.page.contract.NewOfferOrderContract;
import com.belrevik.acn.business.ui.page.presenter.NewOfferOrderPresenter;
import com.belrevik.common.entity.DictDetailBean;
import com.belrevik.common.utils.PickerViewUtil;
import com.belrevik.common.utils.Tool;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class NewOfferOrderActivity extends MVPBaseActivity<NewOfferOrderContract.NewOfferOrderView, NewOfferOrderPresenter> implements NewOfferOrderContract.NewOfferOrderView, TextWatcher {

    private NormalTextLabelLineView mCustomerName;
    private NormalTextLabelLineView mCustomerIndustry;
    private NormalEditTextLabelLineView mBrandName;
    private NormalEditTextLabelLineView mContactName;
    private NormalEditTextLabelLineView mContactPhone;
    private NormalEditTextLabelLineView mContractPrice;
    private NormalEditTextLabelLineView mContractRatio;
    private AppCompatTextView mSubmit;

    /**
     * Source of the name and credit code sent on submit; set from the launch extra, from the
     * search result, or rebuilt from the order detail JSON in fetchData.
     */
    private QccSearchEntity.ListBean mSelectedCustomerCompany;
    private String mCustomerIndustryCode;
    /**
     * Lowest discount submit accepts, on the same scale as the ratio field; initView always
     * replaces this starting value before it is read.
     */
    private double signDiscount = 0.05;
    private String orderDetailEntityString;
    /**
     * Code sent with the order; initView takes it from the second ';'-separated part of the
     * permission city preference and falls back to a fixed code.
     */
    private String city ="";

    @Override
    protected void handIntent(Intent intent) {
        // May be null; fetchData fills the form from it only when present.
        mSelectedCustomerCompany = (QccSearchEntity.ListBean) intent.getSerializableExtra("data");
        orderDetailEntityString = intent.getStringExtra("mOrderDetailEntity");
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_new_offer_order;
    }

    @Override
    public void initView() {

         String  strDiscount =  PreferenceHelper.getInstance().getSignDiscount();
        Timber.d("newOfferOrder strDiscount:"+strDiscount );
        if(StringUtils.isEmpty(strDiscount)){
            signDiscount=0.5;
        }else{
            // Scales the stored value by ten so it matches the ratio field's 0 to 10 range, e.g. a
            // stored "0.85" gives 8.5; an empty preference uses 0.5 instead, and a non-numeric
            // string would make BigDecimal throw.
            signDiscount = new BigDecimal(strDiscount)
                    .multiply(new BigDecimal("10"))
                    .doubleValue();
        }

        String permissionCity = PreferenceHelper.getInstance().getUserPermissionCity();
        // A value shaped like "name;code" yields two parts and city becomes the code; a null value
        // or one without ';' leaves city empty, which triggers the fallback below.
        String[] cityParts = permissionCity == null ? new String[0] : permissionCity.split(";");
        city = cityParts.length > 1 ? cityParts[1] : "";
        if(StringUtils.isEmpty(city)){
            city="331000";
        }
        Timber.d("newOfferOrder city:" + city);

        mCustomerName = findViewById(R.id.customer_name);
        mCustomerIndustry = findViewById(R.id.customer_industry);
        mBrandName = findViewById(R.id.brand_name);
        mContactName = findViewById(R.id.contact_name);
        mContactPhone = findViewById(R.id.contact_phone);
        mContractPrice = findViewById(R.id.contract_price);
        mContractRatio = findViewById(R.id.contract_ratio);
        NormalTextLabelLineView  mContractCity = findViewById(R.id.contract_city);
        String  userCityName = PreferenceHelper.getInstance().getUserPermissionCity();
        // The first part is shown as the city name; without a ';' the label is left blank.
        if(userCityName != null && userCityName.contains(";")){
            mContractCity.setLabelContentDescription(userCityName.split(";")[0]);
        }else{
            mContractCity.setLabelContentDescription("");
        }

        mSubmit = findViewById(R.id.submit);

        mContractRatio.setLabelTitleDescription(SpannableStringUtils.getDescriptionStringForContractRatio("预计签约折扣（折）  ", "折扣不得低于"+signDiscount+"折"));
        mCustomerName.setOnClickListener(v -> {
            // Request code 1 is the only one onActivityResult handles.
            startActivityForResult(new Intent(this, SearchCustomerAct.class),1);
        });
        mCustomerIndustry.setOnClickListener(v -> {
            mPresenter.getCustomerIndustry();
        });


        // Caps phone input at 11 characters; submit still checks the format with Tool.isMobileNO.
        mContactPhone.getLabelContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // The price is entered in units of ten thousand, since submit multiplies it by 10000
        // before sending.
        mContractPrice.getLabelContent().setFilters(new InputFilter[]{new MaxMinFilter(0, 99999.99, 2)});
        mContractRatio.getLabelContent().setFilters(new InputFilter[]{new MaxMinFilter(0, 10.0, 2)});
        // Only these five edit fields are watched; the customer and industry labels get no
        // watcher, so their selection paths call checkSubmitEnable directly.
        mBrandName.getLabelContent().addTextChangedListener(this);
        mContactName.getLabelContent().addTextChangedListener(this);
        mContactPhone.getLabelContent().addTextChangedListener(this);
        mContractPrice.getLabelContent().addTextChangedListener(this);
        mContractRatio.getLabelContent().addTextChangedListener(this);

        mSubmit.setOnClickListener(v -> {
            submit();
        });
    }

    /**
     * Copies a picked company into the labels and industry code, blanking any field the company
     * leaves empty so nothing from an earlier pick remains.
     */
    private void matchPageData(QccSearchEntity.ListBean listBean){
        if(!StringUtils.isEmpty(listBean.getName())){
            mCustomerName.setLabelContentDescription(listBean.getName());
        }else{
            mCustomerName.setLabelContentDescription("");
        }
        if(!StringUtils.isEmpty(listBean.getBrandName())){
            mBrandName.setLabelContentDescription(listBean.getBrandName());
        }else{
            mBrandName.setLabelContentDescription("");
        }
        if(!StringUtils.isEmpty(listBean.getIndustryName())){
            mCustomerIndustry.setLabelContentDescription(listBean.getIndustryName());
        }else{
            mCustomerIndustry.setLabelContentDescription("");
        }
        if(!StringUtils.isEmpty(listBean.getIndustry())){
            mCustomerIndustryCode=listBean.getIndustry();
        }else{
            mCustomerIndustryCode="";
        }

        Timber.d("客户名:" + listBean.getName() + " 品牌名:" + listBean.getBrandName() + " 行业名:" + listBean.getIndustryName() + " 行业代码:" + listBean.getIndustry());
    }

    @Override
    public void fetchData() {

        // Runs first, so a JSON order detail, if also given, overwrites these labels.
        if(mSelectedCustomerCompany!=null){
            matchPageData(mSelectedCustomerCompany);
        }

        if(!TextUtils.isEmpty(orderDetailEntityString)){
            // Rebuilds mSelectedCustomerCompany with only name and credit code, the two fields
            // submit reads from it.
            OrderDetailEntity mOrderDetailEntity = new Gson().fromJson(orderDetailEntityString, OrderDetailEntity.class);

            if(mOrderDetailEntity!=null){
                mCustomerName.setLabelContentDescription(mOrderDetailEntity.getCustomerName());
                mSelectedCustomerCompany = new QccSearchEntity.ListBean();
                mSelectedCustomerCompany.setName(mOrderDetailEntity.getCustomerName());
                mSelectedCustomerCompany.setCreditCode(mOrderDetailEntity.getSocialCreditCode());
                mBrandName.setLabelContentDescription(mOrderDetailEntity.getBrandName());
                mCustomerIndustry.setLabelContentDescription(mOrderDetailEntity.getIndustryName());
                mCustomerIndustryCode = mOrderDetailEntity.getIndustry();
                mContactName.setLabelContentDescription(mOrderDetailEntity.getSigner());
                mContactPhone.setLabelContentDescription(mOrderDetailEntity.getSignMobile());
            }
        }
    }


    private void submit() {
        // Checks run in field order and stop at the first failure with a toast. In this class
        // every path that fills the customer label also sets mSelectedCustomerCompany, so a
        // non-empty label means the company is there for the presenter call.
        if (TextUtils.isEmpty(mCustomerName.getDescription())) {
            ToastUtils.show("请选择客户");
            return;
        }
        if (TextUtils.isEmpty(mBrandName.getDescription())) {
            ToastUtils.show("请输入品牌名称");
            return;
        }
        if (TextUtils.isEmpty(mCustomerIndustry.getDescription())) {
            ToastUtils.show("请选择客户行业");
            return;
        }
        if (TextUtils.isEmpty(mContactName.getDescription())) {
            ToastUtils.show("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(mContactPhone.getDescription())) {
            ToastUtils.show("请输入联系方式");
            return;
        }
        if (!Tool.isMobileNO(mContactPhone.getDescription())) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(mContractPrice.getDescription())) {
            ToastUtils.show("请输入预计签约金额");
            return;
        }
        if (TextUtils.isEmpty(mContractRatio.getDescription())) {
            ToastUtils.show("请输入预计签约折扣");
            return;
        }
        // Compares on the 0 to 10 scale, e.g. with signDiscount 8.5 an entry of 8 is rejected and
        // 8.5 passes.
        if(Double.parseDouble(mContractRatio.getDescription())<signDiscount){
            ToastUtils.show("折扣不得低于"+signDiscount);
            return;
        }
        // Converts to the plain amount, e.g. an entry of 12.5 becomes "125000.0".
        String contractPrice = new BigDecimal(mContractPrice.getDescription()).multiply(new BigDecimal("10000")).toPlainString();
        // The ratio is sent as typed, not scaled back.
        mPresenter.newOfferOrder(mSelectedCustomerCompany.getName(), mSelectedCustomerCompany.getCreditCode(), mBrandName.getDescription(),
                mCustomerIndustryCode, mContactName.getDescription(), mContactPhone.getDescription(), contractPrice, mContractRatio.getDescription(),city);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit in a watched field re-evaluates the submit button.
        checkSubmitEnable();
    }

    private void checkSubmitEnable() {
        // Also requires mCustomerIndustryCode, which submit does not check itself, so an industry
        // label without a code keeps the button disabled.
        if (TextUtils.isEmpty(mCustomerName.getDescription()) ||
                TextUtils.isEmpty(mBrandName.getDescription()) ||
                TextUtils.isEmpty(mCustomerIndustry.getDescription()) ||
                TextUtils.isEmpty(mCustomerIndustryCode) ||
                TextUtils.isEmpty(mContactName.getDescription()) ||
                TextUtils.isEmpty(mContactPhone.getDescription()) ||
                TextUtils.isEmpty(mContractPrice.getDescription()) ||
                TextUtils.isEmpty(mContractRatio.getDescription())) {
            mSubmit.setEnabled(false);
        } else {
            mSubmit.setEnabled(true);
        }
    }

    @Override
    public void setCustomerIndustry(List<DictDetailBean> list) {
        // The picker writes the chosen name into the industry label; the callback records the
        // matching code and rechecks the button.
        PickerViewUtil.onSelectSinglePicker(this, list, mCustomerIndustry.getLabelContent(), new PickerViewUtil.onSelectDictCallBack() {
            @Override
            public void onSelect(DictDetailBean dictDetailBean) {
                mCustomerIndustryCode = dictDetailBean.getCode();
                checkSubmitEnable();
            }
        });
    }

    @Override
    public void newOfferOrderSuccess(String priceId) {
        // Posted before navigating so subscribers to RefreshOfferOrderEvent can reload; finish
        // then removes this form from the back stack.
        EventBus.getDefault().post(new RefreshOfferOrderEvent());
        ARouter.getInstance().build("/business/OfferOrderDetail").withString("priceSheetId", priceId).navigation();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
        super.onActivityResult(requestCode, resultCode, mIntent);
        // Only request code 1 with RESULT_OK is handled; the search screen returns the company as
        // a JSON string under "data", unlike the serializable extra read in handIntent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    if(mIntent!=null){
                        QccSearchEntity.ListBean listBean =  new Gson().fromJson(mIntent.getStringExtra("data"),QccSearchEntity.ListBean.class);
                        if(listBean!=null){
                            //客户选择成功后
                            mSelectedCustomerCompany = listBean;
                            matchPageData(mSelectedCustomerCompany);
                            // Customer and industry labels have no watcher, so the button is
                            // rechecked here after the pick fills them.
                            checkSubmitEnable();
                        }
                    }
                }
            }
        }
    }
}
