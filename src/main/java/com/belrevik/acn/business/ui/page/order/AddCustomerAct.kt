/*
 * Collects a new customer's name, credit code, brand, industry and one business-license image,
 * then sends them to the presenter as an AddSpecialCustomer. Images come from a bottom sheet
 * offering camera or gallery, and both return under request code 188. onActivityResult passes each
 * compressed path to uploadFile, and the UploadManager callback registered in initView appends the
 * returned URL to mData, which backs mFileAdapter. mFile carries the file name from upload start
 * to that callback, and mCustomerIndustryCode carries the picked code to the save handler.
 */
package com.belrevik.acn.business.ui.page.order

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.evsalor.propertycrm.rebulidcommonutils.entity.req.AddSpecialCustomer
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.util.colorFromXml
import com.evsalor.propertycrm.rebulidcommonutils.view.text.NormalEditTextLabelLineView
import com.evsalor.propertycrm.rebulidcommonutils.view.text.NormalTextLabelLineView
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.xc.component.obs.UploadManager
import com.xc.component.obs.callback.UploadCallback
import com.xc.xccomponent.widget.image.GlideEngine
import com.belrevik.acn.business.R
import com.belrevik.acn.business.model.FileEntity
import com.belrevik.acn.business.ui.adps.FileShowAdapter
import com.belrevik.acn.business.ui.page.contract.OrderCustomAddContract
import com.belrevik.acn.business.ui.page.presenter.OrderCustomAddPresenter
import com.belrevik.common.commonadapter.ItemClickCallback
import com.belrevik.common.dialog.AlertDialog
import com.belrevik.common.entity.DictDetailBean
import com.belrevik.common.utils.DensityUtil
import com.belrevik.common.utils.PickerViewUtil
import com.belrevik.common.utils.toJsonString
import com.belrevik.common.widget.LoadingDialog
import java.io.File
import timber.log.Timber

class AddCustomerAct : MVPBaseActivity<OrderCustomAddContract.OrderCustomAddView, OrderCustomAddPresenter>() ,OrderCustomAddContract.OrderCustomAddView{
    /**
     * Resolved on first use, so it must not be read before the layout from getLayoutResourceId is
     * in place.
     */
    val mHeadView: View by lazy { findViewById<View>(R.id.addHeadView) }
    var mRightTv: TextView? = null
    var mDialog: AlertDialog? = null
    /**
     * Cached industry dictionary, null until setCustomerIndustry stores the presenter's list. The
     * first tap on the industry row fetches it, and later taps reuse it.
     */
    private var dictDetailBeanList:List<DictDetailBean> ?= null
    override fun getLayoutResourceId(): Int {
        return   R.layout.order_add_customer_layout
    }

