/*
 * Lets the user choose how a contract is handled for an order passed in as JSON: the standard
 * route or a Party A route with uploaded PDF files. mSelectType records the choice: -1 is none, 1
 * is standard and 2 is Party A. The Party A panel is shown only while the value is 2. A picked PDF
 * is resolved to a local path, uploaded through UploadManager, and added to mData when the upload
 * callback succeeds. pdfPath and mFileName hold only the file whose upload is in progress. The
 * contract button sends either the standard request or the collected files through the presenter,
 * and the view callbacks below open the follow-up screens.
 */
package com.belrevik.acn.business.ui.page.order

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evsalor.propertycrm.rebulidcommonutils.bean.ContractUploadPar
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.xc.component.obs.UploadManager
import com.xc.component.obs.callback.UploadCallback
import com.belrevik.acn.business.R
import com.belrevik.acn.business.model.FileEntity
import com.belrevik.acn.business.ui.adps.FileShowAdapter
import com.belrevik.acn.business.ui.page.contract.ContractSelectContract
import com.belrevik.acn.business.ui.page.others.PdfPreviewAct
import com.belrevik.acn.business.ui.page.presenter.ContractSelectPresenter
import com.belrevik.common.commonadapter.ItemClickCallback
import com.belrevik.common.utils.FileUtil
import com.belrevik.common.utils.gone
import com.belrevik.common.utils.visible
import com.belrevik.common.widget.LoadingDialog
import java.io.File

/**
 * Request code that matches the document picker's result in onActivityResult.
 */
const val PDF_SELECT = 18

class ContractDialogSelectAct: MVPBaseActivity<ContractSelectContract.IView, ContractSelectPresenter>(), ContractSelectContract.IView {

    protected var mLoadingDialog: LoadingDialog? = null
    var mOrder: CreateOrderPar? = null
    var mFileName: String = ""
    val mUploadManager: UploadManager by lazy {
        UploadManager(this)
    }
    var pdfPath: String = ""
    val mFileAdapter: FileShowAdapter by lazy {
        FileShowAdapter(mData, this)
    }
    val mData: MutableList<FileEntity> = mutableListOf()

    override fun getLayoutResourceId(): Int = R.layout.order_contract_dialog_layout

