/*
 * Drives a settings screen. It wires the title, back, logout, withdrawal, invoice and two
 * agreement rows to actions, and most of them open a web page through the WebBaseActivity route
 * with a key_url extra. Each onResume asks the presenter for the partner document state and bank
 * info. The presenter's acnPartnerDocState callback stores that document in mPartnerDocEntity. A
 * withdrawal tap reads the stored entity to choose between opening the withdrawal page and showing
 * a dialog that leads to a verification page, so the choice follows the latest loaded state.
 */
package com.belrevik.acn.business.ui.page.others

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.evsalor.propertycrm.rebulidcommonutils.entity.PartnerDocEntity
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.util.AppManager
import com.belrevik.acn.business.R
import com.belrevik.acn.business.databinding.SeetingActLayoutBinding
import com.belrevik.acn.business.ui.page.contract.SettingContract
import com.belrevik.acn.business.ui.page.presenter.SettingPresenter
import com.belrevik.common.dialog.AlertDialog
import com.belrevik.common.utils.DensityUtil
import com.belrevik.common.utils.gone
import com.belrevik.common.utils.visible

class SettingAct:MVPBaseActivity<SettingContract.IView,SettingPresenter>(), SettingContract.IView {

    /**
     * Inflated lazily on first access; getLayoutView and initView share this one instance.
     */
    val mDataBinding by lazy { SeetingActLayoutBinding.inflate(layoutInflater) }
    /**
     * Null until acnPartnerDocState delivers a result, and while it is null withdrawal taps do
     * nothing.
     */
    var mPartnerDocEntity :PartnerDocEntity? = null

    override fun getLayoutView(): View {
        return mDataBinding.root
    }

    override fun initView() {
        with(mDataBinding) {
            settingView.titleNameTv.text = "设置"
            settingView.commonBackRl.setOnClickListener {
                finish()
            }
            // Runs the helper's logout step, asks AppManager to finish all activities and then
            // opens the login route, so the settings screen does not stay behind the login page.
            logoutBtn.setOnClickListener {
                PreferenceHelper.getInstance().doWhenLogout()
                AppManager.getAppManager().finishAllActivity()
                ARouter.getInstance().build("/activity/LoginActivity").navigation()
            }
            //用户类型为3时隐藏提现入口
            if(PreferenceHelper.getInstance().getUserType() == 3){
                withdrawalLl.gone()
            }else{
                // Only this branch makes the invoice row visible; for user type 3 the invoice row
                // keeps the visibility the layout gives it.
                withdrawalLl.visible()
                invoiceLl.visible()
            }
            withdrawalLl.setOnClickListener {
                mPartnerDocEntity?.let {
                    // A real-name state of 1 opens the withdrawal page with the current token
                    // appended to the URL. Any other state goes to the category check: category 1
                    // gets the real-name dialog, 2 gets the enterprise dialog, and any other value
                    // does nothing.
                    if(it.getRealNameState() == 1){
                        ARouter.getInstance()
                            .build("/activity/WebBaseActivity")
                            .withString("key_url", "https://h5.partner.example/acn/#/ACN/withDraw/account?token=${PreferenceHelper.getInstance().getToken()}")
                            .navigation()
                    }else{
                        if(it.getUserCategory() == 1){
                            showDialog("完善实名信息","为保证您正常使用功能请先完善实名信息","https://h5.partner.example/acn/#/ACN/teamManage/verified?token=${PreferenceHelper.getInstance().getToken()}")
                        }else if(it.getUserCategory() == 2){
                            showDialog("企业认证","请先完成企业认证~","https://h5.partner.example/acn/#/ACN/teamManage/companyVerified?token=${PreferenceHelper.getInstance().getToken()}&backButton=1")
                        }
                    }
                }
            }
            invoiceLl.setOnClickListener {
                ARouter.getInstance()
                    .build("/activity/WebBaseActivity")
                    .withString("key_url", "https://h5.partner.example/acn/#/ACN/myCommission/invoicingInfo?token=${PreferenceHelper.getInstance().getToken()}")
                    .navigation()
            }
            platformLl.setOnClickListener {
                ARouter.getInstance()
                    .build("/activity/WebBaseActivity")
                    .withString("key_url", "https://h5.partner.example/acn/#/ACN/agreement?title=平台服务协议")
                    .navigation()
            }
            yinsiLl.setOnClickListener {
                ARouter.getInstance()
                    .build("/activity/WebBaseActivity")
                    .withString("key_url", "https://h5.partner.example/acn/#/ACN/agreement?title=隐私政策")
                    .navigation()
            }
        }
    }

    override fun fetchData() {

    }

    /**
     * Reloading here rather than in fetchData means that coming back from a verification web page
     * requests fresh state again.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.acnPartnerDocState()
        mPresenter.getBankInfo()
    }

    override fun acnPartnerDocState(result: PartnerDocEntity) {
        mPartnerDocEntity = result
    }

    private var mDialog: AlertDialog? = null

    /**
     * Builds a new dialog on each call, sized to the window width minus 80 pixels by 160 dp. Its
     * submit button dismisses it first and then opens the given url in the web activity.
     */
    private fun showDialog(title:String,content:String ,url:String){
        mDialog = AlertDialog.Builder(this)
            .setView(R.layout.withdraw_dialog_layout)
            .setWithAndHeight(DensityUtil.getWinWidth(this) - 80, DensityUtil.dip2px(this, 160f))
            .fromCenter()
            .setCancelable(true)
            .setListener(R.id.submitBtn) {
                mDialog?.dismiss()
                ARouter.getInstance()
                    .build("/activity/WebBaseActivity")
                    .withString("key_url", url)
                    .navigation()
            }
            .setText(R.id.titleTv, title)
            .setText(R.id.contentTv,content)
            .create()
        mDialog?.show()
    }
}