    override fun initView() {
        mHeadView.findViewById<RelativeLayout>(R.id.commonBackRl).setOnClickListener { finish() }
        mHeadView.findViewById<TextView>(R.id.titleNameTv).text = "新增客户"
        mRightTv = mHeadView.findViewById(R.id.titleRigthTv) as TextView?
        mRightTv?.text = "保存"
        mRightTv?.setTextColor(this.colorFromXml(R.color.color_E60044))

        findViewById<RelativeLayout>(R.id.imageSelectRl).setOnClickListener {
           showDialog()
        }


        // First access to the lazy adapter. It wraps mData directly, so every change to that list
        // needs a notifyDataSetChanged call.
        findViewById<RecyclerView>(R.id.addImageRv).adapter =  mFileAdapter

        //选择行业
        findViewById<NormalTextLabelLineView>(R.id.customer_industry)
            .setOnClickListener {
                // With no cached list, the presenter is asked for one and setCustomerIndustry
                // opens the picker itself. Otherwise the picker opens at once.
                if (dictDetailBeanList.isNullOrEmpty()){
                    mPresenter.getCustomerIndustry()
                }else{
                    // The picker writes the chosen name into the row's label view. The callback
                    // keeps only the code, which is what the save handler submits as industry.
                    PickerViewUtil.onSelectSinglePicker(
                        this,
                        dictDetailBeanList,
                        findViewById<NormalTextLabelLineView>(R.id.customer_industry).labelContent as TextView
                    ) { bean: DictDetailBean -> mCustomerIndustryCode = bean.code }
                }

        }


        mRightTv?.setOnClickListener {

            // Checks run in screen order, and the first empty field shows its toast and ends the
            // click, so at most one message appears per tap.
            if (TextUtils.isEmpty(  findViewById<NormalEditTextLabelLineView>(R.id.customer_name).description.toString())) {
                ToastUtils.show("请输入客户全称")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(  findViewById<NormalEditTextLabelLineView>(R.id.socialCredit_code).description.toString())) {
                ToastUtils.show("请输入统一社会信用代码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(  findViewById<NormalEditTextLabelLineView>(R.id.brand_name).description.toString())) {
                ToastUtils.show("请输入品牌名称")
                return@setOnClickListener
            }

            // Checks the row's displayed text, while the value submitted is mCustomerIndustryCode
            // from the picker callback.
            if (TextUtils.isEmpty(  findViewById<NormalTextLabelLineView>(R.id.customer_industry).description.toString())) {
                ToastUtils.show("请选择客户行业")
                return@setOnClickListener
            }
            // At least one uploaded file is required, but only mData[0] is sent. With two uploads,
            // the second stays in the list and is not submitted.
            if (mData.size == 0) {
                ToastUtils.show("请上传营业执照")
                return@setOnClickListener
            }



            val customData:AddSpecialCustomer = AddSpecialCustomer()
            customData.name = findViewById<NormalEditTextLabelLineView>(R.id.customer_name).description
            customData.socialCreditCode = findViewById<NormalEditTextLabelLineView>(R.id.socialCredit_code).description
            customData.industry = mCustomerIndustryCode
            customData.brandName = findViewById<NormalEditTextLabelLineView>(R.id.brand_name).description
            val licenseImagesBean:AddSpecialCustomer.LicenseImagesBean = AddSpecialCustomer.LicenseImagesBean()
            // Pairs the first file's name with the URL the upload callback returned for it.
            licenseImagesBean.accessoryName = mData[0].fileName
            licenseImagesBean.accessoryUrl = mData[0].url
           val  licenseImagesList = mutableListOf(licenseImagesBean)

            customData.licenseImages = licenseImagesList
            Timber.d("addCustomer data:" + customData.toJsonString())
            mPresenter.reqAddCustomer(customData)
        }

        // Adapter item events: type 1 removes the file from mData and redraws, and type 2 opens a
        // full-screen preview of it.
        mFileAdapter.mCallback = object : ItemClickCallback<FileEntity> {
            override fun itemClick(type: Int, data: FileEntity) {
                when (type) {
                    1 -> {
                        mData.remove(data)
                        mFileAdapter.notifyDataSetChanged()
                    }
                    2 -> {
                        val selectList: MutableList<LocalMedia> = ArrayList()
                        val localMedia = LocalMedia()
                        // Stored URLs may be absolute or relative. Absolute ones are previewed as
                        // they are, and relative ones get the file-server prefix, so a value of
                        // a/b.jpg becomes that prefix followed by a/b.jpg.
                        if (data.url.startsWith("http://") || data.url.startsWith("https://")) {
                            localMedia.path = data.url
                            localMedia.compressPath = data.url
                        } else {
                            localMedia.path = "https://ser-idc.example/acn/file/" + data.url
                            localMedia.compressPath = "https://ser-idc.example/acn/file/" + data.url
                        }
                        selectList.add(localMedia)
                        PictureSelector.create(this@AddCustomerAct)
                            .themeStyle(R.style.picture_default_style)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(0, selectList)
                    }
                }
            }
        }


        // Registered in initView before any upload can start. Each success appends one FileEntity
        // that pairs the returned URL with the name saved in mFile, then redraws the list.
        uploadManager.setUploadCallback(object : UploadCallback {
            override fun onSuccess(success: String?) {
                Timber.d("addCustomer onSuccess url:" + success)
                mLoadingDialog.dismiss()
                mData.add(FileEntity(success, mFile))
                mFileAdapter.notifyDataSetChanged()
            }

            override fun progress(total: Long, current: Long) {}

            // A failed upload only closes the dialog: nothing is added to mData and no message is
            // shown.
            override fun onFiled(errorMsg: String?) {
                Timber.d("addCustomer onFiled msg:" + errorMsg)
                mLoadingDialog.dismiss()
            }
        })



    }


    /**
     * Property initializers run at construction, so this list exists before initView reads it
     * through the lazy adapter, even though it is declared later.
     */
    val mData: MutableList<FileEntity> = ArrayList()
    val  mFileAdapter:FileShowAdapter by lazy {  FileShowAdapter(mData, this)  }


    /**
     * Single slot holding the name of the file last passed to uploadFile. The success callback
     * reads whatever it holds when the upload finishes.
     */
    var mFile = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the request code both openCamera and chooseImg pass to forResult, so camera and
        // gallery results share this branch.
        if (188 == requestCode) {
            // 图片选择
            val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            if (selectList != null) {
                for (localMedia in selectList) {
                    // compressPath is used because both pickers are set to compress(true). Each
                    // selected item starts its own upload.
                    val path = localMedia.compressPath
                    uploadFile(path)
                }
            }
        }
    }

