/*
 * Checks a remote version record and, when it reports a higher version code, walks the user
 * through an update: a release-notes dialog, a storage permission request, a progress dialog
 * during download, then installation. Control moves from checkoutUpdate to showNewVersion,
 * showDownloadDialog, downloadFile and finally isSignedLikeThisApp. The network call runs on the
 * IO dispatcher and all dialog work runs back on the main thread. The forceUpdate flag, read as
 * isForce at each step, keeps dialogs open and finishes the activity when the update cannot go
 * ahead.
 */
package com.belrevik.common.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.telnetro.network.interfaces.FileDownload
import com.telnetro.network.model.Cover
import com.telnetro.network.model.ResponseData
import com.belrevik.common.R
import com.belrevik.common.entity.VersionBean
import com.belrevik.common.net.exe
import com.belrevik.common.net.net
import com.belrevik.common.net.NetworkInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class UploadManager(val mAct: Activity) {

    /**
     * Fetches version info off the main thread, then compares version codes on the main thread;
     * nothing is shown when the response data or its inner data is null.
     */
    fun checkoutUpdate() {
        GlobalScope.launch(Dispatchers.IO) {
            val data = net
                .getService(NetworkInterface::class.java)
                .getVersionInfo("1")
                .exe<ResponseData<VersionBean>>()
            val versionInfo = data.data
            withContext(Dispatchers.Main) {
                LogUtils.d(TAG, "checkoutUpdate Data: $data")
                // The activity may have closed while the request ran, and a dialog cannot be shown
                // on a finishing or destroyed activity, so this check comes after switching to
                // Main.
                if (mAct.isFinishing || mAct.isDestroyed) return@withContext
                versionInfo?.data?.let {
                    val localVersionCode = AppUtils.getAppVersionCode()
                    LogUtils.d(TAG, "checkoutUpdate localVersionCode: $localVersionCode")
                    // No update is offered unless the installed version code is at least 27; for
                    // example, local 30 with remote 31 shows the dialog, while remote 30 does not.
                    if (localVersionCode >= 27) {
                        val netVersionCode = it.versionCode
                        LogUtils.d(TAG, "checkoutUpdate netVersionCode: $netVersionCode")
                        if (netVersionCode > localVersionCode) {
                            showNewVersion(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a non-cancelable dialog with the release notes. When isForce is true, the negative
     * button is hidden and the dialog stays up after the positive tap, so the user has no way to
     * dismiss it.
     */
    internal fun showNewVersion(versionBean: VersionBean) {
        val isForce = versionBean.forceUpdate == 1

        val view: View = LayoutInflater.from(mAct).inflate(R.layout.dialog_update, null)
        val dialog = Dialog(mAct, R.style.LoadDialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(view)

        dialog.show()
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val button: Button = view.findViewById<Button>(R.id.btnPositive)


        tvContent.text = versionBean.content
        button.setOnClickListener {
            showDownloadDialog(versionBean)
            if (!isForce) {
                dialog.dismiss()
            }
        }
        view.findViewById<Button>(R.id.btnNegative)
            .apply {
                setOnClickListener { dialog.dismiss() }
                if (isForce) {
                    this.visibility = View.GONE
                }
            }
    }

    /**
     * Requests external storage read and write access before downloading. A denied request or an
     * empty download URL finishes the activity only for forced updates; otherwise the flow simply
     * stops.
     */
    private fun showDownloadDialog(versionBean: VersionBean) {
        val isForce = (versionBean.forceUpdate == 1)

        PermissionUtils.permission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    val url = versionBean.downloadUrl
                    if (TextUtils.isEmpty(url)) {
                        if (isForce) {
                            mAct.finish()
                        }
                        return
                    }
                    val downloadView: View =
                        LayoutInflater.from(mAct).inflate(R.layout.dialog_download, null)
                    val downloadDialog = Dialog(mAct, R.style.LoadDialog)
                    downloadDialog.setCanceledOnTouchOutside(false)
                    downloadDialog.setCancelable(false)
                    downloadDialog.setContentView(downloadView)
                    downloadDialog.show()
                    val tvPercent = downloadView.findViewById<TextView>(R.id.info)
                    val pbProgressbar = downloadView.findViewById<ProgressBar>(R.id.pb_progressbar)

                    // The progress dialog is passed along so the download callbacks can update its
                    // text and bar and dismiss it.
                    downloadFile(isForce, url, tvPercent, pbProgressbar, downloadDialog)
                }

                override fun onDenied() {
                    if (isForce) {
                        mAct.finish()
                    }
                }

            })
            .request()

    }

    internal fun downloadFile(
        isForce: Boolean,
        url: String,
        info: TextView,
        progressBar: ProgressBar,
        dialog: Dialog
    ) {

        // Saves the package as ACN.apk in the app's external files directory, reports through the
        // FileDownload callbacks, and tags the request "apk".
        net
            .downloadFile(url, mAct.getExternalFilesDir(null)?.absolutePath + "/ACN.apk",
                object : FileDownload {

                    override fun cover(): Cover {
                        return Cover.RENAME
                    }

                    //开始下载
                    override fun downloadStart() {
                        Log.e(TAG, "开始下载")
                    }

                    //下载中
                    override fun downloadInProgress(writeBytes: Long, totalLength: Long) {
                        // The percentage comes from byte counts: 524288 written of 2097152 gives
                        // 100*524288/2097152 = 25.
                        progressBar.progress = (100 * writeBytes / totalLength).toInt()
                        info.text =
                            "${ConvertUtils.byte2FitMemorySize(writeBytes)}/${ConvertUtils.byte2FitMemorySize(
                                totalLength
                            )}"

                    }

                    override fun downloadSuccess(filePath: String) {
                        Log.e(TAG, "下载完成：$filePath")

                        val apkFile = File(filePath)
                        // The file is installed only if it matches this app's package name and
                        // signatures; otherwise it is deleted and the dialog stays open showing
                        // the failure text.
                        if (!isSignedLikeThisApp(apkFile)) {
                            apkFile.delete()
                            info.text = "下载失败：安装包校验失败"
                            Log.e(TAG, "下载失败：安装包校验失败")
                            return
                        }
                        AppUtils.installApp(apkFile)
                        // For forced updates the dialog is kept showing over the activity after
                        // the installer is launched.
                        if (!isForce) {
                            dialog.dismiss()
                        }
                    }

                    //'errorMessage' 为错误描述
                    override fun downloadFail(errorMessage: String) {
                        info.text = "下载失败：$errorMessage"
                        Log.e(TAG, "下载失败：$errorMessage")
                        // A failed non-forced download closes the dialog; a forced one leaves it
                        // open showing the error.
                        if (!isForce) {
                            dialog.dismiss()
                        }
                    }

                    // Cancellation only updates the text and leaves the dialog open.
                    override fun downloadCancel() {
                        info.text = "取消下载"
                    }
                }
            ).tag("apk")
    }

    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(apk: File): Boolean {
        return try {
            val pm = mAct.packageManager
            val archive = pm.getPackageArchiveInfo(apk.absolutePath, PackageManager.GET_SIGNATURES)
                ?: return false
            if (archive.packageName != mAct.packageName) return false
            val installed = pm.getPackageInfo(mAct.packageName, PackageManager.GET_SIGNATURES)
            val apkSignatures = archive.signatures ?: return false
            val appSignatures = installed.signatures ?: return false
            apkSignatures.isNotEmpty() && apkSignatures.toSet() == appSignatures.toSet()
        } catch (e: Exception) {
            false
        }
    }

}
