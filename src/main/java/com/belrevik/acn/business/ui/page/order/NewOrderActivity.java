/*
 * Shows the entry screen for creating orders: a list of existing quote sheets, a button to start a
 * new quote sheet, a customer search, and a two-level picker of standard products and their
 * specifications. fetchData asks the presenter for quote sheets and products, and the presenter
 * answers through setOfferOrder and setProductOrder, which fill the shared lists the adapters
 * display. mProductList and mTempList are filled in step, one entry each per kept product, and
 * mSpecList holds the combos of the last picked product (after loading, those of the first kept
 * product). createNewEnable, set from the quote-sheet limit flag, gates the new-quote button and
 * the search screen's limit extra. Picking a product and then a specification leads on to the
 * standard-order customer screen.
 */
package com.belrevik.acn.business.ui.page.order;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OfferOrderData;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OfferOrderListData;
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.util.GsonUtils;
import com.evsalor.propertycrm.rebulidcommonutils.view.text.TextLabelLineView;
import com.hjq.toast.ToastUtils;
import com.belrevik.acn.business.R;
import com.belrevik.acn.business.event.RefreshOfferOrderEvent;
import com.belrevik.acn.business.ui.adps.HasOfferOrderAdapter;
import com.belrevik.acn.business.ui.adps.ProductAdapter;
import com.belrevik.acn.business.ui.adps.ProductSpecificationsAdapter;
import com.belrevik.acn.business.ui.dlgs.InstructionDialog;
import com.belrevik.acn.business.ui.page.contract.NewOrderContract;
import com.belrevik.acn.business.ui.page.presenter.NewOrderPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewOrderActivity extends MVPBaseActivity<NewOrderContract.NewOrderView, NewOrderPresenter> implements NewOrderContract.NewOrderView {
    private AppCompatTextView mSearchContainer;
    private com.evsalor.propertycrm.rebulidcommonutils.view.text.TextLabelLineView mNewOfferOrder;
    private ConstraintLayout mHasOfferOrderContainer;
    private RecyclerView mHasOfferOrderRecyclerView;
    private HasOfferOrderAdapter mHasOfferOrderAdapter;
    /**
     * Rows of the existing quote-sheet list; setOfferOrder replaces this reference with the items
     * it receives.
     */
    private List<OfferOrderData> mHasOfferOrderList = new ArrayList<>();
    private TextLabelLineView mStandardProduct;
    private LinearLayoutCompat mStandardProductInfoContainer;
    private RecyclerView mProductRecyclerView;
    private RecyclerView mSpecificationsRecyclerView;
    private ProductAdapter mProductAdapter;
    private ProductSpecificationsAdapter mProductSpecificationsAdapter;
    /**
     * One display row per kept product: its first accessory of type 38, given the product's name.
     */
    private List<CreateOrderPar.AccessoriesBean> mProductList = new ArrayList<>();
    private List<ProductOrderEntity> mTempList = new ArrayList<>();
    /**
     * Specifications shown for the selected product; the specification adapter is built over this
     * same list object, so it is cleared and refilled in place rather than replaced.
     */
    private List<ProductOrderEntity.ProductCombosBean> mSpecList = new ArrayList<>();
    /**
     * True until setOfferOrder reports the limit reached, after which new quote sheets are
     * blocked.
     */
    private boolean createNewEnable = true;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_new_order;
    }

    @Override
    public void initView() {
        mSearchContainer = findViewById(R.id.tv_search);
        mNewOfferOrder = findViewById(R.id.new_offer_order);
        mHasOfferOrderContainer = findViewById(R.id.has_offer_order_container);
        mHasOfferOrderRecyclerView = findViewById(R.id.hasOfferOrderRecyclerView);
        mStandardProduct = findViewById(R.id.standard_product);
        mStandardProductInfoContainer = findViewById(R.id.standard_product_info_container);
        mProductRecyclerView = findViewById(R.id.productRecyclerView);
        mSpecificationsRecyclerView = findViewById(R.id.specificationsRecyclerView);

        // Request code 1 ties the search result to onActivityResult; the isLimit extra is true
        // once the limit has been reached.
        mSearchContainer.setOnClickListener(v -> {
            Intent intent = new Intent(this, SearchCustomerAct.class);
            intent.putExtra("isLimit", !createNewEnable);
            startActivityForResult(intent, 1);
        });

        mNewOfferOrder.setOnClickListener(v -> {
            if (!createNewEnable) {
                ToastUtils.show("可提交报价单已达上限");
                return;
            }
            ARouter.getInstance().build("/business/NewOfferOrder").navigation();
        });

        // Tapping the summary part of the row opens a rules dialog filled from the neworder_hint
        // string array instead of navigating.
        mNewOfferOrder.setSummaryClickListener(() -> {
            InstructionDialog instructionDialog = new InstructionDialog(NewOrderActivity.this);
            instructionDialog.setSingleContent(true);
            instructionDialog.setTitle("报价单规则");
            instructionDialog.setContentRes(R.array.neworder_hint);
            instructionDialog.show();
        });

        findViewById(R.id.nextStepBtn).setOnClickListener(v -> {
            // A null adapter or no selected specification stops here with a prompt to pick both a
            // product and a specification.
            if (mProductSpecificationsAdapter == null || mProductSpecificationsAdapter.getSelectedCount() <= 0){
                ToastUtils.show("请选择产品和具体规格");
                return;
            }
            Intent intent = null;
            // Only the first combo flagged selected is sent, serialized to JSON under "standard";
            // if none is flagged, the intent stays null and nothing opens.
            for(ProductOrderEntity.ProductCombosBean item : mSpecList){
                if(item.isSelect()){
                    intent = new Intent(NewOrderActivity.this, OrderStandardCustomerAct.class);
                    intent.putExtra("standard", GsonUtils.toJson(item));
                    intent.putExtra("fromDetail", false);
                    break;
                }
            }
            if (intent != null){
                startActivity(intent);
            }
        });

        mStandardProduct.setOnClickListener(v -> {
            // Toggles the product and specification section, swapping the arrow icon to match the
            // new state.
            if (mStandardProductInfoContainer.getVisibility() == View.VISIBLE) {
                mStandardProductInfoContainer.setVisibility(View.GONE);
                mStandardProduct.setLabelNextIcon(R.mipmap.icon_arrow_down);
            } else {
                mStandardProductInfoContainer.setVisibility(View.VISIBLE);
                mStandardProduct.setLabelNextIcon(R.mipmap.icon_arrow_up);
            }
        });

        mHasOfferOrderRecyclerView.setNestedScrollingEnabled(false);

        mHasOfferOrderAdapter = new HasOfferOrderAdapter(mHasOfferOrderList);

        mHasOfferOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the quote-sheet detail screen with the sheet's id as the priceSheetId extra,
            // which the detail screen's injector reads back.
            OfferOrderData item = (OfferOrderData) adapter.getItem(position);
            ARouter.getInstance().build("/business/OfferOrderDetail")
                    .withString("priceSheetId", item.getPriceSheetId())
                    .navigation();
        });
        mHasOfferOrderRecyclerView.setAdapter(mHasOfferOrderAdapter);

        mProductAdapter = new ProductAdapter(mProductList, this);
        mProductAdapter.setItemOnClick((position, view) -> {
            // Picking product row position marks only that row selected, swaps mSpecList to that
            // product's combos and clears their flags, so no specification from an earlier pick
            // carries over; for example, picking row 2 of three rows gives the flags false, false,
            // true.
            mSpecList.clear();
            for (int i = 0; i < mProductList.size(); i++) {
                mProductList.get(i).setSelect(i == position);
            }
            // mProductList holds one row per entry of mTempList, so the position indexes both.
            mSpecList.addAll(mTempList.get(position).getProductCombos());
            for (ProductOrderEntity.ProductCombosBean item : mSpecList) {
                item.setSelect(false);
            }
            // Both adapters are refreshed because both lists changed in place.
            mProductAdapter.notifyDataSetChanged();
            mProductSpecificationsAdapter.notifyDataSetChanged();
        });
        mProductRecyclerView.setAdapter(mProductAdapter);

        mSpecificationsRecyclerView.setNestedScrollingEnabled(false);

        mProductSpecificationsAdapter = new ProductSpecificationsAdapter(mSpecList, this);
        mProductSpecificationsAdapter.setItemOnClick((position, view) -> {
            // Single selection: the tapped specification is flagged and every other one is
            // cleared, so tapping index 1 of three gives false, true, false.
            for (int i = 0; i < mSpecList.size(); i++) {
                ProductOrderEntity.ProductCombosBean item = mSpecList.get(i);
                if (i == position) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
            mProductSpecificationsAdapter.notifyDataSetChanged();
        });
        mSpecificationsRecyclerView.setAdapter(mProductSpecificationsAdapter);
    }

    @Override
    public void fetchData() {
        // Two independent requests; their results come back through setOfferOrder and
        // setProductOrder.
        mPresenter.getOfferOrder();
        mPresenter.productOrder();
    }

    @Override
    public void setProductOrder(List<ProductOrderEntity> productOrderEntityList) {
        // A null or empty product list leaves the lists and adapters untouched.
        if (productOrderEntityList != null && productOrderEntityList.size() > 0) {
            for (int i = 0; i < productOrderEntityList.size(); i++) {
                ProductOrderEntity productOrderEntity = productOrderEntityList.get(i);
                List<CreateOrderPar.AccessoriesBean> accessories = productOrderEntity.getAccessories();
                List<CreateOrderPar.AccessoriesBean> list = new ArrayList<>();
                // Keeps accessories of type 38 only; a product with none of them is dropped from
                // both lists, which keeps mProductList and mTempList aligned.
                for (CreateOrderPar.AccessoriesBean accessoriesBean : accessories) {
                    if (accessoriesBean.getAccessoryType() == 38) {
                        list.add(accessoriesBean);
                    }
                }
                if (list.size() > 0) {
                    // Only the first kept accessory is listed, and it carries the product name.
                    list.get(0).setProductName(productOrderEntity.getProductName());
                    mProductList.add(list.get(0));
                    mTempList.add(productOrderEntity);
                }
            }
            // Shows the first kept product's combos at once, without flagging that product row as
            // selected.
            if (mTempList.size() > 0) {
                mSpecList.addAll(mTempList.get(0).getProductCombos());
            }
            mProductAdapter.setNewData(mProductList);
            mProductSpecificationsAdapter.setNewData(mSpecList);
        }
    }

    @Override
    public void setOfferOrder(OfferOrderListData listData) {
        // Any value other than "N", null included, turns creation off; "Y", for example, sets
        // createNewEnable to false.
        createNewEnable = "N".equals(listData.getUpperLimit());
        // A missing or empty item list hides the whole existing-quotes section; otherwise the
        // section is shown with the new items.
        if (listData.getItems() == null || listData.getItems().size() == 0) {
            mHasOfferOrderContainer.setVisibility(View.GONE);
        } else {
            mHasOfferOrderContainer.setVisibility(View.VISIBLE);
            mHasOfferOrderList = listData.getItems();
            mHasOfferOrderAdapter.setNewData(mHasOfferOrderList);
        }
    }

    /**
     * Reloads only the quote-sheet list, on the main thread, when a refresh event is posted; the
     * subscription depends on isNeedRegisterEventBus returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOfferOrderList(RefreshOfferOrderEvent event) {
        mPresenter.getOfferOrder();
    }

    @Override
    protected boolean isNeedRegisterEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the customer search started with request code 1: the chosen customer arrives as
        // JSON under "data" and, if parsed to a non-null value, is forwarded as a Serializable to
        // the new-quote screen.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            QccSearchEntity.ListBean qccSearchEntity = (QccSearchEntity.ListBean) GsonUtils.parseJsonToList(data.getStringExtra("data"), QccSearchEntity.ListBean.class);
            if(qccSearchEntity != null){
                ARouter.getInstance().build("/business/NewOfferOrder").withSerializable("data", qccSearchEntity).navigation();
            }
        }
    }
}
