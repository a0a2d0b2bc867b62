/*
 * Acts as the business module's entry screen. It either steps aside, for a repeated launcher start
 * or when the start gate opens another screen, or it builds a bottom tab bar whose three tabs
 * share one container, tab_content. The home, resource and mine fragments are kept in fields and
 * tagged "home", "res" and "user_center". initView reuses fragments restored under those tags, and
 * displayFragment hides every added fragment before showing or adding the chosen one, so one tab
 * is visible at a time. initData then starts an update check and refreshes the local dictionary
 * table when it is empty or flagged as stale.
 */
package com.belrevik.acn.business.ui.page

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber
import com.evsalor.propertycrm.rebulidcommonutils.db.entity.DictionaryEntity
import com.evsalor.propertycrm.rebulidcommonutils.db.manager.DaoManager
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper
import com.evsalor.propertycrm.rebulidcommonutils.util.AppManager
import com.gyf.immersionbar.ImmersionBar
import com.belrevik.acn.business.R
import com.belrevik.acn.business.ui.widget.bottom.BottomTab
import com.belrevik.acn.business.ui.widget.bottom.BottomTabNavigation
import com.belrevik.acn.business.ui.widget.bottom.TabItem
import com.belrevik.acn.business.ui.widget.bottom.TabItemView
import com.belrevik.common.entity.RouteConfig
import com.belrevik.common.utils.UploadManager
import com.belrevik.weblibrary.activity.SplashActivity
import timber.log.Timber

class MainAct : AppCompatActivity()
{
    private var homeFrg : HomeFrg? = null
    private var mineFrg : MineFrg? = null
    private var resFrg : Fragment? = null

