/*
 * Builds one StepEntity per step from 1 to totle and shows them in a horizontal RecyclerView
 * through StepViewAdapter. Each call replaces both the layout manager and the adapter.
 */
package com.belrevik.acn.business.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrevik.acn.business.databinding.StepviewLayoutBinding
import com.belrevik.acn.business.model.StepEntity
import com.belrevik.acn.business.ui.adps.StepViewAdapter

/**
 * A horizontal progress indicator: one numbered step a name, the steps up to the current one
 * done.
 */
class StepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val binding = StepviewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCurrentAndTotle(current: Int, totle: Int, stepNames: MutableList<String>) {
        val steps = (1..totle).map { index ->
            StepEntity(current, totle, index).apply {
                // Steps count from 1 and names from 0, so a shorter list leaves later steps with a
                // null name; three names with totle 4 leave step 4 unnamed.
                stepName = stepNames.getOrNull(index - 1)
                // Every step up to current is flagged, so current 2 of 4 marks steps 1 and 2;
                // totle 0 or below gives an empty range and no steps.
                isCurrent = index <= current
            }
        }
        binding.stepView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.stepView.adapter = StepViewAdapter(steps, context)
    }
}
