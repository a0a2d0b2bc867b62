/*
 * Binds CommercialListEntity.ListBean items to commercial_list_item_layout rows through
 * RecyclerCommonAdapter's covert hook. Each row gets a transformed ad image loaded from the file
 * host, the brand name, and a line joining discovery area, ads type name and days since entry
 * time.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.evsalor.propertycrm.rebulidcommonutils.entity.CommercialListEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.belrevik.acn.business.R
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder
import com.belrevik.common.utils.TimeUtils

class CommercialAdapter(data: MutableList<CommercialListEntity.ListBean>, context: Context) :
    RecyclerCommonAdapter<CommercialListEntity.ListBean>(data, context, R.layout.commercial_list_item_layout) {
    override fun covert(holder: ViewHolder, data: CommercialListEntity.ListBean, position: Int) {
        val commercialIconIv = holder.getView<ImageView>(R.id.commercialIconIv)
        val itemBsTitleTv = holder.getView<TextView>(R.id.itemBsTitleTv)
        val itemBsContentTv = holder.getView<TextView>(R.id.itemBsContentTv)

        // These options are rebuilt on every bind. The 8 is the corner radius in pixels passed to
        // RoundedCorners.
        val options = RequestOptions.circleCropTransform().transforms(
            RoundedCorners(8)
        )

        data.run {
            // Without adsImage no load is started, and the image view keeps its previous content.
            if(adsImage !=null){
                Glide.with(mContext)
                    .load("https://file.example/acn/file/"+adsImage.accessoryUrl)
                    .placeholder(R.drawable.default_load_glide)
                    .error(R.drawable.default_load_glide)
                    .apply(options)
                    .into(commercialIconIv)
            }

            itemBsTitleTv.text = brandName
            // entryTime is first parsed into a long using the DATE_FORMAT_YEAR_MONTH_DAY2 pattern.
            // TimeUtils then turns that long into a day difference from now.
            val diffDaysWithNow = TimeUtils.diffDaysWithNow(
                TimeUtils.date2Long(TimeUtils.DATE_FORMAT_YEAR_MONTH_DAY2, entryTime)
            )
            // The separators differ, since only the first bar is followed by a space. For example,
            // area A, type B and 3 days gives "A| B|3".
            itemBsContentTv.text = "${discoveryArea}| ${adsTypeName}|${diffDaysWithNow}"
        }
    }


}
