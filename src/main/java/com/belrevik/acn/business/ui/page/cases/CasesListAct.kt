/*
 * Builds a cases screen: a product list fragment placed once in a fixed container, above a two-tab
 * pager holding a case list and a video list. Tab selection drives the pager through
 * tabsSelectedListener, and pageChangeListener pushes pager changes back to the tabs. Only the
 * selected tab gets a styled custom text view. initView fills the pages list before the adapter is
 * attached, and the adapter hands out those same instances by position. The product label shows a
 * count taken from each Int posted on the productNo LiveDataBus channel.
 */
package com.belrevik.acn.business.ui.page.cases

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.google.android.material.tabs.TabLayout
import com.belrevik.acn.business.R
import com.belrevik.acn.business.databinding.CasesListActBinding
import com.belrevik.acn.business.ui.page.contract.CasesListContract
import com.belrevik.acn.business.ui.page.presenter.CasesListPresenter
import com.belrevik.acn.business.utils.ViewEvent
import com.belrevik.common.utils.LiveDataBus

class CasesListAct : MVPBaseActivity<CasesListContract.IView, CasesListPresenter>(), CasesListContract.IView{

    private var transX = 0

    private val layout by lazy { CasesListActBinding.inflate(layoutInflater) }

    /**
     * The order here must match the tab titles added in initView, because a tab's position becomes
     * the pager item and the adapter returns pages[position].
     */
    private val pages = ArrayList<Fragment>()

    private val viewEvent = object : ViewEvent {

        override fun onClick(view: View?) {
            when(view?.id){
                R.id.commonBackRl -> {
                    finish()
                }
                R.id.search_bar -> {
                    startActivity(Intent(this@CasesListAct, CasesSearchAct::class.java))
                }
            }
        }
    }

    override fun fetchData() {
    }

    override fun getLayoutView(): View {
        return layout.root
    }

    override fun initView() {
        layout.searchBar.setOnClickListener(viewEvent)
        findViewById<View>(R.id.commonBackRl).setOnClickListener(viewEvent)
        findViewById<TextView>(R.id.titleNameTv).text = "案例"
        //产品列表
        fragmentReplace(R.id.product_pager,CasesProductFrg.newInstance(false))
        //案例列表
        pages.add(CasesCaseFrg.newInstance(false))
        //视频列表
        pages.add(CasesVideoFrg.newInstance(false))
        //tab
        arrayOf("案例推荐", "视频素材").forEach {
            val tab = layout.tabLayout.newTab().apply { text = it }
            layout.tabLayout.addTab(tab)
        }
        // The listener is added after the tabs, so it never sees the automatic selection of the
        // first added tab. That is why tab 0 gets its styled text explicitly further down.
        layout.tabLayout.addOnTabSelectedListener(tabsSelectedListener)
        //viewPage
        layout.viewPager.run {
            // With only two pages, a limit of 2 keeps both fragments attached once they are
            // created.
            offscreenPageLimit = 2
            // BaseActivity drops restored fragments, so the pager keeps no saved state that names them.
            isSaveEnabled = false
            // Swiping is turned off, so the page changes only through tab selection.
            isUserInputEnabled = false
            registerOnPageChangeCallback(pageChangeListener)
            adapter = MyPagerAdapter(supportFragmentManager, lifecycle)
        }
        layout.tabLayout.getTabAt(0)?.let { tabsSelectedListener.buildText(it) }
        // The observer follows this activity's lifecycle. Each posted Int, for example 12, appears
        // as the count inside the label's parentheses.
        LiveDataBus.getInstance().with("productNo", Int::class.java).observe(this){
            layout.productLabel.text = "爆款产品（${it}）"
        }
    }

    /**
     * The commit does not throw if the activity state is already saved, and the transaction runs
     * later on the main thread rather than immediately.
     */
    private fun fragmentReplace(resId:Int,fragment: Fragment){
        val ftb = supportFragmentManager.beginTransaction()
        ftb.replace(resId, fragment)
        ftb.commitAllowingStateLoss()
    }

    private val tabsSelectedListener = object :TabLayout.OnTabSelectedListener{

        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // Dropping the custom view lets the tab fall back to its default text, so only the
            // selected tab shows the styled view.
            tab.customView = null
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            buildText(tab)
            layout.viewPager.currentItem = tab.position
        }

        fun buildText(tab: TabLayout.Tab) {
            tab.customView = null
            tab.customView = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextAppearance(context, R.style.TabLayout_Selected)
                text = tab.text
            }
        }

    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // When the tab is already selected, select() only reaches the empty onTabReselected,
            // so tab and pager updates do not keep triggering each other.
            layout.tabLayout.getTabAt(position)?.select()
        }
    }

    private inner class MyPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {

        override fun getItemCount(): Int {
            return pages.size
        }

        override fun createFragment(position: Int): Fragment {
            // This returns the stored instance from pages rather than creating a new fragment on
            // each call.
            return pages[position]
        }
    }

}
