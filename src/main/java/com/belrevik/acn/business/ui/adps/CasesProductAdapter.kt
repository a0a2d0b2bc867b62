/*
 * Binds ProductOrderEntity items to cases_project_item rows. Each row shows the first matching
 * accessory picture, the name, the subhead, a yen-prefixed price and the sales count.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrevik.acn.business.R

class CasesProductAdapter(private val context: Context,private val independent:Boolean = false):BaseQuickAdapter<ProductOrderEntity, BaseViewHolder>(R.layout.cases_project_item) {

    override fun convert(holder: BaseViewHolder, item: ProductOrderEntity) {
        val image=holder.getView<ImageView>(R.id.image)
        // When independent is true, each row is forced to full parent width and content height,
        // replacing the layout's own params. The default false keeps the params from the layout.
        if(independent){
            holder.itemView.layoutParams= ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // accessory type 38 holds the product picture
        val urls=item.accessories.filter { it.accessoryType == 38 }
        // Only the first matching accessory is shown. With no match, the load is cleared and the
        // drawable is set to null, so a recycled row shows nothing.
        if(urls.isNotEmpty()){
            Glide.with(context).load("https://file.example/acn/file/"+urls[0].accessoryUrl)
                .into(image)
        }else{
            Glide.with(context).clear(image)
            image.setImageDrawable(null)
        }
        holder.setText(R.id.name,item.productName)
        holder.setText(R.id.desc,item.subhead)
        holder.setText(R.id.price,"\u00a5${item.productPrice}")
        holder.setText(R.id.sales,"销量${item.salesVolume}")
    }
}