    override fun initView() {

        ImmersionBar.with(this).fitsSystemWindows(true).init()

        // Stays null when the "order" extra is missing; then the contract button does nothing for
        // either type.
        mOrder = intent.getStringExtra("order")?.let {
            Gson().fromJson(it, CreateOrderPar::class.java)
        }

        mLoadingDialog = LoadingDialog(this)

        findViewById<ImageView>(R.id.closeSelectIv).setOnClickListener {
            finish()
        }

        // From none or Party A, this selects standard and hides the Party A panel if it was open.
        // Tapping it again while standard is active resets to none.
        findViewById<ImageView>(R.id.standardIv).setOnClickListener {
            when (mSelectType) {
                -1 -> {
                    findViewById<ImageView>(R.id.standardIv).setImageResource(R.mipmap.icon_business_cardcelected)
                    findViewById<ImageView>(R.id.partyAIv).setImageResource(R.mipmap.icon_business_unselect)
                    mSelectType = 1
                }
                2 -> {
                    findViewById<ImageView>(R.id.standardIv).setImageResource(R.mipmap.icon_business_cardcelected)
                    findViewById<ImageView>(R.id.partyAIv).setImageResource(R.mipmap.icon_business_unselect)
                    findViewById<LinearLayout>(R.id.partyALl).gone()
                    mSelectType = 1
                }
                else -> {
                    findViewById<ImageView>(R.id.standardIv).setImageResource(R.mipmap.icon_business_unselect)
                    mSelectType = -1
                }
            }
        }

        // From standard or none, this selects Party A and shows its panel. A second tap returns to
        // none and hides the panel.
        findViewById<ImageView>(R.id.partyAIv).setOnClickListener {
            when (mSelectType) {
                1 -> {
                    findViewById<ImageView>(R.id.standardIv).setImageResource(R.mipmap.icon_business_unselect)
                    findViewById<ImageView>(R.id.partyAIv).setImageResource(R.mipmap.icon_business_cardcelected)
                    findViewById<LinearLayout>(R.id.partyALl).visible()
                    mSelectType = 2
                }
                -1 -> {
                    findViewById<ImageView>(R.id.standardIv).setImageResource(R.mipmap.icon_business_unselect)
                    findViewById<ImageView>(R.id.partyAIv).setImageResource(R.mipmap.icon_business_cardcelected)
                    findViewById<LinearLayout>(R.id.partyALl).visible()
                    mSelectType = 2
                }
                else -> {
                    findViewById<ImageView>(R.id.partyAIv).setImageResource(R.mipmap.icon_business_unselect)
                    findViewById<LinearLayout>(R.id.partyALl).gone()
                    mSelectType = -1
                }
            }
        }

        findViewById<RecyclerView>(R.id.pdfRv).adapter = mFileAdapter

        findViewById<LinearLayout>(R.id.uploadLl).setOnClickListener {
            // Limited to the "application/pdf" MIME type, so the picker offers PDF documents.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"), PDF_SELECT)
        }

        findViewById<Button>(R.id.contractBtn).setOnClickListener {
            // With no type chosen (-1), the button does nothing.
            when (mSelectType) {
                1 -> {
                    mOrder?.let {
                        mPresenter.commandeerSend(it.orderId)
                    }
                }
                2 -> {
                    mOrder?.let {
                        // Party A flow: the uploaded files go with the order; the upload result
                        // opens OrderConfirmationAct with the returned order id.
                        mPresenter.contractUpload(ContractUploadPar().apply {
                            orderId = it.orderId
                            contracts = mData.map { file -> CreateOrderPar.AccessoriesBean().apply { accessoryName = file.fileName; accessoryUrl = file.url } }
                        })
                    }
                }
            }
        }

        // Type 1 removes the file from the list that will be sent. Type 2 opens a preview of the
        // file's local path.
        mFileAdapter.mCallback = object : ItemClickCallback<FileEntity> {
            override fun itemClick(type: Int, data: FileEntity) {
                when (type) {
                    1 -> {
                        mData.remove(data)
                        mFileAdapter.notifyDataSetChanged()
                    }

                    2 -> {
                        startActivity(Intent(this@ContractDialogSelectAct, PdfPreviewAct::class.java).apply {
                            putExtra("path", data.realPath)
                        })
                    }
                }
            }
        }

        mUploadManager.setUploadCallback(object : UploadCallback {

            override fun progress(total: Long, current: Long) {
            }

            // The list entry is built from the string the upload returns, the local path and the
            // file name. The two fields are then cleared, ready for the next pick.
            override fun onSuccess(success: String?) {
                mLoadingDialog?.dismiss()
                mData.add(FileEntity(success, pdfPath, mFileName))
                pdfPath = ""
                mFileName = ""
                mFileAdapter.notifyDataSetChanged()
            }

            // On failure the picked file is dropped; nothing is added to mData.
            override fun onFiled(msg: String?) {
                mLoadingDialog?.dismiss()
                pdfPath = ""
                mFileName = ""
            }

        })
    }

    private var mSelectType = -1
    override fun fetchData() {

    }

    override fun contractWebUrl(url: String) {
        startActivity(Intent(this, OrderContractAct::class.java).apply {
            putExtra("url", url)
            putExtra("id", mOrder!!.orderId)
        })
    }

    /**
     * Step after the standard send: it asks the presenter for the contract URL. contractWebUrl
     * then opens that URL together with the order id.
     */
    override fun customSendResult() {
        mPresenter.getContractUrl(mOrder!!.orderId)
    }

    /**
     * The id comes from the upload result, not from mOrder.
     */
    override fun uploadContractResult(orderId: Int) {
        startActivity(Intent(this, OrderConfirmationAct::class.java).apply {
            putExtra("id", orderId)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PDF_SELECT && resultCode == RESULT_OK) {
            // The returned content Uri is converted into a file path. That path is kept so it can
            // be stored with the file after a successful upload.
            pdfPath = FileUtil.getFilePathByUri_BELOWAPI11(data!!.data, this)
            mFileName = File(pdfPath).name
            // The loading dialog stays up until onSuccess or onFiled dismisses it.
            mLoadingDialog?.show()
            mUploadManager.uploadFile(File(pdfPath))
        }
    }
}
