/*
 * Binds each to-do entry of the home list into a row. The entry's name, title and description fill
 * three text views. Its category picks the icon and decides whether the action button is enabled.
 * Two statuses swap the title line for the customer name. Taps on the action button go out through
 * mCallback, which the hosting screen assigns.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.evsalor.propertycrm.rebulidcommonutils.entity.OpportunityPageEntity
import com.belrevik.acn.business.R
import com.belrevik.common.commonadapter.ChildClickCallback
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder

class HomeOperationAdapter(data: MutableList<OpportunityPageEntity.TodoTastListBean>, context: Context) : RecyclerCommonAdapter<OpportunityPageEntity.TodoTastListBean>(data, context,R.layout.home_recycler_item_layout) {
    /**
     * Null until set from outside, and while null, button taps do nothing.
     */
    var mCallback: ChildClickCallback<OpportunityPageEntity.TodoTastListBean>? = null
    override fun covert(holder: ViewHolder, data: OpportunityPageEntity.TodoTastListBean, position: Int) {
        val itemNoTv = holder.getView<TextView>(R.id.itemNo)
        itemNoTv.visibility = View.VISIBLE
        // Every row shows the fixed label "1", whatever its position.
        itemNoTv.text = "1"
        val itemTitleTv = holder.getView<TextView>(R.id.itemTitleTv)
        val itemContentTv = holder.getView<TextView>(R.id.itemContentTv)
        val itemSubContentTv = holder.getView<TextView>(R.id.itemSubContentTv)
        val homeItemIv = holder.getView<ImageView>(R.id.homeItemIv)
        val itemOptBtn = holder.getView<Button>(R.id.itemOptBtn)
        itemTitleTv.text = data.getTodoName()
        itemContentTv.text = data.getTitle()
        itemSubContentTv.text = data.getDescription()
        itemOptBtn.text = data.getLabel()

        // The button is first reset to its enabled look because a recycled row may still carry the
        // grey, unclickable state from another entry. The branches below grey it out where needed.
        itemOptBtn.setBackgroundResource(R.drawable.home_todo_round_bg4)
        itemOptBtn.isClickable = true
        // A null category, or any value not listed below, leaves the button grey and unclickable.
        if (data.getCategory() != null) {
            when (data.getCategory()) {
                "PAYMENT" -> {
                    homeItemIv.setImageResource(R.mipmap.icon_home_pay)
                    itemOptBtn.setBackgroundResource(R.drawable.home_todo_round_bg4)
                    itemOptBtn.isClickable = true

                }
                "DELIVER" -> {
                    homeItemIv.setImageResource(R.mipmap.icon_home_delivery)
                }
                "REALNAME" -> {
                    homeItemIv.setImageResource(R.mipmap.icon_home_realname)
                }
                "BANKCARD" -> {
                    homeItemIv.setImageResource(R.mipmap.icon_home_bank)
                }

                "CONTRACT" -> {
                    homeItemIv.setImageResource(R.mipmap.icon_home_signing)
                    // A contract entry is greyed only when productFlag is 2 and contractType is 1.
                    // For example, productFlag 2 with contractType 0 keeps the button active.
                    if(data.getProductFlag() == 2){
                        if(data.getContractType() == 1){
                            itemOptBtn.setBackgroundResource(R.drawable.all_grey_btn)
                            itemOptBtn.isClickable = false
                        }
                    }

                }

                "PROGRAMME" -> {
                    homeItemIv.setImageResource(R.mipmap.icon_home_case1)
                }
                else -> {
                    itemOptBtn.setBackgroundResource(R.drawable.all_grey_btn)
                    itemOptBtn.isClickable = false
                }
            }
        } else {
            itemOptBtn.setBackgroundResource(R.drawable.all_grey_btn)
            itemOptBtn.isClickable = false
        }

        // For orderCustomerInvalid and orderAwaitProgram, the content line shows the customer name
        // instead of the title. A null status keeps the title.
        if (data.getStatus() != null) {
            if (data.getStatus()
                    .equals("orderCustomerInvalid") || data.getStatus()
                    .equals("orderAwaitProgram")
            ) {

                itemContentTv.text = data.getCustomerName()
            }
        }

        // setOnClickListener makes a View clickable, so the state chosen above is saved here and
        // restored after attaching, which keeps greyed buttons inert.
        val optClickable = itemOptBtn.isClickable
        itemOptBtn.setOnClickListener {
                // The first and second arguments are both the position captured at bind time.
                mCallback?.itemClick(position, position,data)
        }
        itemOptBtn.isClickable = optClickable
    }
}
