/*
 * Second order step: shows customer and signing details, lets the user adjust them, and then
 * either forwards them to OrderPutpackageAct or creates the order at once. initView asks the
 * presenter for an existing order when fromDetail is set, and otherwise for the price sheet named
 * by priceSheetId; getDetailResult or priceSheetDetail then prefill the form. Results for request
 * code 1 replace the customer and trigger orderLatest, code 2 sets the signing company and shows
 * the attachment sections, and code 188 feeds picked images into uploadFile. orderPar, mData,
 * mLicense and isSearch hold state across these callbacks until the next-step button reads them.
 */
package com.belrevik.acn.business.ui.page.order

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.bean.LatestOrderBean
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderLatestEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.PriceSheetEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity
import com.evsalor.propertycrm.rebulidcommonutils.entity.SignResultEntity
import com.evsalor.propertycrm.rebulidcommonutils.helper.download.DownloadHelper
import com.evsalor.propertycrm.rebulidcommonutils.helper.download.OnDownloadListener
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.util.AppManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.openapi.IWXAPI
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
 * Numerically equal to the literal request codes 1 and 2 that onActivityResult and the
 * company-selection launch use.
 */
const val CUSTOM_CODE = 1;
const val SIGN_CODE = CUSTOM_CODE+1

class BusinessCustomerInfoAct :
    MVPBaseActivity<CustomerContract.CustomerView, CustomerPresenter>(),
    CustomerContract.CustomerView {
    override fun getLayoutResourceId(): Int {
        return R.layout.order_customer_info_layout
    }

    /**
     * Coin balance from priceSheetDetail or a matching orderLatest answer. It is forwarded as the
     * usableCoin extra when the user continues to OrderPutpackageAct.
     */
    private var mUsableCoin = 0
    val iwxapi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
    }
    protected val mLoadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Built up across callbacks: signAmount comes from getDetailResult or priceSheetDetail, and
     * the next-step handler fills all other fields.
     */
    var orderPar: CreateOrderPar = CreateOrderPar()
    val mData: MutableList<FileEntity> = ArrayList()
    /**
     * True until a customer search result sets it to that result's isSelect. It is sent as
     * existQccFlag and decides between forwarding the form and creating the order here.
     */
    var isSearch = true
    val mFileAdapter: FileShowAdapter by lazy { FileShowAdapter(mData, this) }
    val uploadManager: UploadManager by lazy { UploadManager(this) }
    val mDownLoadHelper: DownloadHelper by lazy { DownloadHelper() }
    /**
     * Read lazily from the intent. The price-sheet request in initView and the next-step handler
     * both apply !! and toInt, so the extra must be present and numeric.
     */
    val mPriceSheetId: String? by lazy { intent.getStringExtra("priceSheetId") }
    /**
     * License files decoded from a search result for a customer not yet in the system. Only the
     * direct-create branch adds them to the accessories.
     */
    val mLicense = mutableListOf<FileEntity>()
    /**
     * Name of the file being uploaded, set in uploadFile and cleared by either upload callback.
     */
    private var mFileName = ""
    private val takePhotoPermission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    /**
     * The download needs only storage access, unlike the picker, which also asks for the camera.
     */
    private val storagePermission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Empty-state view reused as the under-review notice after a direct order creation.
     */
    val mEmptyView by lazy { findViewById<View>(R.id.auditEmptyView) }

    /**
     * Target of the last template download, and also the file handed to shareDoc on success.
     */
    var savePath = ""
    override fun initView() {
        findViewById<RelativeLayout>(R.id.orderBackRl).setOnClickListener { finish() }
        findViewById<View>(R.id.customlayout).visible()
        mEmptyBtn = mEmptyView.findViewById(R.id.emptyBtn)
        mEmptyIntrTv = mEmptyView.findViewById(R.id.emptyIntrTv)
        mEmptyIntrTv?.text = "客户信息审核中"
        mEmptyBtn?.text = "回到首页"
        // Passes MainAct to AppManager.finishNotSpecifiedActivity instead of opening a new home
        // screen.
        mEmptyBtn?.setOnClickListener {
            AppManager.getAppManager().finishNotSpecifiedActivity(MainAct::class.java)
        }
        findViewById<LinearLayout>(R.id.uploadTv).setOnClickListener {
            chooseImg()
        }
        findViewById<RecyclerView>(R.id.imageRv).adapter = mFileAdapter
        findViewById<LinearLayout>(R.id.selectCompanyLl).setOnClickListener {
            // Returns under request code 2, which onActivityResult handles as the signing-company
            // choice.
            startActivityForResult(Intent(this, SearchSignAct::class.java), 2)
        }
        findViewById<TextView>(R.id.customIndustryTv).setOnClickListener {
            // The industry list is requested on every tap, and industryResult opens the picker
            // when it arrives.
            mPresenter.findDictionary()
        }
        findViewById<Button>(R.id.nextStepBtn).setOnClickListener {
            // Checks run top to bottom, and the first failure shows a toast and ends the click.
            // Contact, email and address are checked after trimming.
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.orderCustomNameTv).text.toString())) {
                ToastUtils.show("请选择客户")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.brandNameTv).text.toString())) {
                ToastUtils.show("请输入品牌名称")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.customIndustryTv).text.toString())) {
                ToastUtils.show("请输入客户行业")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.contractorTv).text.toString().trim())) {
                ToastUtils.show("请输入签约人")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.mobileTv).text.toString().trim())) {
                ToastUtils.show("请输入联系方式")
                return@setOnClickListener
            }
            // The mobile must pass Tool.isMobileNO and the email must pass Tool.emailValidation,
            // each only after its emptiness check has passed.
            if (!Tool.isMobileNO(findViewById<EditText>(R.id.mobileTv).text.toString())) {
                ToastUtils.show("请输入正确的手机号码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.emilEt).text.toString().trim())) {
                ToastUtils.show("请输入电子邮箱")
                return@setOnClickListener
            }
            if (!Tool.emailValidation(findViewById<EditText>(R.id.emilEt).text.toString().trim())) {
                ToastUtils.show("请输入正确的电子邮箱")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.addressEt).text.toString().trim())) {
                ToastUtils.show("请输入公司地址")
                return@setOnClickListener
            }
            // Attachments are required only while accessoryLl1 is visible, which is after a
            // signing company has been picked and before another customer is selected.
            if (findViewById<LinearLayout>(R.id.accessoryLl1).isVisible && mData.size == 0) {
                ToastUtils.show("请上传附件")
                return@setOnClickListener
            }
            orderPar.apply {
                brandName = findViewById<EditText>(R.id.brandNameTv).text.toString()
                // Industry is taken from the view's tag, not its displayed name. The picker, the
                // detail answer and the latest-order answer set that tag.
                industry = findViewById<TextView>(R.id.customIndustryTv).tag.toString()
                socialCreditCode = findViewById<TextView>(R.id.socialCreditCodeTv).text.toString()
                customerName = findViewById<TextView>(R.id.orderCustomNameTv).text.toString()
                signer = findViewById<EditText>(R.id.contractorTv).text.toString()
                signMobile = findViewById<EditText>(R.id.mobileTv).text.toString()
                email = findViewById<EditText>(R.id.emilEt).text.toString().trim()
                address = findViewById<EditText>(R.id.addressEt).text.toString().trim()
                productType = 1
                priceSheetId = mPriceSheetId!!.toInt()
            }
            orderPar.signName = findViewById<TextView>(R.id.signCompanyTv).text.toString()
            // signId is set only when the tag holds a value, and the cast expects an Int there.
            if (findViewById<TextView>(R.id.signCompanyTv).tag != null) {
                orderPar.signId = findViewById<TextView>(R.id.signCompanyTv).tag as Int
            }

            val list: MutableList<CreateOrderPar.AccessoriesBean> = ArrayList()
            orderPar.existQccFlag = isSearch
            // Uploaded files become accessory beans in mData order, and both branches below reuse
            // the same list.
            mData.forEach {
                val bean = CreateOrderPar.AccessoriesBean()
                bean.accessoryName = it.fileName
                bean.accessoryUrl = it.url
                list.add(bean)

            }
            // Existing customer: only the uploads go along, and the whole order is passed as JSON
            // to OrderPutpackageAct together with the coin balance. This screen stays open.
            if (isSearch) {
                orderPar.accessories = list
                val intent = Intent(this, OrderPutpackageAct::class.java)
                intent.putExtra("data", Gson().toJson(orderPar))
                intent.putExtra("usableCoin", mUsableCoin)
                startActivity(intent)
            } else {
                // New customer: license files from the search result are appended after the
                // uploads, and the order is created directly. creareResult then shows the review
                // notice.
                mLicense.forEach {
                    val bean = CreateOrderPar.AccessoriesBean()
                    bean.accessoryName = it.fileName
                    bean.accessoryUrl = it.url
                    list.add(bean)
                }
                orderPar.accessories = list
                mPresenter.createOrder(orderPar)
            }
        }

        findViewById<AppCompatTextView>(R.id.downloadAuthorFile).setOnClickListener {
            PermissionUtils.permission(*storagePermission)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        ToastUtils.show("开始下载...")
                        // The link stays disabled during the download so repeated taps cannot
                        // start a second one, and both outcomes enable it again.
                        findViewById<AppCompatTextView>(R.id.downloadAuthorFile).isEnabled = false
                        // Fixed file name in the app storage directory, so each download writes to
                        // the same path.
                        savePath = CommonUnitUtils.getLocalAppStorageDir(
                            this@BusinessCustomerInfoAct
                        ) + File.separator + "代理投放授权书模板.docx"
                        mDownLoadHelper.downloadFile(
                            "https://api.example/acn/web/order/agency/auth",
                            savePath,
                            object : OnDownloadListener {
                                override fun onDownloadSuccess(downloadPath: String) {
                                    // Listener results are moved to the main thread with
                                    // runOnUiThread before touching views.
                                    runOnUiThread {
                                        findViewById<AppCompatTextView>(R.id.downloadAuthorFile).isEnabled =
                                            true
                                        ToastUtils.show("下载成功")
                                        // After a successful download, the saved file is passed to
                                        // WXMiniProgramUtils.shareDoc with the lazily created
                                        // IWXAPI.
                                        WXMiniProgramUtils.shareDoc(iwxapi, savePath)
                                    }
                                }

                                override fun onDownloadFail(message: String) {
                                    runOnUiThread {
                                        findViewById<AppCompatTextView>(R.id.downloadAuthorFile).isEnabled =
                                            true
                                        ToastUtils.show("下载失败\n$message")
                                    }
                                }

                                override fun onDownloading(progress: Long, totalSize: Long) {
                                }
                            })
                    }

                    override fun onDenied() {
                        ToastUtils.show("本地存储不可用，请检查权限设置")
                    }
                }).request()

        }

        // Item events: type 1 deletes the file and redraws, and type 2 previews it full screen.
        mFileAdapter.mCallback = object : ItemClickCallback<FileEntity> {
            override fun itemClick(type: Int, data: FileEntity) {
                when (type) {
                    1 -> {
                        mData.remove(data)
                        mFileAdapter.notifyDataSetChanged()
                    }
                    2 -> {
                        val list = mutableListOf<LocalMedia>()
                        val media = LocalMedia()
                        if (!data.url.startsWith("http://")) {
                            if (!data.url.startsWith("https://")) {
                                media.path = "https://api.example/acn/file/" + data.url
                                media.compressPath = "https://api.example/acn/file/" + data.url
                            } else {
                                media.path = data.url
                                media.compressPath = data.url
                            }
                        } else {
                            media.path = data.url
                            media.compressPath = data.url
                        }
                        list.add(media)
                        PictureSelector.create(this@BusinessCustomerInfoAct)
                            .themeStyle(R.style.picture_default_style)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(0, list)
                    }
                }
            }
        }
        uploadManager.setUploadCallback(object : UploadCallback {
            override fun progress(total: Long, current: Long) {
            }

            // Appends the returned URL with the saved name, then clears the name so the next
            // upload starts fresh.
            override fun onSuccess(success: String?) {
                mLoadingDialog.dismiss()
                mData.add(FileEntity(success, mFileName))
                mFileName = ""
                mFileAdapter.notifyDataSetChanged()
            }

            // A failure adds nothing and shows no message; only the dialog and the saved name are
            // reset.
            override fun onFiled(msg: String?) {
                mLoadingDialog.dismiss()
                mFileName = ""
            }
        })
        // A missing id falls back to -1. Without fromDetail, priceSheetId must be present and
        // numeric.
        if (intent.getBooleanExtra("fromDetail", false)) {
            mPresenter.getOrderDetails(
                intent.getIntExtra("id", -1)
            )
        } else {
            mPresenter.priceSheetDetail(mPriceSheetId!!.toInt())
        }

    }

    override fun fetchData() {
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 188 comes from chooseImg, and each selected item's compressed path is
        // uploaded.
        if (188 == requestCode) {
            val selectedList = PictureSelector.obtainMultipleResult(data)
            if (selectedList != null) {
                for (media in selectedList) {
                    uploadFile(media.compressPath)
                }
            }
        } else if (1 == requestCode && RESULT_OK == resultCode) {
            findViewById<LinearLayout>(R.id.socialCreditCodeLl).visible()
            val result = Gson().fromJson(data!!.getStringExtra("data"), QccSearchEntity.ListBean::class.java)
            // isSelect marks a customer already in the system. Otherwise the button reads as
            // submit, and the entry's img JSON array supplies license files.
            if (result.isSelect) {//系统存在的
                findViewById<TextView>(R.id.orderCustomNameTv).text = result.name
                findViewById<TextView>(R.id.socialCreditCodeTv).text = result.creditCode
                findViewById<TextView>(R.id.signCompanyTv).text = result.name
                findViewById<Button>(R.id.nextStepBtn).text = "下一步"
            } else {//系统中不存在
                findViewById<TextView>(R.id.orderCustomNameTv).text = result.name
                findViewById<TextView>(R.id.socialCreditCodeTv).text = result.creditCode
                findViewById<TextView>(R.id.signCompanyTv).text = result.name
                findViewById<Button>(R.id.nextStepBtn).text = "提交"
                val license =
                    Gson().fromJson<List<FileEntity>>(result.img,
                        object : TypeToken<List<FileEntity>>() {}.type)
                // addAll appends to whatever mLicense already holds from earlier selections.
                mLicense.addAll(license)
            }
            // Asks for this customer's latest order, and orderLatest may then overwrite the
            // prefilled fields.
            val par = LatestOrderBean()
            par.customerName = result.name
            mPresenter.orderLatest(par)
            isSearch = result.isSelect
            // Hides all three attachment sections. Picking a signing company makes them visible
            // again.
            findViewById<LinearLayout>(R.id.accessoryLl1).gone()
            findViewById<LinearLayout>(R.id.accessoryLl2).gone()
            findViewById<ConstraintLayout>(R.id.accessoryLl3).gone()
        } else if (2 == requestCode && RESULT_OK == resultCode) {
            val result =
                Gson().fromJson(data!!.getStringExtra("data"), SignResultEntity.ListBean::class.java)
            findViewById<TextView>(R.id.signCompanyTv).text = result.signName
            // Kept in the tag so the next-step handler can set signId from it.
            findViewById<TextView>(R.id.signCompanyTv).tag = result.signId
            findViewById<LinearLayout>(R.id.accessoryLl1).visible()
            findViewById<LinearLayout>(R.id.accessoryLl2).visible()
            findViewById<ConstraintLayout>(R.id.accessoryLl3).visible()
            // The contact titles are relabelled to ask for the agent's details instead.
            findViewById<TextView>(R.id.contractorTitle).text = "签约人 (请填代理信息)"
            findViewById<TextView>(R.id.mobileTitle).text = "联系方式 (请填代理信息)"
            findViewById<TextView>(R.id.emilTitle).text = "电子邮箱 (请填代理信息)"
            findViewById<TextView>(R.id.addressTitle).text = "公司地址 (请填代理信息)"

        }

    }

    //按文件类型以图片或文档方式上传
    private fun uploadFile(path: String) {
        // The dialog is shown first and every branch below ends it: the upload branches through
        // the callback, the unsupported branch at once.
        mLoadingDialog.show()
        val file = File(path)
        // Saved before the upload so onSuccess can pair the returned URL with this name.
        mFileName = file.name
        // The first matching branch wins, with image tests before document tests, so a path
        // containing both jpg and pdf is uploaded as an image.
        when {
            path.contains("jpg") || path.contains("png") || path.contains("jpeg") || path.contains("JPG") || path.contains("JPEG") || path.contains(
                "PNG"
            ) -> {
                uploadManager.uploadImg(file)
            }
            path.contains("docx") || path.contains("doc") || path.contains("xlsx") || path.contains("ppt") || path.contains(
                "pdf"
            ) || path.contains("pptx") -> {
                uploadManager.uploadFile(file)
            }
            else -> {
                ToastUtils.show("不支持此格式文件")
                mLoadingDialog.dismiss()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun chooseImg() {
        // The gallery opens only after storage and camera access are granted. Denial does nothing,
        // and a single picked image returns under code 188.
        PermissionUtils.permission(*takePhotoPermission)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    PictureSelector.create(this@BusinessCustomerInfoAct)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .theme(R.style.picture_white_style)// 主题样式设置
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(3)// 每行显示个数 int
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .compress(true)// 是否压缩 true or false
                        .forResult(188)//结果回调onActivityResult code
                }

                override fun onDenied() {
                }
            }).request()


    }

    /**
     * Prefills from an existing order and puts the industry code and sign id in the view tags the
     * next-step handler reads. It also keeps signAmount in orderPar.
     */
    override fun getDetailResult(result: OrderDetailEntity) {
        findViewById<TextView>(R.id.orderCustomNameTv).text = result.customerName
        findViewById<TextView>(R.id.socialCreditCodeTv).text = result.socialCreditCode
        findViewById<EditText>(R.id.brandNameTv).setText(result.brandName)
        findViewById<TextView>(R.id.customIndustryTv).setText(result.industryName)
        findViewById<TextView>(R.id.customIndustryTv).tag = result.industry
        findViewById<TextView>(R.id.signCompanyTv).text = result.signName
        findViewById<TextView>(R.id.signCompanyTv).tag = result.signId
        findViewById<EditText>(R.id.contractorTv).setText(result.signer)
        findViewById<EditText>(R.id.mobileTv).setText(result.signMobile)
        findViewById<EditText>(R.id.emilEt).setText(result.email)
        findViewById<EditText>(R.id.addressEt).setText(result.address)
        findViewById<LinearLayout>(R.id.socialCreditCodeLl).visible()
        findViewById<TextView>(R.id.socialCreditCodeTv).text = result.socialCreditCode
        orderPar.signAmount = result.signAmount
    }

    /**
     * A null list is ignored. The picker writes the chosen name into the view, and the callback
     * stores its code in the tag.
     */
    override fun industryResult(result: List<DictDetailBean>?) {
        if (result != null) {
            PickerViewUtil.onSelectSinglePicker(this, result,
                findViewById<TextView>(R.id.customIndustryTv)) {
                findViewById<TextView>(R.id.customIndustryTv).tag = it.code
            }
        }
    }

    override fun creareResult(order: CreateOrderPar) {
        // After a direct create, the form is hidden and the review notice with its home button is
        // shown in its place.
        findViewById<LinearLayout>(R.id.customIncludeLayout).gone()
        mEmptyView.visible()
    }

    override fun orderLatest(result: OrderLatestEntity) {
        // Only a latestOrder of Y or y prefills from the previous order. Any other value,
        // including empty, clears the editable fields and the industry tag but keeps customer
        // name, credit code and signing company.
        if (!TextUtils.isEmpty(result.latestOrder) && result.latestOrder.equals("Y",
                ignoreCase = true)
        ) {
            findViewById<TextView>(R.id.orderCustomNameTv).text = result.customerName
            findViewById<TextView>(R.id.socialCreditCodeTv).text = result.socialCreditCode
            findViewById<EditText>(R.id.brandNameTv).setText(result.brandName)
            findViewById<TextView>(R.id.customIndustryTv).setText(result.industryName)
            findViewById<TextView>(R.id.customIndustryTv).tag = result.industry
            findViewById<TextView>(R.id.signCompanyTv).text = result.signName
            findViewById<TextView>(R.id.signCompanyTv).tag = result.signId
            findViewById<EditText>(R.id.contractorTv).setText(result.signer)
            findViewById<EditText>(R.id.mobileTv).setText(result.signMobile)
            findViewById<EditText>(R.id.emilEt).setText(result.email)
            findViewById<EditText>(R.id.addressEt).setText(result.address)
            // The coin balance is updated only when a previous order exists.
            mUsableCoin = result.usableCoin
            findViewById<LinearLayout>(R.id.socialCreditCodeLl).visible()
            findViewById<TextView>(R.id.socialCreditCodeTv).text = result.socialCreditCode
            Log.e("TAG", result.signAmount.toString())
        } else {
            findViewById<EditText>(R.id.brandNameTv).setText("")
            findViewById<TextView>(R.id.customIndustryTv).setText("")
            findViewById<TextView>(R.id.customIndustryTv).tag = ""
            findViewById<EditText>(R.id.contractorTv).setText("")
            findViewById<EditText>(R.id.mobileTv).setText("")
            findViewById<EditText>(R.id.emilEt).setText("")
            findViewById<EditText>(R.id.addressEt).setText("")
        }

    }

    /**
     * Prefills from the price sheet. The signing company defaults to the customer name, the
     * contact fields come from the sheet's contact, and predictContractAmount becomes the order's
     * signAmount.
     */
    override fun priceSheetDetail(result: PriceSheetEntity) {
        findViewById<TextView>(R.id.orderCustomNameTv).text = result.customerName
        findViewById<TextView>(R.id.socialCreditCodeTv).text = result.socialCreditCode
        findViewById<EditText>(R.id.brandNameTv).setText(result.brandName)
        findViewById<TextView>(R.id.customIndustryTv).setText(result.industryName)
        findViewById<TextView>(R.id.customIndustryTv).tag = result.industry
        findViewById<EditText>(R.id.contractorTv).setText(result.contactName)
        findViewById<EditText>(R.id.mobileTv).setText(result.contactMobile)
        mUsableCoin = result.usableCoin;
        findViewById<TextView>(R.id.signCompanyTv).text = result.customerName
        findViewById<LinearLayout>(R.id.socialCreditCodeLl).visible()
        findViewById<TextView>(R.id.socialCreditCodeTv).text = result.socialCreditCode
        orderPar.signAmount = result.predictContractAmount
    }

    /**
     * Set in initView from the empty view, where their text and click listener are also assigned.
     */
    var mEmptyBtn: Button? = null
    var mEmptyIntrTv: TextView? = null
}
