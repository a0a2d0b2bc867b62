/*
 * Binds CasesCase items to cases_case_item rows in a BaseQuickAdapter list. Each bind loads the
 * case image through Glide and sets the title, score and point count. It also wires the submit
 * button to log an analytics event and open WebBaseActivity on the case detail page.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.alibaba.android.arouter.launcher.ARouter
import com.evsalor.propertycrm.rebulidcommonutils.entity.CasesCase
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import com.belrevik.acn.business.R
import com.belrevik.acn.business.event.UmengEvent

class CasesCaseAdapter(private val context: Context):BaseQuickAdapter<CasesCase, BaseViewHolder>(R.layout.cases_case_item) {
    override fun convert(holder: BaseViewHolder, item: CasesCase) {
        val image=holder.getView<ImageView>(R.id.image)
        // The image URL is the file host prefix plus accessoryUrl. A null caseImage and a null
        // accessoryUrl both take the else branch.
        if(item.caseImage?.accessoryUrl!=null){
            Glide.with(context)
                .load("https://file.example/acn/file/"+item.caseImage?.accessoryUrl)
                .placeholder(R.drawable.common_load_pic_default)
                .error(R.drawable.common_load_pic_fail)
                .into(image)
        }else{
            // Clearing cancels any pending Glide load for this recycled ImageView, so a row
            // without an image does not keep a previous row's picture.
            Glide.with(context).clear(image)
        }
        holder.getView<AppCompatButton>(R.id.submit).setOnClickListener {
            MobclickAgent.onEvent(context, UmengEvent.EVENT_RECOMMAND_EXAMPLE_CLICK)
            // The URL is built at click time. It therefore carries the token stored in
            // PreferenceHelper at that moment, plus this item's caseId, as query parameters.
            ARouter.getInstance().build("/activity/WebBaseActivity")
                .withString("key_url","https://web.example/acn/#/ACN/caseDetail?token=${PreferenceHelper.getInstance().token}&caseId=${item.caseId}")
                .navigation()
        }
        holder.setText(R.id.name,item.caseTitle)
        // caseScoring is shown through toString, so a score of 4.5 appears as "4.5".
        holder.setText(R.id.star_score,item.caseScoring.toString())
        holder.setText(R.id.points,"投放点位${item.launchPoint}个")
    }
}
