/*
 * Builds a two-way product picker: the user chooses either a custom order or a standard product,
 * and for a standard product also picks one product and one of its specifications. SELECT_TYPE
 * holds the choice: 0 is none, 1 is custom and 2 is standard. getOrderResult fills two parallel
 * lists, mAccessories for the product list and mTempList for the product data. Clicking a product
 * in mAccessories refills mData with that product's combos for the specification list. The
 * next-step button reads SELECT_TYPE and the one selected combo to decide which screen to open.
 */
package com.belrevik.acn.business.ui.page.order

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.belrevik.acn.business.R
import com.belrevik.acn.business.ui.adps.ProductAdapter
import com.belrevik.acn.business.ui.adps.ProductSpecificationsAdapter
import com.belrevik.acn.business.ui.page.contract.BusinessOrderContract
import com.belrevik.acn.business.ui.page.presenter.BusinessOrderPresenter

class BusinessOrderAct: MVPBaseActivity<BusinessOrderContract.BusinessOrderView, BusinessOrderPresenter>(), BusinessOrderContract.BusinessOrderView {

    private var mCustomIv: ImageView? = null
    private var mStandardIv: ImageView? = null
    private var mCustomRl: RelativeLayout? = null
    private var mStandardRl: RelativeLayout? = null

    /**
     * Only the two card click listeners change this, so it is always 0, 1 or 2.
     */
    private var SELECT_TYPE: Int = 0
    /**
     * Stays index-aligned with mAccessories, because getOrderResult appends to both in the same
     * step; a product click at position p reads mTempList[p].
     */
    private var mTempList: MutableList<ProductOrderEntity> = mutableListOf()
    private val mData: MutableList<ProductOrderEntity.ProductCombosBean> = mutableListOf()
    private val mAccessories: MutableList<CreateOrderPar.AccessoriesBean> = mutableListOf()

    override fun getLayoutResourceId(): Int = R.layout.order_order_activity_layout

