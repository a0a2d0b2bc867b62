/*
 * Builds a weekly delivery plan for an order and submits it. The user picks a start date, and
 * calculateCycle moves it to a fixed weekday. It then expands the putCycle extra into DateEntity
 * ranges held in mData, which mAdapter shows. The next button turns those ranges into PutPlansBean
 * entries on the order read from the "data" extra and asks the presenter to create the order. The
 * presenter answers through creareResult, which opens OrderStandardPreviewAct with the order as
 * JSON.
 */
package com.belrevik.acn.business.ui.page.order

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.belrevik.acn.business.R
import com.belrevik.acn.business.model.DateEntity
import com.belrevik.acn.business.ui.adps.OrderDateAdapter
import com.belrevik.acn.business.ui.page.contract.OrderPutPackageContract
import com.belrevik.acn.business.ui.page.presenter.OrderPutPackagePresenter
import com.belrevik.common.utils.PickerViewUtil
import com.belrevik.common.utils.TimeUtils
import com.belrevik.common.utils.Tool
import com.belrevik.common.utils.invisible
import com.belrevik.common.utils.visible

class OrderOnTheDateAct : MVPBaseActivity<OrderPutPackageContract.OrderPutPackageView, OrderPutPackagePresenter>()
    , OrderPutPackageContract.OrderPutPackageView {

    override fun getLayoutResourceId(): Int = R.layout.order_on_data_layout

    var mOrder: CreateOrderPar? = null

    /**
     * One week in seconds (604800), matching the second-based m1 in calculateCycle.
     */
    val COMMONTIME = 24 * 60 * 60 * 7

    override fun initView() {
        var act = this

        // If the "data" extra is missing, Gson gives null here, and the next button then does
        // nothing.
        mOrder = Gson().fromJson(intent.getStringExtra("data"), CreateOrderPar::class.java)

        findViewById<TextView>(R.id.titleNameTv).text = "投放方案信息"

        findViewById<RelativeLayout>(R.id.commonBackRl).setOnClickListener { finish() }

        findViewById<RecyclerView>(R.id.dateRv).adapter = mAdapter

        findViewById<LinearLayout>(R.id.selectCustomLl).setOnClickListener {
            showDatePickerView(findViewById(R.id.selectTimeTv))
        }

        findViewById<Button>(R.id.dateNextBtn).setOnClickListener {

            mOrder?.apply {

                val putPlans: MutableList<CreateOrderPar.PutPlansBean> = ArrayList()

                if (mData.size == 0) {
                    ToastUtils.show("请选择开始时间")
                    return@setOnClickListener
                }

                for (i in mData) {
                    var bean = CreateOrderPar.PutPlansBean()
                    // The !! cannot fail for entries made by calculateCycle, which sets both times
                    // on every entry it adds.
                    bean.startTime = TimeUtils.getTime(i.startTime!!, TimeUtils.DATE_FORMAT_YEAR_MONTH_DAY2)
                    bean.endTime = TimeUtils.getTime(i.endTime!!, TimeUtils.DATE_FORMAT_YEAR_MONTH_DAY2)
                    putPlans.add(bean)
                }

                this.putPlans = putPlans
                // Success comes back through creareResult.
                mPresenter.createOrder(this)
            }
        }
    }


    override fun fetchData() {
    }

    /**
     * Read once from the intent. When it is null, no ranges are ever produced, so the next button
     * only shows the toast.
     */
    val putCycle by lazy {
        intent.getStringExtra("putCycle")
    }

    fun showDatePickerView(textView: TextView) {
        PickerViewUtil.onPickerSelectTime(this, PickerViewUtil.TIME_FOR_MAT_NORMAL, textView) {
            calculateCycle(it)
        }
    }

    val mData: MutableList<DateEntity> = ArrayList()

    fun calculateCycle(dataForm: String) {
        val mTime = TimeUtils.date2Long2(dataForm)

        // A past date returns before mData.clear(), so a plan from an earlier valid pick stays
        // listed.
        if ((mTime - System.currentTimeMillis()) < 0) {
            findViewById<TextView>(R.id.selectTimeTv).text = ""
            ToastUtils.show("开始时间必须大于当前时间～")
            return
        }

        // Milliseconds are turned into seconds here, and the picked time of day is kept.
        var m1 = mTime / 1000
        val weekInt: Int = Tool.get_WeekInt(dataForm)
        mData.clear()

        // Move the start forward to the weekly plan start day
        when (weekInt) {
            7 -> {
                m1 += 6 * 24 * 60 * 60
            }
            1 -> {
                m1 += 5 * 24 * 60 * 60
            }
            2 -> {
                m1 += 4 * 24 * 60 * 60
            }
            3 -> {
                m1 += 3 * 24 * 60 * 60
            }
            4 -> {
                m1 += 2 * 24 * 60 * 60
            }

            5 -> {
                m1 += 24 * 60*60
            }
        }

        // Each '1' in putCycle marks a booked week
        if (putCycle != null) {
            var putCycle = putCycle
            // For putCycle "101", index 0 gives m1 to m1 plus 6 days and index 2 gives m1 plus 14
            // days to m1 plus 20 days. The '0' week is skipped, and each range ends one day before
            // the next week starts.
            for (i in 0 until putCycle!!.length) {
                if ("1" == putCycle!![i].toString()) {
                    var data = DateEntity()
                    data.startTime = m1 + COMMONTIME*i
                    data.endTime = m1 + COMMONTIME*(i + 1) - 24*60*60
                    mData.add(data)
                }
            }
        }

        // dateTv is hidden when no week is booked, and also when putCycle is null.
        if (mData.size == 0) {
            invisible(findViewById<View>(R.id.dateTv))
        } else {
            visible(findViewById<View>(R.id.dateTv))
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The adapter holds the same mData list, so the clear and add calls followed by
     * notifyDataSetChanged are enough to refresh it.
     */
    val mAdapter: OrderDateAdapter by lazy {
        OrderDateAdapter(mData, this)
    }

    override fun creareResult(order: CreateOrderPar) {
        startActivity(Intent(this, OrderStandardPreviewAct::class.java).apply {
            putExtra("plan", Gson().toJson(order))
        })
    }
}