    override fun onCreate(savedInstanceState : Bundle?)
    {
        super.onCreate(savedInstanceState)
        Timber.d("business main isTaskRoot:${isTaskRoot}")
        // isTaskRoot is false when another activity sits below this one in the task.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    Intent.ACTION_MAIN == action) {
                    Timber.d("business main hasCategory actionMain")
                    // launched again from the launcher while the task already exists
                    finish()
                    return
                }
            }
        }
        // The gate is checked before setContentView, so nothing is inflated, registered or fetched
        // when the activity finishes here.
        if (openStartGate()) {
            finish()
            return
        }
        setContentView(R.layout.business_main_activity_layout)
        AppManager.getAppManager().addActivity(this)
        AppManager.getAppManager().finishNotSpecifiedActivity(MainAct::class.java)
        ImmersionBar
            .with(this)
            .navigationBarColor(R.color.colorPrimary)
            .init()
        initView()
        initData()
    }

    /**
     * The start gate: the guide until it has been seen, then the login without a token or work
     * city, then the identity choice. Returns whether it opened one of them instead of this screen.
     */
    private fun openStartGate(): Boolean {
        val preferences = PreferenceHelper.getInstance()
        when {
            // The flag defaults to true, so an install that has never stored it opens
            // SplashActivity. Because when takes the first true branch, the guide comes before the
            // login and identity checks.
            getSharedPreferences("acn", MODE_PRIVATE).getBoolean("loginfrt", true) ->
                startActivity(Intent(this, SplashActivity::class.java))
            // The city check needs at least one ';' in userPermissionCity. For example, "" or "A"
            // opens the login, while "A;" passes.
            preferences.token.isNullOrEmpty() || !preferences.userPermissionCity.contains(";") ->
                ARouter.getInstance().build(RouteConfig.URL_ACTIVITY_Login).navigation(this)
            !preferences.realLogin ->
                ARouter.getInstance().build(RouteConfig.Business.URL_ACTIVITY_LOGINACT).navigation(this)
            else -> return false
        }
        // Reached only after one of the three branches has started another screen.
        return true
    }

    private fun initData()
    {
        //检测版本更新
        checkUpdate()
        //获取字典数据
        getDictionaryData()
    }

    private fun getDictionaryData()
    {
        val dictionaryEntityList =
            DaoManager
                .getInstance()
                .daoSession.dictionaryEntityDao.loadAll()
        // A null result from loadAll counts as an empty table (size 0).
        val localSize = dictionaryEntityList?.size ?: 0
        val needUpdateDictTable = PreferenceHelper
            .getInstance()
            .needUpdateDictTable()
        Timber.d("MainAct getDictionaryData localSize：$localSize needUpdate：$needUpdateDictTable")
        // The network is skipped when rows exist and the stale flag is off. Either an empty table
        // or the flag alone triggers a fetch.
        if (localSize <= 0 || needUpdateDictTable) {
            CommApi
                .instance()
                .dictionaryData
                .subscribeWith(object : SimpleSubscriber<List<DictionaryEntity>>(this) {
                    // Failures are only logged. The local table keeps its rows and the refresh
                    // time is not saved.
                    override fun onError(ex : ApiException) {
                        Timber.d("MainAct getDict onError：${ex.msg}")
                    }

                    override fun onNext(dictionaryEntities : List<DictionaryEntity>) {
                        // record the refresh time and store the dictionary locally
                        PreferenceHelper
                            .getInstance()
                            .saveLastDictTiming()
                        // insertOrReplaceInTx writes all entities in one transaction and replaces
                        // rows with the same key. Rows missing from the response stay in the
                        // table.
                        DaoManager
                            .getInstance()
                            .daoSession.dictionaryEntityDao
                            .insertOrReplaceInTx(dictionaryEntities)
                    }
                })
        }
    }

    private fun checkUpdate()
    {
        val uploadManager = UploadManager(this)
        uploadManager.checkoutUpdate()
    }

    fun initView()
    {
        // After the activity is re-created, the fragment manager brings back fragments by tag.
        // Reusing them and skipping the add below avoids stacking a second copy in tab_content.
        val restoredHome = supportFragmentManager.findFragmentByTag("home") as? HomeFrg
        val restoredMine = supportFragmentManager.findFragmentByTag("user_center") as? MineFrg
        homeFrg = restoredHome ?: HomeFrg()
        mineFrg = restoredMine ?: MineFrg()
        // The resource fragment is not added here. displayFragment adds a resource fragment the
        // first time the "res" tab is selected.
        resFrg = supportFragmentManager.findFragmentByTag("res") ?: ARouter
            .getInstance()
            .build("/activity/mapActivity")
            .navigation() as Fragment
        val fragmentManager = supportFragmentManager
        val initTransaction = fragmentManager.beginTransaction()
        if (restoredHome == null) {
            initTransaction.add(R.id.tab_content, homeFrg!!, "home")
        }
        if (restoredMine == null) {
            // The mine fragment is added hidden, so home is the only visible tab after start.
            initTransaction.add(R.id.tab_content, mineFrg!!, "user_center").hide(mineFrg!!)
        }
        // commitAllowingStateLoss does not throw if the state was already saved, but the
        // transaction may then be lost on restore.
        initTransaction.commitAllowingStateLoss()
        val bn: BottomTabNavigation = findViewById(R.id.bottom_navigation)
        bn.addOnTabSelectedListener(object : BottomTabNavigation.TabSelectedListener {

            override fun tabSelected(itemView: TabItemView) {
                // The tab view's tag is cast to String and matched against the fragment tags in
                // displayFragment.
                displayFragment(itemView.tag as String)
            }

            override fun tabUnselected(itemView: TabItemView) {
            }
        })
        bn.setTabItems(getTabList())
    }

    private fun getTabList() : List<TabItem>
    {
        val tabList : MutableList<TabItem> = ArrayList()
        // The second argument is the key that displayFragment switches on and uses as the fragment
        // tag.
        tabList.add(BottomTab("首页", "home"))
        tabList.add(BottomTab("资源", "res"))
        tabList.add(BottomTab("我的", "user_center"))
        return tabList
    }

    private fun displayFragment(selectTabType : String)
    {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // fragments lists every fragment in the manager, restored ones included. Hiding all of
        // them first means only the fragment shown below stays visible.
        val currentFrgList = fragmentManager.fragments
        currentFrgList.forEach { fragment ->
            if (fragment != null && fragment.isAdded) {
                transaction.hide(fragment)
            }
        }
        when (selectTabType) {
            "user_center" -> {
                if (mineFrg != null && mineFrg!!.isAdded) {
                    Timber.d("main mine show")
                    transaction.show(mineFrg!!)
                } else {
                    Timber.d("main mine show")
                    // A fragment that is not yet added is replaced by a fresh instance and added
                    // under its tag, so later calls take the show branch.
                    mineFrg = MineFrg()
                    transaction.add(R.id.tab_content, mineFrg!!, "user_center")
                }
            }
            "res" -> {
                if (resFrg != null && resFrg!!.isAdded) {
                    Timber.d("main res show")
                    transaction.show(resFrg!!)
                } else {
                    Timber.d("main res init")
                    resFrg = ARouter
                        .getInstance()
                        .build("/activity/mapActivity")
                        .navigation() as Fragment
                    transaction.add(R.id.tab_content, resFrg!!, "res")
                }
            }
            "home" -> {
                if (homeFrg != null && homeFrg!!.isAdded) {
                    Timber.d("main home show")
                    transaction.show(homeFrg!!)
                } else {
                    Timber.d("main home init")
                    homeFrg = HomeFrg()
                    transaction.add(R.id.tab_content, homeFrg!!, "home")
                }
            }
            else -> {
                //其他默认首页
                if (homeFrg != null && homeFrg!!.isAdded) {
                    Timber.d("main home else show")
                    transaction.show(homeFrg!!)
                } else {
                    Timber.d("main home else init")
                    homeFrg = HomeFrg()
                    transaction.add(R.id.tab_content, homeFrg!!, "home")
                }
            }
        }
        // This commit has the same state-loss caveat as the one in initView.
        transaction.commitAllowingStateLoss()
    }
}
