/*
 * Draws a list of steps, where each row shows a number, a name, a background and the stepProIv
 * image. isCurrent picks the number color, the background and the image. A separate comparison of
 * currentIndex with currentStep picks the name color, so the two highlights are decided
 * independently per row. The image is hidden on the last row only.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.belrevik.acn.business.R
import com.belrevik.acn.business.model.StepEntity
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder

class StepViewAdapter(data: List<StepEntity>, context: Context) : RecyclerCommonAdapter<StepEntity>(data, context, R.layout.stepview_item_layout) {
    override fun covert(holder: ViewHolder, data: StepEntity, position: Int) {
        val stepNoTv = holder.getView<TextView>(R.id.stepNoTv)
        val stepProIv = holder.getView<ImageView>(R.id.stepProIv)
        val stepBgRl = holder.getView<RelativeLayout>(R.id.stepBgRl)
        val stepNameTv = holder.getView<TextView>(R.id.stepNameTv)
        stepNameTv.text = data.stepName
        // Both branches write the same number text; only the colors, the background drawable and
        // the image change with isCurrent.
        if (data.isCurrent) {
            stepNoTv.text = data.currentIndex.toString()
            stepNoTv.setTextColor(Color.WHITE)
            stepBgRl.setBackgroundResource(R.drawable.stepview_done_bg)
            stepProIv.setImageResource(R.mipmap.icon_oder_progress_s)
        } else {
            stepNoTv.text = data.currentIndex.toString()
            stepBgRl.setBackgroundResource(R.drawable.stepview_undone_bg)
            stepNoTv.setTextColor(Color.parseColor("#8C8C8C"))
            stepProIv.setImageResource(R.mipmap.icon_oder_progress_uns)
        }
        // Only a step whose currentIndex equals currentStep gets the #E60044 name color; for
        // example, currentStep 2 highlights only the row with currentIndex 2.
        if (data.currentIndex == data.currentStep) {
            stepNameTv.setTextColor(Color.parseColor("#E60044"))
        } else {
            stepNameTv.setTextColor(Color.parseColor("#333333"))
        }
        // The last row hides stepProIv and every other row shows it again, so a reused row does
        // not keep a hidden image from an earlier last position.
        if (position == mDatas!!.size - 1) {
            stepProIv.visibility = View.GONE
        } else {
            stepProIv.visibility = View.VISIBLE
        }
    }

}
