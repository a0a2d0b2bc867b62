/*
 * Binds one accessory bean per row: it loads the bean's image by appending accessoryUrl to a fixed
 * base address, shows productName, and styles the row from the bean's select flag. The adapter
 * keeps no selection state of its own. Whoever owns the list flips select on the beans and
 * rebinds, and covert then redraws the row.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.belrevik.acn.business.R
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder

class ProductAdapter(data: List<CreateOrderPar.AccessoriesBean>, context: Context) : RecyclerCommonAdapter<CreateOrderPar.AccessoriesBean>(data, context, R.layout.order_recycler_item_layout) {

    override fun covert(holder: ViewHolder, data: CreateOrderPar.AccessoriesBean, position: Int) {
        val orderImageView = holder.getView<ImageView>(R.id.orderImageView)
        val orderNameTv = holder.getView<TextView>(R.id.orderNameTv)
        val producrRl = holder.getView<RelativeLayout>(R.id.producrRl)

        // The placeholder drawable is shown in the ImageView while Glide loads the image.
        val options = RequestOptions.circleCropTransform().placeholder(R.drawable.default_load_glide)
                .transforms(RoundedCorners(8))
        Glide.with(mContext)
                .load("https://files.example/acn/file/" + data.accessoryUrl)
                .apply(options).into(orderImageView)
        orderNameTv.text = data.productName
        // Both branches set the background and the text color, so a recycled row never keeps the
        // other state's styling. Selected rows get product_select_btn with #E60044 text; the
        // others get product_unselect_btn with #333333.
        if (data.select) {
            producrRl.setBackgroundResource(R.drawable.product_select_btn)
            orderNameTv.setTextColor(Color.parseColor("#E60044"))
        } else {
            producrRl.setBackgroundResource(R.drawable.product_unselect_btn)
            orderNameTv.setTextColor(Color.parseColor("#333333"))
        }
    }

}
