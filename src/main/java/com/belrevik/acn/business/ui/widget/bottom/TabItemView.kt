/*
 * Inflates the tab layout into itself, keeps the tab's key as the view tag and shows its name.
 * setChecked switches this view, its animation view and the text colour together.
 */
package com.belrevik.acn.business.ui.widget.bottom

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.belrevik.acn.business.R
import com.belrevik.acn.business.databinding.BottomTabViewItemBinding

/**
 * The view of one tab; its tag is the tab's key.
 */
class TabItemView(context: Context, item: TabItem) : FrameLayout(context) {

    private val binding = BottomTabViewItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        tag = item.type
        binding.tabName.text = item.name
        // Every view starts unchecked; BottomTabNavigation checks the first tab after it is built.
        setChecked(false)
    }

    fun setChecked(checked: Boolean) {
        // The root's selected state is kept in step with the inner animation view's.
        isSelected = checked
        binding.tabAnimationView.isSelected = checked
        binding.tabName.setTextColor(
            ContextCompat.getColor(context, if (checked) R.color.color_E60044 else R.color.color_8C8C8C)
        )
    }
}
