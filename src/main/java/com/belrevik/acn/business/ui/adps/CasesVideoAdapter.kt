/*
 * Binds CaseList.CaseDetail items to cases_video_item rows. Each row loads coverPic directly as
 * the Glide source, with a default placeholder and the options from GlideUtils, and sets the
 * title.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.widget.ImageView
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.CaseList
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrevik.acn.business.R
import com.belrevik.acn.business.utils.GlideUtils

class CasesVideoAdapter(private val context: Context):BaseQuickAdapter<CaseList.CaseDetail, BaseViewHolder>(R.layout.cases_video_item) {

    override fun convert(holder: BaseViewHolder, item: CaseList.CaseDetail) {
        val image=holder.getView<ImageView>(R.id.image)
        item.run {
            // When coverPic is null, nothing is loaded or cleared, so the ImageView keeps whatever
            // drawable it last held.
            if(coverPic!=null){
                Glide.with(context)
                        .load(coverPic)
                        .placeholder(R.mipmap.icon_videocase_default)
                        .apply(GlideUtils().getOptions(context))
                        .into(image)
            }
            holder.setText(R.id.name,title)
        }

    }
}
