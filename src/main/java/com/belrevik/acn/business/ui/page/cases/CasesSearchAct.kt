/*
 * Search screen that hosts four result fragments in a ViewPager2 kept in step with a TabLayout.
 * Typing shows or hides the clear button. The keyboard action posts the trimmed text as a
 * CasesSearchEvent on the default EventBus, where the search-page fragments pick it up. Selecting
 * a tab moves the pager, a swipe selects the matching tab, and a CasesTabJumpEvent selects a tab
 * by its position. The selected tab gets a styled custom TextView, which is removed again when the
 * tab is unselected.
 */
package com.belrevik.acn.business.ui.page.cases

import android.text.Editable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BaseView
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.google.android.material.tabs.TabLayout
import com.belrevik.acn.business.R
import com.belrevik.acn.business.databinding.CasesSearchActBinding
import com.belrevik.acn.business.event.CasesSearchEvent
import com.belrevik.acn.business.event.CasesTabJumpEvent
import com.belrevik.acn.business.utils.ViewEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CasesSearchAct : MVPBaseActivity<BaseView , BasePresenterImpl<BaseView>>() {

    private val layout by lazy { CasesSearchActBinding.inflate(layoutInflater) }
    /**
     * Filled once in initView and handed out by position by MyPagerAdapter, so their order must
     * match the titles.
     */
    private val pages: MutableList<Fragment> = mutableListOf()

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.search_cancel -> finish()
                R.id.search_clear -> {
                    // The listener is detached during the programmatic clear so that
                    // afterTextChanged does not run; the clear button is hidden directly instead.
                    layout.searchEdit.removeTextChangedListener(this)
                    layout.searchEdit.text = null
                    layout.searchEdit.addTextChangedListener(this)
                    layout.searchClear.visibility = View.GONE
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            val key = layout.searchEdit.text.toString().trim()
            // The button shows only for non-blank input, because text made only of spaces trims to
            // empty.
            layout.searchClear.isGone = key.isEmpty()
        }

        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Posted on every editor action, even with an empty keyword, which the fragments then
            // store as their searchKey.
            EventBus.getDefault().post(CasesSearchEvent(layout.searchEdit.text.toString().trim()))
            return super.onEditorAction(v, actionId, event)
        }
    }

    private val tabsSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) { }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // With the custom view removed, the tab falls back to its plain text.
            tab.customView = null
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            buildText(tab)
            // After a swipe this sets currentItem to the page already shown. Selecting a tab that
            // is already selected only reaches onTabReselected, which does nothing, so the two
            // listeners don't keep calling each other.
            layout.viewPager.currentItem = tab.position
        }

        fun buildText(tab: TabLayout.Tab) {
            // Cleared first so that a tab styled twice (once in initView and again on a later
            // selection) doesn't keep an old view.
            tab.customView = null
            val view = TextView(this@CasesSearchAct.context).apply {
                gravity = Gravity.CENTER
                setTextAppearance(this@CasesSearchAct.context , R.style.TabLayout_Selected)
                text = tab.text
            }
            tab.customView = view
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            layout.tabLayout.getTabAt(position)?.select()
        }
    }

    override fun getLayoutView(): View = layout.root

    override fun initView() {
        layout.searchCancel.setOnClickListener(viewEvent)
        layout.searchClear.setOnClickListener(viewEvent)
        layout.searchEdit.addTextChangedListener(viewEvent)
        layout.searchEdit.setOnEditorActionListener(viewEvent)
        // The mixed page uses default arguments; the other three are built as independent search
        // pages so they react to CasesSearchEvent.
        pages.add(CasesMixedFrg.newInstance())
        pages.add(CasesProductFrg.newInstance(true , true))
        pages.add(CasesCaseFrg.newInstance(true , true))
        pages.add(CasesVideoFrg.newInstance(true , true))
        // Titles line up by index with pages: overall, hot products, recommended cases, video
        // material.
        val titles = arrayOf("综合", "爆款产品", "案例推荐", "视频素材")
        titles.forEach {
            val tab = layout.tabLayout.newTab().apply {
                text = it
            }
            layout.tabLayout.addTab(tab)
        }
        // The listener is attached after the tabs, so the automatic selection of the first added
        // tab does not trigger onTabSelected; that tab is styled by hand at the end of initView.
        layout.tabLayout.addOnTabSelectedListener(tabsSelectedListener)
        layout.viewPager.apply {
            // Keeps every page alive next to the current one, so each fragment keeps its loaded
            // results when the user switches tabs.
            offscreenPageLimit = pages.size
            // BaseActivity drops restored fragments, so the pager keeps no saved state that names them.
            isSaveEnabled = false
            registerOnPageChangeCallback(pageChangeListener)
            adapter = MyPagerAdapter(supportFragmentManager, lifecycle)
        }
        layout.tabLayout.getTabAt(0)?.let { tabsSelectedListener.buildText(it) }
    }

    @Subscribe
    fun onTabJumpEvent(event: CasesTabJumpEvent) {
        // A position outside the tabs gives null and the event is ignored.
        layout.tabLayout.getTabAt(event.position)?.select()
    }

    override fun fetchData() { }

    override fun isNeedRegisterEventBus(): Boolean {
        return true
    }

    private inner class MyPagerAdapter(fm: FragmentManager , lc: Lifecycle) : FragmentStateAdapter(fm, lc) {
        override fun getItemCount(): Int = pages.size
        /**
         * Returns the prebuilt instance from pages rather than creating a new fragment.
         */
        override fun createFragment(position: Int): Fragment = pages[position]
    }

}
