/*
 * Runs a four-page intro pager with a row of indicator dots, then opens LoginActivity. init
 * registers with AppManager, adds one dot per layout, and hands the pager the layouts, the skip
 * button id and this class as its pageSelect callback. Each page change repaints the dots and, on
 * the last page, arms a one-second delayed jump. The skip button, clickHome and that delayed
 * message all end in toHomePage, which clears pending messages first so a queued jump cannot fire
 * afterwards.
 */
package com.belrevik.weblibrary.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belrevik.common.base.BaseActivity
import com.belrevik.common.utils.AppManager
import com.belrevik.common.widget.ParallaxViewPager
import com.belrevik.common.widget.ParallaxViewPager.pageSelect
import com.belrevik.weblibrary.R

class SplashActivity : BaseActivity(), pageSelect {
    override fun getLayout() = R.layout.activity_splash
    private val layoutIds = intArrayOf(
        R.layout.page_first_layout,
        R.layout.page_sec_layout,
        R.layout.page_third_layout,
        R.layout.page_four_layout
    )
    override fun init() {
        AppManager.getInstance().addActivity(this)
        initDots(layoutIds.size)
        findViewById<ParallaxViewPager>(R.id.parallaxVP)
            .setLayout(supportFragmentManager, layoutIds, R.id.skipBtn)
        findViewById<ParallaxViewPager>(R.id.parallaxVP).setCallBack(this)
        findViewById<TextView>(R.id.skipBtn).setOnClickListener { toHomePage() }
    }
    /**
     * Ignores the message code: any delivered message calls toHomePage. Only pagePosition sends
     * one, with code 1.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            toHomePage()
        }
    }

    /**
     * 初始化底部dot
     */
    private fun initDots(dotNums: Int) {
        if (dotNums > 0) {
            var i = 0
            while (i < dotNums) {
                val tmpParams =
                    LinearLayout.LayoutParams(dip2px(10), dip2px(10))
                val imgDotIv = ImageView(this)
                if (i == 0) {
                    imgDotIv.setImageResource(R.drawable.dot_select)
                } else {
                    imgDotIv.setImageResource(R.drawable.dot_normal)
                }
                tmpParams.weight = 1f
                tmpParams.setMargins(dip2px(4), 0, dip2px(4), 0)
                imgDotIv.layoutParams = tmpParams
                findViewById<LinearLayout>(R.id.dotLL).addView(imgDotIv)
                i++
            }
        }
    }

    /**
     * 适配
     * @param dpValue dp值
     * @return px值
     */
    private fun dip2px(dpValue: Int): Int {
        // Converts using the display density and truncates, so 10dp at density 2.75 gives 27.5,
        // returned as 27.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    override fun clickHome() {
        toHomePage()
    }

    override fun pagePosition(position: Int) { //修改下面的点
        val rootLayout = findViewById<LinearLayout>(R.id.dotLL)
        var childCount = rootLayout.childCount
        // Assumes every child of dotLL is an ImageView, as initDots adds. The dot at position gets
        // the selected image, and all others get the normal one.
        if (childCount > 0) {
            var i = 0
            while (i < childCount) {
                val childView = findViewById<LinearLayout>(R.id.dotLL).getChildAt(i)
                if (i == position) {
                    (childView as ImageView).setImageResource(R.drawable.dot_select)
                } else {
                    (childView as ImageView).setImageResource(R.drawable.dot_normal)
                }
                i++
            }
        }
        mHandler.removeMessages(1)
        if (position == layoutIds.size - 1) {
            // Any pending jump is cancelled on each page change, so only the latest visit to the
            // last page jumps one second later.
            mHandler.sendEmptyMessageDelayed(1, 1000)
        }
    }



    fun toHomePage() {
        mHandler.removeCallbacksAndMessages(null)
        // commit writes synchronously, so the false flag is persisted before LoginActivity is
        // started.
        getSharedPreferences("acn", MODE_PRIVATE).edit().putBoolean("loginfrt", false)
            .commit()
        startActivity(Intent(this, LoginActivity::class.java))
        AppManager.getInstance().finishActivity()
    }

    override fun onBackPressed() {
        // Cancels a pending delayed jump, so backing out on the last page does not open
        // LoginActivity afterwards. AppManager then closes WebActivity and every activity it
        // tracks.
        mHandler.removeCallbacksAndMessages(null)
        super.onBackPressed()
        AppManager.getInstance().finishActivity(WebActivity::class.java)
        AppManager.getInstance().finishAllActivity()
    }
}
