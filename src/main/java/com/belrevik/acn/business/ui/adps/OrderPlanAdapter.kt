/*
 * Edits a list of order plans, one card per plan. The user picks a start time and a customer
 * through taps, and types a point count and a cycle length. Typed values are written straight into
 * the bound OrderPlanEntity and reported through mCallback with EDIT_INPUT. Taps report
 * TIME_SELECT, ADVERTISING or PLAN_DELETE with the row position, and the hosting screen does the
 * picking or deleting. Each bind swaps out the text watchers held in view tags before attaching
 * new ones.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.hjq.toast.ToastUtils
import com.belrevik.acn.business.R
import com.belrevik.acn.business.model.OrderPlanEntity
import com.belrevik.common.commonadapter.ChildClickCallback
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder
import com.belrevik.common.utils.TimeUtils
import com.belrevik.common.utils.gone
import com.belrevik.common.utils.visible

class OrderPlanAdapter(data: MutableList<OrderPlanEntity>, context: Context) :
    RecyclerCommonAdapter<OrderPlanEntity>(
        data, context,
        R.layout.order_package_item_layout
    ) {
    var mCallback: ChildClickCallback<OrderPlanEntity>? = null
    override fun covert(holder: ViewHolder, data: OrderPlanEntity, position: Int) {
        val startTimeTv = holder.getView<TextView>(R.id.itemStartTv)
        val customNameTv = holder.getView<TextView>(R.id.customNameTv)
        val selectCustomLl = holder.getView<LinearLayout>(R.id.selectCustomLl)
        val itemTimeSelectLl = holder.getView<LinearLayout>(R.id.itemTimeSelectLl)
        val planNoTv = holder.getView<TextView>(R.id.planNoTv)
        val pointInputEt = holder.getView<EditText>(R.id.pointInputEt)
        val itemDeleteRl = holder.getView<RelativeLayout>(R.id.itemDeleteRl)
        val inputCycleEt = holder.getView<EditText>(R.id.inputCycleEt)
        planNoTv.text = "计划${position + 1}"
        // The delete control starts hidden. It is shown once a non-zero start time or a code name
        // is present, or when the list holds more than one plan, so a lone empty plan cannot be
        // deleted.
        gone(itemDeleteRl)
        // A null start time and a zero start time both show an empty field.
        if (data.getStartTime() != null) {
            if (data.getStartTime() != 0L) {
                startTimeTv.text =
                    TimeUtils.getTime(
                        data.getStartTime(),
                        TimeUtils.DATE_FORMAT_YEAR_MONTH_DAY6
                    )
                visible(itemDeleteRl)
            } else {

                startTimeTv.text = ""
            }
        } else {
            startTimeTv.text = ""
        }

        if (data.getCodeName() != null) {
            customNameTv.text = data.getCodeName()
            visible(itemDeleteRl)
        } else {
            customNameTv.text = ""
        }

        if (mDatas.size > 1) {
            visible(itemDeleteRl)
        }


        (pointInputEt.getTag(R.id.pointInputEt) as? TextWatcher)?.let {
            pointInputEt.removeTextChangedListener(it)
        }
        (inputCycleEt.getTag(R.id.inputCycleEt) as? TextWatcher)?.let {
            inputCycleEt.removeTextChangedListener(it)
        }
        val pointWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-null text is stored and reported, including an empty one.
                if (s != null) {
                    data.setPointNo(s.toString())
                    mCallback?.itemClick(EDIT_INPUT, position, data)
                }
            }

        }
        pointInputEt.addTextChangedListener(pointWatcher)
        pointInputEt.setTag(R.id.pointInputEt, pointWatcher)

        val cycleWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A positive number is stored and reported. Entering "0" shows a toast and clears
                // the field. Clearing fires this watcher again with empty text, which resets the
                // end time to 0 without a callback. Text that parseInt cannot read, such as a
                // number above Int.MAX_VALUE, makes it throw.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    if (Integer.parseInt(s.toString()) > 0) {
                        data.setInputCycle(s.toString())
                        mCallback?.itemClick(EDIT_INPUT, position, data)
                    } else {
                        ToastUtils.show("请输入大于0的数字")
                        inputCycleEt.text.clear()
                    }
                } else {
                    data.setEndTime(0)
                }
            }

        }
        inputCycleEt.addTextChangedListener(cycleWatcher)
        inputCycleEt.setTag(R.id.inputCycleEt, cycleWatcher)


        // Each listener reports the position captured at bind time.
        itemTimeSelectLl.setOnClickListener {
            mCallback?.itemClick(TIME_SELECT, position, data)
        }
        selectCustomLl.setOnClickListener {
            mCallback?.itemClick(ADVERTISING, position, data)
        }

        itemDeleteRl.setOnClickListener {
            mCallback?.itemClick(PLAN_DELETE, position, data)
        }

    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
