/*
 * Collects customer, signing-party and contact details for a standard-product order, then either
 * forwards them to a price page or creates the order directly. initView wires the click handlers,
 * the attachment list and the upload callback, then asks the presenter for an existing order's
 * details or for the latest order to prefill. Customer and signing-company picks return through
 * onActivityResult with request codes 1 and 2, and chosen images return with code 188 and pass
 * through uploadFile, whose callback appends to mData. Presenter results arrive in the override
 * methods, and onNextStep validates the form and builds a CreateOrderPar from view text, view
 * tags, mData, mLicense and mCombosBean.
 */
package com.belrevik.acn.business.ui.page.order

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.PermissionUtils
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.bean.LatestOrderBean
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderLatestEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.PriceSheetEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.SignResultEntity
import com.evsalor.propertycrm.rebulidcommonutils.helper.download.DownloadHelper
import com.evsalor.propertycrm.rebulidcommonutils.helper.download.OnDownloadListener
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.util.AppManager
import com.evsalor.propertycrm.rebulidcommonutils.util.toStringByJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xc.component.obs.UploadManager
import com.xc.component.obs.callback.UploadCallback
import com.xc.xccomponent.widget.image.GlideEngine
import com.belrevik.acn.business.R
import com.belrevik.acn.business.model.FileEntity
import com.belrevik.acn.business.ui.adps.FileShowAdapter
import com.belrevik.acn.business.ui.page.MainAct
import com.belrevik.acn.business.ui.page.contract.CustomerContract
import com.belrevik.acn.business.ui.page.presenter.CustomerPresenter
import com.belrevik.acn.business.utils.WXMiniProgramUtils
import com.belrevik.common.commonadapter.ItemClickCallback
import com.belrevik.common.entity.DictDetailBean
import com.belrevik.common.utils.CommonUnitUtils
import com.belrevik.common.utils.PickerViewUtil
import com.belrevik.common.utils.Tool
import com.belrevik.common.utils.gone
import com.belrevik.common.utils.visible
import com.belrevik.common.widget.LoadingDialog

import java.io.File

/**
 * Serves as the view side of CustomerPresenter: requests go out through the inherited mPresenter,
 * and its answers come back into the override methods further down.
 */
class OrderStandardCustomerAct:MVPBaseActivity<CustomerContract.CustomerView, CustomerPresenter>(), CustomerContract.CustomerView {

    /**
     * Starts true and is overwritten by bean.isSelect after each customer pick; onNextStep sends
     * it as existQccFlag and uses it to choose between the price page and createOrder.
     */
    var isSearch : Boolean = true//true 企查查找到 false 失败走常规流程
    /**
     * Filled only when a picked customer is not found, from that customer's img JSON, and added to
     * the accessories only on the createOrder path.
     */
    val mLicense : MutableList<FileEntity> = mutableListOf()//营业执照


    /**
     * Holds the name of the file being uploaded; uploadFile sets it before starting, onSuccess
     * uses it to label the new entry, and both callbacks reset it to "".
     */
    private var mFileName = ""
    /**
     * Shown by uploadFile and dismissed by either upload callback, or straight away when the
     * format is rejected.
     */
    protected val mLoadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Hidden until creareResult shows it in place of the form once an order is created.
     */
    val mEmptyView by lazy { findViewById<View>(R.id.auditEmptyView) }
    var mEmptyBtn: Button? = null
    var mEmptyIntrTv: TextView? = null
    val mDownLoadHelper: DownloadHelper by lazy { DownloadHelper() }
    /**
     * Parsed from the "standard" extra in initView. onNextStep dereferences it with !! for id,
     * price, points and putCycle, so it must be non-null by then.
     */
    var mCombosBean:ProductOrderEntity.ProductCombosBean? = null
    override fun getLayoutResourceId(): Int {
       return R.layout.order_customer_info_layout
    }
    /**
     * Uploaded attachments as (url, fileName) pairs; the adapter shares this same list, so each
     * change is followed by notifyDataSetChanged.
     */
    val mData : MutableList<FileEntity> = mutableListOf()
    val mFileAdapter : FileShowAdapter by lazy { FileShowAdapter(mData,this) }