    private fun uploadFile(path: String) {
        // The dialog is shown first and every branch below ends it: the two upload branches
        // through the callback, the unsupported branch directly.
        mLoadingDialog.show()
        val file = File(path)
        mFile = file.name
        // Substring tests on the whole path, image names first, so a path matching both lists is
        // uploaded as an image. For example, photo.jpg goes to uploadImg and report.pdf goes to
        // uploadFile.
        if (path.contains("jpg") ||
            path.contains("png") ||
            path.contains("jpeg") ||
            path.contains("JPG") ||
            path.contains("JPEG") ||
            path.contains("PNG")
        ) {
            uploadManager.uploadImg(file)
        } else if (path.contains("docx") ||
            path.contains("doc") ||
            path.contains("xlsx") ||
            path.contains("ppt") ||
            path.contains("pdf") ||
            path.contains("pptx")
        ) {
            uploadManager.uploadFile(file)
        } else {
            ToastUtils.show("不支持此格式文件")
            mLoadingDialog.dismiss()
        }
    }

    private fun showDialog() {
        // The sheet spans the window width and is 180 dp tall, converted to pixels for
        // setWithAndHeight.
        val winWidth: Int = DensityUtil.getWinWidth(this)
        val winHeight: Int = DensityUtil.dip2px(this, 180F)
        mDialog = AlertDialog.Builder(this)
            .setView(R.layout.order_custom_sheet)
            .setWithAndHeight(winWidth, winHeight)
            .fromBottom(true)
            .setCancelable(true)
            .setListener(R.id.openCameraTv) {
                // Each option closes the sheet before starting its action.
                mDialog?.dismiss()
                openCamera()
            }
            .setListener(R.id.openGalleryTv) {
                mDialog?.dismiss()
                chooseImg()
            }
            .setListener(R.id.selectCancleTv) {
                mDialog?.dismiss()
            }
            .create()
        mDialog?.show()
    }

    /**
     * Camera capture with compression, returning under request code 188. Unlike chooseImg, it asks
     * for no permissions first.
     */
    private fun openCamera() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .theme(R.style.picture_white_style)
            .compress(true) // 是否压缩
            .forResult(188)
    }

    private val takePhotoPermission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    /**
     * On grant, opens a single-image gallery with an in-gallery camera button, with results under
     * code 188. Denial does nothing.
     */
    private fun chooseImg() {
        PermissionUtils.permission(*takePhotoPermission)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    PictureSelector.create(this@AddCustomerAct)
                        .openGallery(PictureMimeType.ofImage()) //媒体类型
                        .loadImageEngine(GlideEngine.createGlideEngine()) //加载方式
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(1) // 最大选择数量
                        .minSelectNum(1) // 最小选择数量
                        .imageSpanCount(3) // 一行显示数量
                        .selectionMode(1) // 单选
                        .isCamera(true) // 是否显示拍照按钮
                        .compress(true) // 是否压缩
                        .forResult(188)
                }

                override fun onDenied() {}
            })
            .request()
    }
    /**
     * Built lazily. initView first touches it when registering the callback, so the same instance
     * serves every later upload.
     */
    val uploadManager:UploadManager by lazy {  UploadManager(this) }

    override fun doWhenAddSuccess() {
        // Closes this form before opening the review screen, so going back from there does not
        // return to the submitted form.
        finish()
        startActivity(Intent(this@AddCustomerAct,CustomerReviewActivity::class.java))
    }

    /**
     * Industry code sent on save, empty until a picker selection is made.
     */
    private var mCustomerIndustryCode = ""
    override fun setCustomerIndustry(data: List<DictDetailBean>) {
        // Caches the list for later taps and opens the picker straight away, completing the tap
        // that triggered the fetch.
        this.dictDetailBeanList = data
        PickerViewUtil.onSelectSinglePicker(
            this,
            data,
            findViewById<NormalTextLabelLineView>(R.id.customer_industry).labelContent as TextView
        ) { bean: DictDetailBean -> mCustomerIndustryCode = bean.code }
    }
    override fun fetchData() {
    }
    /**
     * Shared by uploadFile and the upload callbacks, and created on first show.
     */
    protected val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(this@AddCustomerAct)
    }
}
