/*
 * Shows a page of three titled tabs, each backed by a fragment in a ViewPager2 that cannot be
 * swiped. The starting tab comes from the intent's "index" extra. Selecting a tab moves the pager,
 * and a page change selects the matching tab. The selected tab shows a custom TextView in the
 * selected style, which is removed when the tab is unselected.
 */
package com.belrevik.acn.business.ui.page.project

import android.view.Gravity
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.belrevik.acn.business.R
import kotlinx.android.synthetic.main.project_project_act.*

class MyProjectAct : BaseActivity() {
    //跟进中 已完成 全部
    var mTitle = arrayOf("跟进中", "已完成", "全部")
    // Built once in initView; the position in this list must match the title order in mTitle.
    val mFragments: MutableList<Fragment> = ArrayList()
    var mCurrentIndex = 0

    override fun getLayoutResourceId(): Int {
        return R.layout.project_project_act
    }

    override fun initView() {
        // Falls back to the first tab when the extra is absent.
        mCurrentIndex = intent.getIntExtra("index", 0)
        for (s in mTitle) {
            tabLayout.addTab(tabLayout.newTab().apply {
                text = s
            })
        }

        mFragments.add(FollowUpFrg())
        mFragments.add(CompletedFrg())
        mFragments.add(AllProjectFrg())

        vPager2.isUserInputEnabled = false
        vPager2.adapter = MyPagerAdapter(supportFragmentManager, lifecycle)
        // Keeps all three pages alive, so switching tabs does not recreate their fragments.
        vPager2.offscreenPageLimit = mFragments.size
        vPager2.currentItem = mCurrentIndex
        vPager2.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            //页面滑动监听
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabLayout.getTabAt(position)?.select()
            }
        })

        tabLayout.run {
            addOnTabSelectedListener(mSelectedListener)
            // The first added tab is already selected, so index 0 reaches onTabReselected; for
            // example, index 2 reaches onTabSelected, which styles tab 2 and moves the pager to
            // page 2.
            selectTab(getTabAt(mCurrentIndex))
        }
        commonBackRl.setOnClickListener { finish() }
        titleNameTv.text = "我的项目"
    }

    override fun fetchData() {

    }

    //ViewPager2 的适配器
    private inner class MyPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount() = mFragments.size
        override fun createFragment(position: Int): Fragment {
            // Hands back the prebuilt instance for that position rather than creating a new one.
            return mFragments[position]
        }
    }

    /**
     * TabLayout 的监听
     */
    private val mSelectedListener: OnTabSelectedListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab) {
            tab.buildText()
            vPager2.currentItem = tab.position
        }

        override fun onTabUnselected(tab: Tab) {
            // Drops the selected styling and returns the tab to its plain text.
            tab.customView = null
        }

        override fun onTabReselected(tab: Tab) {
            tab.buildText()
        }

        fun Tab.buildText() {
            // Clears any earlier custom view before the new styled one replaces it.
            customView = null
            customView = TextView(this@MyProjectAct).apply {
                gravity = Gravity.CENTER
                setTextAppearance(this@MyProjectAct, R.style.TabLayout_Selected)
                text = this@buildText.text
            }
        }
    }
}
