/*
 * Opens a document inside a TbsReaderView. The intent carries a ReaderBean as JSON, the file name
 * is derived from its fileUrl, and the file is either taken from local storage or downloaded by
 * FileDisPlayPresenter. Download progress and completion come back through mListner, whose
 * onSuccess records the local path, hides the progress views and calls displayFile. Formats the
 * reader cannot pre-open are shared to a WeChat friend instead. onDestroy stops the reader and
 * unregisters the presenter.
 */
package com.belrevik.weblibrary.activity

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.tencent.smtt.sdk.TbsReaderView
import com.belrevik.common.base.BaseActivity
import com.belrevik.common.entity.ReaderBean
import com.belrevik.common.utils.CommonUnitUtils
import com.belrevik.common.utils.ShareUtils
import com.belrevik.common.widget.WaterMarkView
import com.belrevik.weblibrary.R
import com.belrevik.weblibrary.presenter.FileDisPlayPresenter
import kotlinx.android.synthetic.main.file_display_activity.*
import java.io.File

class FileDisplayActivity : BaseActivity(), TbsReaderView.ReaderCallback {

    companion object {
        const val KEY_READER = "reader_bean"
    }

    var readerView: TbsReaderView? = null
    private val presenter: FileDisPlayPresenter by lazy { FileDisPlayPresenter() }
    private lateinit var readerBean: ReaderBean
    private var mThisFilePath: String? = null
    var mMarkView: WaterMarkView? = null

    override fun getLayout(): Int = R.layout.file_display_activity

    override fun init() {
        val jsonStr = intent.getStringExtra(KEY_READER)
        // Gson parses the JSON from the KEY_READER extra, and its fileUrl drives both naming and
        // downloading.
        readerBean = Gson().fromJson(jsonStr, ReaderBean::class.java)
        readerView = TbsReaderView(this, this)
        mMarkView = WaterMarkView(this)
        rl_tbsView.addView(readerView, RelativeLayout.LayoutParams(-1, -1))

        var name: String = presenter.parseName(readerBean.fileUrl)
        if (TextUtils.isEmpty(name)) {
            // When no name can be parsed from the URL, the current time in milliseconds is used so
            // the file still gets a name.
            name = System.currentTimeMillis().toString()
        }
        //检测写存储权限
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Both requests use request code 1 and are asynchronous, so init carries on to the
            // local check or download without waiting for the user's answer.
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE),
                1
            )
        }
        if (presenter.isLocalExist(name)) {
            mListner.onSuccess(name)
        } else {
            // A name that is neither stored locally nor an http URL leaves the progress views
            // showing and opens nothing.
            if (readerBean.fileUrl.contains("http")) {
                presenter.startDownload(this, readerBean.fileUrl, name, mListner)
            }
        }
    }

    /**
     * Initialised at construction, before init runs, so it is ready when init uses it.
     */
    private val mListner = object : FileDisPlayPresenter.DownloadListner {
        override fun onProcess(total: Float, current: Float, status: String, process: Int) {
            progressBar_download.progress = process
            tv_download.text = status
        }

        override fun onSuccess(fileName: String) {
            mThisFilePath = presenter.getLocalFile(fileName).path
            progressBar_download.visibility = View.GONE
            tv_download.visibility = View.GONE

            displayFile(fileName)
        }

        // A failed download closes the screen.
        override fun onError(fileName: String) {
            finish()
        }
    }

    private fun displayFile(fileName: String) {
        val bundle = Bundle()
        bundle.putString("filePath", presenter.getLocalFile(fileName).path)
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().path)
        // The format given to preOpen comes from the file name via the presenter; the bundle with
        // filePath and tempPath is opened only if that format is accepted.
        if (readerView!!.preOpen(presenter.parseFormat(fileName), false)) {
            readerView!!.openFile(bundle);
        } else {
            val file = File(presenter.getLocalFile(fileName).path)
            if (file.exists()) {
                ShareUtils.shareWechatFriend(this, file, file.path)
            }
        }
    }

    override fun onCallBackAction(actionType: Int?, args: Any?, result: Any?) {

    }


    override fun onDestroy() {
        super.onDestroy()
        if (readerView != null) {
            readerView?.onStop()
        }
        // Unregisters with the same activity that startDownload was given.
        presenter.unRegister(this)
    }


    /**
     * 获取文件的本地路径
     */
    fun onViewClicked() {
        val uri: Uri = CommonUnitUtils.getLocalFileUri(this, mThisFilePath)
    }
}
