/*
 * Turns base64 image strings into Bitmaps and writes files under the app's external files
 * directory. Copied files are recorded in filesPath by name. Bitmaps are saved as PNG and then
 * registered with the system gallery. Each method checks that external storage is mounted before
 * writing and shows a toast when it is not. Most failures are logged and swallowed rather than
 * thrown.
 */
package com.belrevik.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import com.alibaba.android.arouter.utils.TextUtils
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Base64

object FileUtils {
    /**
     * Log tag for saveImageToGallery; it is also repeated inside each message.
     */
    val TAG = "WebActivity"
    /**
     * Maps each name copied by copyFilesFassets to its absolute path; copying the same name again
     * overwrites the entry.
     */
    val filesPath = HashMap<String, String>()

    /**
     * base 64 字符串转化成图片
     */
    @JvmStatic
    fun convertStr2Bitmaph5(str: String): Bitmap? {
        if (!TextUtils.isEmpty(str)) {
            // An invalid base64 payload throws IllegalArgumentException, which the
            // RuntimeException catch turns into a null result.
            try {
                // 解码,然后将字节转换为图片
                val array: ByteArray = Base64.getDecoder().decode(str.substring(str.lastIndexOf(",") + 1))
                // BitmapFactory returns null when the bytes are not a decodable image.
                return BitmapFactory.decodeByteArray(array, 0, array.size)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 拷贝文件到本地
     *
     * @param fileName  文件名称
     * @param inputStream 文件输入流
     */
    @JvmStatic
    fun copyFilesFassets(context: Context, fileName: String, inputStream: InputStream) {
        try {
            // When storage is not mounted, nothing is written and filesPath is left unchanged.
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                Toast.makeText(context, "sdcard未使用", Toast.LENGTH_LONG).show()
                return
            }
            val floder: File? = context.getExternalFilesDir(null)?.absoluteFile
            if (!floder?.exists()!! && floder != null) {
                floder.mkdirs()
            }
            val targetFile = File(floder, fileName)
            // Both streams are closed by use, also when the copy throws.
            inputStream.use {
                FileOutputStream(targetFile).use { fos ->
                    val buffer = ByteArray(1024)
                    var read: Int
                    // read returns the byte count, or -1 at end of stream; also stores it in read
                    // so only that many bytes are written.
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        fos.write(buffer, 0, read)
                    }
                    fos.flush()
                }
            }
            // The path is recorded only after the whole copy succeeds; on an exception no entry is
            // added.
            filesPath[fileName] = targetFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 保存图片到系统相册
     */
    @JvmStatic
    fun saveImageToGallery(activity: Activity, mBitmap: Bitmap, fileName: String): String {
        // An empty return means storage was unavailable or the write failed; otherwise the
        // absolute path is returned.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            Toast.makeText(activity, "sdcard未使用", Toast.LENGTH_LONG).show()
            return ""
        }
        val floder: File? = activity.getExternalFilesDir(null)?.absoluteFile
        if (!floder?.exists()!! && floder != null) {
            floder.mkdirs()
        }
        val targetFile = File(floder, fileName)
        if (!targetFile.exists()) {
            targetFile.createNewFile()
        }
        val filePath = targetFile.absolutePath
        LogUtils.d(TAG, "$TAG 存储图片:$filePath")
        try {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            FileOutputStream(targetFile).use { fos ->
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return ""
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
        // Copies the saved file into MediaStore; a FileNotFoundException here is only logged, and
        // the path is still returned.
        try {
            MediaStore.Images.Media.insertImage(activity.application.contentResolver, targetFile.absolutePath, fileName, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // Asks the media scanner to index the saved file so that it shows up in gallery apps.
        activity.application.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)))
        LogUtils.d(TAG, "$TAG 存储图片:${targetFile.absolutePath} finished")
        return filePath
    }
}