    override fun initView() {

        findViewById<RelativeLayout>(R.id.orderBackRl).setOnClickListener {
            finish()
        }

        mCustomIv = findViewById(R.id.customIv)
        mStandardIv = findViewById(R.id.standardIv)
        mCustomRl = findViewById(R.id.customRl)
        mStandardRl = findViewById(R.id.standardRl)

        // Tapping the standard card twice goes 0 → 2 → 0; unlike the custom card, this does not
        // clear the product or specification selections.
        mStandardRl?.setOnClickListener {
            if (SELECT_TYPE == 2) { //取消选择标准产品
                mStandardIv!!.setImageResource(R.mipmap.icon_business_unselect)
                SELECT_TYPE = 0
            } else {
                mStandardIv!!.setImageResource(R.mipmap.icon_business_cardcelected)
                mCustomIv!!.setImageResource(R.mipmap.icon_business_unselect)
                SELECT_TYPE = 2
            }
        }

        // Toggles between 1 and 0, and in both directions it clears every product and
        // specification selection, so a later standard choice starts from nothing selected.
        mCustomRl?.setOnClickListener {
            if(SELECT_TYPE == 1) { //取消选择定制化产品
                mCustomIv!!.setImageResource(R.mipmap.icon_business_unselect)
                SELECT_TYPE = 0
            } else { //选择定制化
                mCustomIv!!.setImageResource(R.mipmap.icon_business_cardcelected)
                mStandardIv!!.setImageResource(R.mipmap.icon_business_unselect)
                SELECT_TYPE = 1
            }
            mData.forEach {
                it.isSelect = false
            }
            mAccessories.forEach {
                it.select = false
            }
            mProductAdapter.notifyDataSetChanged()
            mProductSpecificationsAdapter.notifyDataSetChanged()
        }

        findViewById<RecyclerView>(R.id.productRv).adapter = mProductAdapter
        findViewById<RecyclerView>(R.id.specificationsRv).adapter = mProductSpecificationsAdapter

        // Single-select: all combos are cleared before the tapped one is marked. Taps are ignored
        // unless the standard type is active.
        mProductSpecificationsAdapter.setItemOnClick { p, _ ->
            if(SELECT_TYPE != 2) {
                return@setItemOnClick
            }
            mData.forEach {
                it.isSelect = false
            }
            mData[p].isSelect =true
            mProductSpecificationsAdapter.notifyDataSetChanged()
        }

        // Replaces the specification list with the tapped product's combos, none of them selected.
        // Only the tapped accessory stays marked.
        mProductAdapter.setItemOnClick { p, _ ->
            if(SELECT_TYPE != 2) {
                return@setItemOnClick
            }
            mData.clear()
            mAccessories.forEach {
                it.select = false
            }
            mAccessories[p].select  = true
            mData.addAll(mTempList[p].productCombos)
            mData.forEach {
                it.isSelect  = false
            }
            mProductAdapter.notifyDataSetChanged()
            mProductSpecificationsAdapter.notifyDataSetChanged()
        }

        findViewById<Button>(R.id.nextStepBtn).setOnClickListener {

            if (SELECT_TYPE == 0) { //未选择
                ToastUtils.show("请选择产品类型")
                return@setOnClickListener
            }

            if (SELECT_TYPE == 1) { //定制化
                startActivity(Intent(this, NewOrderActivity::class.java))
                return@setOnClickListener
            }

            // With standard chosen but no specifications loaded, the tap does nothing and shows no
            // message.
            if (mData.size == 0) {
                return@setOnClickListener
            }

            // The first selected combo goes to the next screen as JSON. Since specification taps
            // are single-select, at most one is normally marked.
            mData.forEach {
                if (it.isSelect) {
                    val standardCustomer = Intent(this, OrderStandardCustomerAct::class.java)
                    standardCustomer.putExtra("standard", Gson().toJson(it))
                    standardCustomer.putExtra("fromDetail", false)
                    startActivity(standardCustomer)
                    return@setOnClickListener
                }
            }
            ToastUtils.show("请选择产品规格～")
        }
    }

    /**
     * Both adapters are created lazily on first use in initView and are handed the activity's
     * lists. Every change to those lists is followed by notifyDataSetChanged.
     */
    val mProductAdapter: ProductAdapter by lazy {
        ProductAdapter(mAccessories, this)
    }

    val mProductSpecificationsAdapter: ProductSpecificationsAdapter by lazy {
        ProductSpecificationsAdapter(mData, this)
    }

    override fun fetchData() {
        mPresenter.productOrder()
    }

    /**
     * A null result only refreshes the adapters. Otherwise entries are appended to the existing
     * lists. For example, if 3 products come back and the second has no matching accessory,
     * mAccessories and mTempList each get 2 entries in the same order. mData starts with the first
     * kept product's combos, but no product is marked as selected.
     */
    override fun getOrderResult(order: List<ProductOrderEntity>?) {
        if (null != order) {
            val shouldShowList: MutableList<ProductOrderEntity> = mutableListOf()
            // Products are kept only if they have at least one accessory of type 38. The first
            // matching accessory is listed, labelled with the product name.
            for (i in 0..order.size - 1) {
                val accessories = order[i].accessories
                var mList: MutableList<CreateOrderPar.AccessoriesBean> = accessories.filter {
                    it.accessoryType == 38
                }.toList().toMutableList()
                if (mList.isNotEmpty()) {
                    // The product name is written onto the accessory object itself, so the product
                    // list can label each row.
                    mList[0].productName = order[i].productName
                    mAccessories.add(mList[0])
                    shouldShowList.add(order[i])
                }
            }

            mTempList.addAll(shouldShowList)
            shouldShowList.firstOrNull()?.let { productOrderEntity ->
                mData.addAll(productOrderEntity.productCombos)
            }
        }
        mProductAdapter.notifyDataSetChanged()
        mProductSpecificationsAdapter.notifyDataSetChanged()
    }
}
