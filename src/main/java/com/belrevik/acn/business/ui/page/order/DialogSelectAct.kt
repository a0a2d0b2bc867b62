/*
 * Picks one dictionary entry and returns it to the caller. fetchData asks the presenter for the
 * dictionary, and productResult fills the shared mData list. It then moves the entry with one
 * fixed code to the front, marks the preselected entry and reveals the dialog container. Tapping
 * an item finishes with RESULT_OK and the item as JSON under "select". Cancel finishes without
 * calling setResult, so the caller gets Android's default RESULT_CANCELED.
 */
package com.belrevik.acn.business.ui.page.order

import android.content.Intent
import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.util.toStringByJson
import com.gyf.immersionbar.ImmersionBar
import com.belrevik.acn.business.R
import com.belrevik.acn.business.ui.adps.ProductDictionaryAdapter
import com.belrevik.acn.business.ui.page.contract.ProductContract
import com.belrevik.acn.business.ui.page.presenter.ProductPresenter
import com.belrevik.common.entity.DictDetailBean
import com.belrevik.common.utils.visible

class DialogSelectAct : MVPBaseActivity<ProductContract.ProductView, ProductPresenter>(),
    ProductContract.ProductView {


    /**
     * The adapter holds this same list instance, so the list is changed in place and the adapter
     * must then be told through notifyDataSetChanged.
     */
    val mData = mutableListOf<DictDetailBean>()
    val mAdapter by lazy { ProductDictionaryAdapter(mData, this) }
    /**
     * The code the caller wants preselected, or null when the extra is missing.
     */
    val mCode by lazy { intent.getStringExtra("code") }

    override fun initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).init()
        val productRv = findViewById<RecyclerView>(R.id.productRv)
        productRv.adapter = mAdapter
        mAdapter.setItemOnClick { _, t ->
            val intent = Intent()
            intent.putExtra("select", t.toStringByJson())
            setResult(RESULT_OK, intent)
            finish()
        }
        findViewById<TextView>(R.id.dialogCancleTv).setOnClickListener {
            finish()
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.order_dialog_layout
    }

    override fun fetchData() {
        mPresenter.findDictionary()
    }

    /**
     * On a null result the list is untouched and dialogRl stays hidden, but the adapter is still
     * notified.
     */
    override fun productResult(result: List<DictDetailBean>?) {
        result?.let {
            // Appends, so each call adds to entries already present.
            mData.addAll(it)
            var guangGaoCai: DictDetailBean? = null
            // If several entries share the code, the last one found is kept.
            mData.forEach { db ->
                if (db.code == "dic-advertisement-spec-037") {
                    guangGaoCai = db
                }
            }
            // Moves the match to index 0, for example [A, B, X] with X matching becomes [X, A, B].
            if (guangGaoCai != null) {
                mData.remove(guangGaoCai)
                mData.add(0, guangGaoCai as DictDetailBean)
            }
            // With no code passed, the first entry after the reordering is selected by default.
            if (TextUtils.isEmpty(mCode)) {
                mData[0].select = true
            } else {
                // Every entry whose code equals mCode is marked; if none matches, nothing is
                // selected.
                mData.forEach { db ->
                    if (db.code == mCode) {
                        db.select = true
                    }
                }
            }
            val dialogRl = findViewById<RelativeLayout>(R.id.dialogRl)
            dialogRl.visible()
        }
        mAdapter.notifyDataSetChanged()
    }
}