    /**
     * Its callback is assigned in initView before any upload can be started.
     */
    val uploadManager :UploadManager by lazy { UploadManager(this) }
    override fun initView() {
        // Gson returns null for a missing extra, which leaves mCombosBean null.
        mCombosBean = Gson().fromJson(intent.getStringExtra("standard"), ProductOrderEntity.ProductCombosBean::class.java)
        findViewById<RelativeLayout>(R.id.orderBackRl).setOnClickListener {
            finish()
        }
        val standardLayout = findViewById<View>(R.id.standardlayout)
        standardLayout.visible()
        mEmptyBtn = mEmptyView.findViewById(R.id.emptyBtn)
        mEmptyIntrTv = mEmptyView.findViewById(R.id.emptyIntrTv)

        // Prefills the empty view with "customer information under review" and a "back to home"
        // button, since creareResult only makes it visible.
        mEmptyIntrTv?.text = "客户信息审核中"
        mEmptyBtn?.text = "回到首页"
        mEmptyBtn?.setOnClickListener {
            AppManager.getAppManager().finishNotSpecifiedActivity(MainAct::class.java)
        }
        findViewById<LinearLayout>(R.id.uploadTv).setOnClickListener {
            chooseImg()
        }
        val imageRv = findViewById<RecyclerView>(R.id.imageRv)
        imageRv.adapter = mFileAdapter
        findViewById<LinearLayout>(R.id.selectCustomLl).setOnClickListener {
            val intent = Intent(this, SearchCustomerAct::class.java)
            intent.putExtra("isStandard",true)
            // The isStandard flag goes to the search page, and its result comes back under request
            // code 1.
            startActivityForResult(intent, 1)
        }
        findViewById<Button>(R.id.nextStepBtn).setOnClickListener {
           onNextStep()
        }
        findViewById<LinearLayout>(R.id.selectCompanyLl).setOnClickListener {
            // The signing-company result comes back under request code 2.
            startActivityForResult(Intent(this, SearchSignAct::class.java), 2)
        }
        findViewById<TextView>(R.id.customIndustryTv).setOnClickListener {
            // The dictionary list arrives asynchronously in industryResult, which opens the
            // picker.
            mPresenter.findDictionary()
        }
        mFileAdapter.mCallback = object :ItemClickCallback<FileEntity>{
            override fun itemClick(type: Int, data: FileEntity) {
                // Type 1 deletes the entry and type 2 previews it; for a preview, a url without an
                // http or https scheme is treated as relative and prefixed with the file-service
                // base, so "a/b.png" becomes base + "a/b.png".
                when(type){
                    1->{
                        mData.remove(data)
                        mFileAdapter.notifyDataSetChanged()
                    }
                    2->{//查看
                        val list = mutableListOf<LocalMedia>()
                        val media = LocalMedia()
                        if (data.url.startsWith("http://") || data.url.startsWith("https://")) {
                            media.path = data.url
                            media.compressPath = data.url
                        }else{
                            media.path = "https://api.example/acn/file/" + data.url
                            media.compressPath  = "https://api.example/acn/file/" + data.url
                        }
                        list.add(media)
                        PictureSelector.create(this@OrderStandardCustomerAct)
                            .themeStyle(R.style.picture_default_style)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(0, list)
                    }
                }
            }
        }
        // Progress is ignored; a failure drops the pending name without adding an entry, while a
        // success appends the returned string as the url with the pending name.
        uploadManager.uploadCallback = object :UploadCallback{
            override fun progress(total: Long, current: Long) {
            }
            override fun onFiled(msg: String?) {
                mLoadingDialog.dismiss()
                mFileName = ""
            }

            override fun onSuccess(success: String?) {
                mLoadingDialog.dismiss()
                mData.add(FileEntity(success,mFileName))
                mFileName = ""
                mFileAdapter.notifyDataSetChanged()
            }
        }
        // A detail launch loads the order whose id is passed (default -1); otherwise an empty
        // LatestOrderBean asks for the latest order to prefill the form.
        if (intent.getBooleanExtra("fromDetail",false)){
            mPresenter.getOrderDetails(intent.getIntExtra("id",-1))
        }else{
            mPresenter.orderLatest(LatestOrderBean())
        }
        findViewById<AppCompatTextView>(R.id.downloadAuthorFile).setOnClickListener {
            // Only storage permission is needed here, since the template is written to app storage
            // and then shared.
            PermissionUtils.permission(*storagePermission).callback(object :PermissionUtils.SimpleCallback{
                override fun onGranted() {
                    ToastUtils.show("开始下载...")
                    // The button stays disabled until the download succeeds or fails, so a second
                    // tap cannot start an overlapping download to the same savePath.
                    findViewById<AppCompatTextView>(R.id.downloadAuthorFile).isEnabled = false
                    // The path is the app storage dir, a separator and a fixed template name with
                    // a .docx extension. It is kept in the field so the success callback can share
                    // the same file.
                    savePath = CommonUnitUtils.getLocalAppStorageDir(this@OrderStandardCustomerAct) + File.separator + "代理投放授权书模板" + ".docx"
                    mDownLoadHelper.downloadFile("https://api.example/acn/web/order/agency/auth",savePath,object :
                        OnDownloadListener {
                        override fun onDownloadSuccess(downloadPath: String?) {
                            // Both outcomes wrap their view updates in runOnUiThread, so they run
                            // on the main thread whichever thread the helper calls back on.
                            runOnUiThread {
                                findViewById<AppCompatTextView>(R.id.downloadAuthorFile).isEnabled = true
                                ToastUtils.show("下载成功")
                                WXMiniProgramUtils.shareDoc(iwxapi,savePath)
                            }
                        }
                        override fun onDownloading(progress: Long, totalSize: Long) {

                        }
                        override fun onDownloadFail(message: String?) {
                            runOnUiThread {
                                findViewById<AppCompatTextView>(R.id.downloadAuthorFile).isEnabled = true
                                ToastUtils.show("下载失败\n${message}")
                            }
                        }
                    })
                }

                override fun onDenied() {
                    ToastUtils.show("本地存储不可用，请检查权限设置")
                }
            }).request()
        }
    }
    // 微信分享
    internal val iwxapi by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true) }
    /**
     * Camera is included because chooseImg lets the picker take a photo as well as browse the
     * gallery.
     */
    private val takePhotoPermission =  arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    private val storagePermission =  arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * Set on each download tap and read back by the success callback.
     */
    var savePath = ""
    override fun fetchData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 matches forResult(188) in chooseImg and is checked without looking at resultCode;
        // each selected item's compressed path is uploaded, which is one item given
        // maxSelectNum(1).
        if (188 == requestCode) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            selectList?.let {
                for (it in selectList) {
                    uploadFile(it.compressPath)
                }
            }
        }else if (1 == requestCode && RESULT_OK == resultCode){
          findViewById<LinearLayout>(R.id.socialCreditCodeLl).visible()
            val bean = Gson().fromJson(
                data!!.getStringExtra("data"),
                QccSearchEntity.ListBean::class.java
            )
            // A found customer labels the button "next" and later goes to the price page; a
            // customer that was not found labels it "submit", and its img JSON is parsed into
            // mLicense for the createOrder path.
            if (bean.isSelect()){//找到数据
                findViewById<TextView>(R.id.orderCustomNameTv).text = bean.name
                findViewById<TextView>(R.id.socialCreditCodeTv).text = bean.creditCode
                findViewById<TextView>(R.id.signCompanyTv).text = bean.name
                findViewById<Button>(R.id.nextStepBtn).text = "下一步"
            }else{
                findViewById<TextView>(R.id.orderCustomNameTv).text = bean.name
                findViewById<TextView>(R.id.socialCreditCodeTv).text = bean.creditCode
                findViewById<TextView>(R.id.signCompanyTv).text = bean.name
                findViewById<Button>(R.id.nextStepBtn).text = "提交"
                //解析图片
              val list =  Gson().fromJson<List<FileEntity>>(bean.img, object :
                    TypeToken<List<FileEntity>>(){}.type)
                mLicense.addAll(list)
            }
            // Asks for this customer's latest order, and orderLatest then either prefills the
            // other fields or clears them.
            val bean1 = LatestOrderBean()
            bean1.customerName = bean.name
            mPresenter.orderLatest(bean1)
             // Hiding the accessory sections also turns off the attachment check in onNextStep,
             // because that check depends on accessoryLl1 being visible.
             findViewById<LinearLayout>(R.id.accessoryLl1).gone()
            findViewById<LinearLayout>(R.id.accessoryLl2).gone()
            findViewById<ConstraintLayout>(R.id.accessoryLl3).gone()
            isSearch = bean.isSelect

        }else if (2 == requestCode && RESULT_OK == resultCode){
            // Signing-company pick: the display name goes in the text and signId in the tag, where
            // onNextStep reads it back as an Int.
            val bean = Gson().fromJson(
                data!!.getStringExtra("data"),
                SignResultEntity.ListBean::class.java
            )
            findViewById<TextView>(R.id.signCompanyTv).text = bean.signName
            findViewById<TextView>(R.id.signCompanyTv).tag = bean.signId
            // Showing the accessory sections makes at least one uploaded attachment mandatory in
            // onNextStep, and the contact titles are relabelled to ask for agent details.
            findViewById<LinearLayout>(R.id.accessoryLl1).visible()
            findViewById<LinearLayout>(R.id.accessoryLl2).visible()
            findViewById<ConstraintLayout>(R.id.accessoryLl3).visible()
            findViewById<TextView>(R.id.contractorTitle).text = "签约人 (请填代理信息)"
            findViewById<TextView>(R.id.mobileTitle).text = "联系方式 (请填代理信息)"
            findViewById<TextView>(R.id.emilTitle).text = "电子邮箱 (请填代理信息)"
            findViewById<TextView>(R.id.addressTitle).text = "公司地址 (请填代理信息)"
        }
    }

    /**
     * Part of the view contract; this screen takes no action on a price-sheet result.
     */
    override fun priceSheetDetail(result: PriceSheetEntity) {

    }
    /**
     * Routes by substring anywhere in the path, case-sensitive for the listed spellings:
     * "/x/a.PNG" goes to uploadImg, "/x/b.pdf" goes to uploadFile, and "/x/c.txt" is rejected.
     */
    private fun uploadFile(path: String) {
        mLoadingDialog.show()
        val file = File(path)
        mFileName = file.name
        if (path.contains("jpg") || path.contains("png") || path.contains("jpeg") ||  path.contains("JPG") || path.contains("JPEG") ||  path.contains("PNG")){
            uploadManager.uploadImg(file)
        }else if (path.contains("docx") || path.contains("doc") || path.contains("xlsx") || path.contains("ppt") || path.contains("pdf") || path.contains("pptx")){
            uploadManager.uploadFile(file)
        }else{
            // No upload callback will follow here, so the dialog is dismissed directly.
            ToastUtils.show("不支持此格式文件")
            mLoadingDialog.dismiss()
        }
    }

    /**
     * Opens an image-only, single-choice picker with camera and compression; the result returns as
     * request 188, and a denied permission does nothing.
     */
    private fun chooseImg() {
        PermissionUtils.permission(*takePhotoPermission).callback(object :
            PermissionUtils.SimpleCallback {
            override fun onGranted() {
                PictureSelector.create(this@OrderStandardCustomerAct)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(true)
                    .compress(true)
                    .forResult(188)
            }

            override fun onDenied() {

            }
        }).request()
    }

    /**
     * Checks run in order and the first failure shows a toast and returns, so only one message
     * appears per tap.
     */
    private fun onNextStep(){
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.orderCustomNameTv).text.toString())){
            ToastUtils.show("请选择客户")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.brandNameTv).text.toString())){
            ToastUtils.show("请输入品牌名称")
            return
        }
        // This check reads the displayed industry text, while the request below sends the industry
        // code held in the tag.
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.customIndustryTv).text.toString())){
            ToastUtils.show("请输入客户行业")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.contractorTv).text.toString().trim())){
            ToastUtils.show("请输入签约人")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.mobileTv).text.toString().trim())){
            ToastUtils.show("请输入联系方式")
            return
        }
        if (!Tool.isMobileNO(findViewById<EditText>(R.id.mobileTv).text.toString())){
            ToastUtils.show("请输入正确的手机号码")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.emilEt).text.toString().trim())){
            ToastUtils.show("请输入电子邮箱")
            return
        }
        if (!Tool.emailValidation(findViewById<EditText>(R.id.emilEt).text.toString().trim())){
            ToastUtils.show("请输入正确的电子邮箱")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.addressEt).text.toString().trim())){
            ToastUtils.show("请输入公司地址")
            return
        }
        // Attachments are required only while accessoryLl1 is visible, which is after a
        // signing-company pick and before any later customer pick hides it again.
        if (findViewById<LinearLayout>(R.id.accessoryLl1).visibility == View.VISIBLE && mData.size == 0){
            ToastUtils.show("请上传附件")
            return
        }

        val par = CreateOrderPar()
        par.brandName = findViewById<EditText>(R.id.brandNameTv).text.toString()
        // The tag holds the industry code set by the picker, by a detail load or by a latest-order
        // prefill.
        par.industry = findViewById<TextView>(R.id.customIndustryTv).tag.toString()
        par.socialCreditCode = findViewById<TextView>(R.id.socialCreditCodeTv).text.toString()
        par.customerName = findViewById<TextView>(R.id.orderCustomNameTv).text.toString()
        par.signer = findViewById<EditText>(R.id.contractorTv).text.toString()
        par.signMobile = findViewById<EditText>(R.id.mobileTv).text.toString()
        par.email = findViewById<EditText>(R.id.emilEt).text.toString().trim()
        par.address = findViewById<EditText>(R.id.addressEt).text.toString().trim()
        // Product type 1 marks the standard edition (per the inline note).
        par.productType = 1//标准版
        par.signName = findViewById<TextView>(R.id.signCompanyTv).text.toString()
        par.productComboId = mCombosBean!!.productComboId

        // signId is sent only when a signing-company pick, a detail load or a latest-order prefill
        // has set the tag.
        if (findViewById<TextView>(R.id.signCompanyTv).tag != null)
        {
            par.signId = findViewById<TextView>(R.id.signCompanyTv).tag as Int
        }
        // Uploaded files go in first; on the create path the mLicense entries are appended after
        // them.
        val list = mutableListOf<CreateOrderPar.AccessoriesBean>()
        par.existQccFlag = isSearch
        mData.forEach {
            val mbean = CreateOrderPar.AccessoriesBean()
            mbean.accessoryName = it.fileName
            mbean.accessoryUrl = it.url
            list.add(mbean)
        }
        // Amount and points come from the chosen combo rather than from any form field.
        par.signAmount = mCombosBean!!.comboPrice
        par.purchasePoint = mCombosBean!!.pointNum
        // A found customer goes on to OrderPriceInfoAct with the request as JSON plus putCycle;
        // otherwise the order is created here and the answer arrives in creareResult.
        if (isSearch){
            par.accessories = list
            val intent = Intent(this, OrderPriceInfoAct::class.java)
            intent.putExtra("data", par.toStringByJson())
            intent.putExtra("putCycle",mCombosBean!!.putCycle)
            startActivity(intent)
        }else{//未找到企业，走创建订单接口
            mLicense.forEach {
                val mbean = CreateOrderPar.AccessoriesBean()
                mbean.accessoryName = it.fileName
                mbean.accessoryUrl = it.url
                list.add(mbean)
            }
            par.accessories = list
            mPresenter.createOrder(par)
        }
    }

    /**
     * Prefills the form from an existing order and sets both tags, so onNextStep reads the
     * industry code and signId; attachments are not loaded into mData.
     */
    override fun getDetailResult(result: OrderDetailEntity) {
        findViewById<TextView>(R.id.orderCustomNameTv).text = result.customerName
        findViewById<TextView>(R.id.socialCreditCodeTv).text = result.socialCreditCode
        findViewById<EditText>(R.id.brandNameTv).setText(result.brandName)
        findViewById<TextView>(R.id.customIndustryTv).text = result.industryName
        findViewById<TextView>(R.id.customIndustryTv).tag = result.industry
        findViewById<TextView>(R.id.signCompanyTv).text = result.signName
        findViewById<TextView>(R.id.signCompanyTv).tag = result.signId
        findViewById<EditText>(R.id.contractorTv).setText(result.signer)
        findViewById<EditText>(R.id.mobileTv).setText(result.signMobile)
        findViewById<EditText>(R.id.emilEt).setText(result.email)
        findViewById<EditText>(R.id.addressEt).setText(result.address)
        findViewById<LinearLayout>(R.id.socialCreditCodeLl).visible()
        findViewById<TextView>(R.id.socialCreditCodeTv).text = result.socialCreditCode
    }

    /**
     * A null list leaves the field unchanged; the picker callback stores the chosen item's code in
     * the tag that onNextStep sends.
     */
    override fun industryResult(result: List<DictDetailBean>?) {
       if (result != null) {
           PickerViewUtil.onSelectSinglePicker(
               this,
               result,
               findViewById(R.id.customIndustryTv)
           ) { t: DictDetailBean ->
               findViewById<TextView>(R.id.customIndustryTv).tag = t.code
           }
       }
    }

    /**
     * Replaces the form with the "under review" empty view, whose button leads back to the home
     * page.
     */
    override fun creareResult(order: CreateOrderPar) {
        mEmptyView.visible()
        findViewById<LinearLayout>(R.id.customIncludeLayout).gone()
    }

    /**
     * latestOrder is compared to "Y" ignoring case, so "y" also prefills. In any other case only
     * the typed fields and the industry are cleared, so the customer name, credit code and signing
     * company picked earlier are kept.
     */
    override fun orderLatest(result: OrderLatestEntity) {
        if (!TextUtils.isEmpty(result.latestOrder) && (result.latestOrder.equals("Y",true))){
            findViewById<TextView>(R.id.orderCustomNameTv).text = result.customerName
            findViewById<TextView>(R.id.socialCreditCodeTv).text = result.socialCreditCode
            findViewById<EditText>(R.id.brandNameTv).setText(result.brandName)
            findViewById<TextView>(R.id.customIndustryTv).text = result.industryName
            findViewById<TextView>(R.id.customIndustryTv).tag = result.industry
            findViewById<TextView>(R.id.signCompanyTv).text = result.signName
            findViewById<TextView>(R.id.signCompanyTv).tag = result.signId
            findViewById<EditText>(R.id.contractorTv).setText(result.signer)
            findViewById<EditText>(R.id.mobileTv).setText(result.signMobile)
            findViewById<EditText>(R.id.emilEt).setText(result.email)
            findViewById<EditText>(R.id.addressEt).setText(result.address)
            findViewById<LinearLayout>(R.id.socialCreditCodeLl).visible()
            findViewById<TextView>(R.id.socialCreditCodeTv).text = result.socialCreditCode
        }else{
            findViewById<EditText>(R.id.brandNameTv).setText("")
            findViewById<TextView>(R.id.customIndustryTv).text = ""
            findViewById<TextView>(R.id.customIndustryTv).tag = ""
            findViewById<EditText>(R.id.contractorTv).setText("")
            findViewById<EditText>(R.id.mobileTv).setText("")
            findViewById<EditText>(R.id.emilEt).setText("")
            findViewById<EditText>(R.id.addressEt).setText("")
        }
    }
}
