/*
 * Offers file helpers for app folders under external storage: JPEG compression and resizing
 * through Glide, byte copying, Base64 encoding and file-name helpers. compress and scale both
 * decode with Glide, shrink the bitmap if needed, then lower JPEG quality in steps of 5 until the
 * bytes fit limitSize, and write the result. compress falls back to copy when the source is
 * already small enough. Failures inside the decode and encode block are caught and reported
 * through the return value, not thrown.
 */
package com.belrevik.acn.business.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.util.Base64
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.floor

object FileUtils {

    /**
     * Every other path constant is built on this root, so all app folders end up under a single
     * XinChaoAcn directory.
     */
    val PATH_ROOT = Environment.getExternalStorageDirectory().absolutePath
    val PATH_VIDEO = "$PATH_ROOT/XinChaoAcn/video/"
    val PATH_CAMERA = "$PATH_ROOT/XinChaoAcn/camera/"
    val PATH_COMPRESS = "$PATH_ROOT/XinChaoAcn/compress/"
    val PATH_DOWNLOAD = "$PATH_ROOT/XinChaoAcn/download/"

    /** 图片压缩：格式为 .jpg，若输出路径未指定文件名则使用原文件名 */
    fun compress(
        context: Context,
        srcPath: String/*原路径*/,
        dstPath: String/*输出路径，可为目录也可为文件*/,
        limitSize: Int = (1024 * 1000)/*输出文件大小限制*/,
    ): String? {
        if (srcPath.endsWith("/")) return null/*原路径不得为目录*/
        // When dstPath ends in "/", the source file name is appended: dstPath "/x/compress/" and
        // srcPath "/a/b.jpg" give "/x/compress/b.jpg"; otherwise dstPath is used as the full file
        // path.
        val name =
            if (dstPath.endsWith("/")) File(srcPath).name.also {
                File(dstPath).parentFile?.mkdirs()
            } else ""
        /*输出路径*/
        val path = "$dstPath$name"
        /*若源文件大小不超过限制大小，且源文件路径与输出路径相同或源文件复制到输出路径成功，即认为无需压缩*/
        if (File(srcPath).length() <= limitSize && (srcPath == path || copy(
                srcPath,
                path
            ))
        ) return path
        var bitmap: Bitmap? = null
        var fos: FileOutputStream? = null
        try {
            /*读取原图文件*/
            bitmap = Glide.with(context).asBitmap().load(srcPath).submit().get()
            /*对原图尺寸进行缩放*/
            val srcWidth = bitmap.width
            val srcHeight = bitmap.height
            // Only sides above 4096 are clamped, and the other side is scaled by the same ratio.
            // Example: 8000×2000 gives width 4096 and height floor(2000 × 4096 / 8000) = 1024.
            if (srcWidth > 1024 * 4 || srcHeight > 1024 * 4) {
                val width = if (srcWidth > 1024 * 4) 1024 * 4 else {
                    floor(srcWidth.toDouble() * (1024 * 4F / srcHeight)).toInt()
                }
                val height = if (srcHeight > 1024 * 4) 1024 * 4 else {
                    floor(srcHeight.toDouble() * (1024 * 4F / srcWidth)).toInt()
                }
                bitmap.recycle()
                bitmap =
                    Glide.with(context).asBitmap().load(srcPath).submit(width, height).get()
            }
            /*若压缩后的文件大小大于限制大小，则按照每次降低 5% 质量重复压缩*/
            var quality = 100
            val baos = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            // At most 20 lower quality levels are tried, down to 0. If even quality 0 is over the
            // limit, the oversized bytes are still written.
            while (baos.toByteArray().size > limitSize && quality > 0) {
                quality -= 5
                baos.reset()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            }
            /*保存压缩后的文件到输出路径*/
            File(path).parentFile.mkdirs()
            fos = FileOutputStream(File(path))
            fos.write(baos.toByteArray())
            fos.flush()
            fos.close()
            bitmap?.recycle()
            return path
        } catch (e: Exception) {
            bitmap?.recycle()
            try {
                fos?.close()
            } catch (e: IOException) {
            }
        }
        // Reached only when an exception was caught during decoding, encoding or writing.
        return null
    }

    /** 文件复制 */
    fun copy(
        srcPath: String,/*原文件路径*/
        dstPath: String,/*输出文件路径*/
    ): Boolean {
        // Refuses directory-like paths and copying a file onto itself. A missing source or an I/O
        // error throws instead of returning false.
        if (srcPath.endsWith("/") || dstPath.endsWith("/") || srcPath == dstPath) return false
        var len: Int
        val src = File(srcPath)
        val dst = File(dstPath).apply { parentFile?.mkdirs() }
        FileInputStream(src).use { fis ->
            FileOutputStream(dst).use { fos ->
                val buffer = ByteArray(1024)
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                do {
                    len = fis.read(buffer)
                    if (len != -1) {
                        fos.write(buffer, 0, len)
                    }
                } while (len != -1)
            }
        }
        return true
    }

    /** 图片缩放：格式为 .jpg，若输出路径已存在则不处理 */
    fun scale(
        context: Context,
        srcPath: String/*原文件路径*/,
        dstPath: String/*输出文件路径*/,
        width: Int/*输出宽度*/,
        height: Int/*输出高度*/,
        limitSize: Int = (1024 * 1000)/*输出文件大小限制*/,
    ): Boolean {
        if (srcPath.endsWith("/")) return false/*原路径不得为目录*/
        // An existing output is left untouched and reported as false, so calling again with the
        // same dstPath does not redo the work.
        if (File(dstPath).exists()) return false/*输出文件已存在*/
        var bitmap: Bitmap? = null
        var fos: FileOutputStream? = null
        try {
            /*获取原图尺寸，若与输出尺寸相同则直接复制*/
            bitmap = Glide.with(context).asBitmap().load(srcPath).submit().get()
            // When the size already matches, the original bytes are copied without re-encoding, so
            // limitSize is not applied on this path.
            if (width == bitmap.width && height == bitmap.height) {
                copy(srcPath, dstPath)
            } else {
                /*若原图尺寸与输出尺寸不同，则进行缩放*/
                val original = bitmap
                bitmap = Glide.with(context).asBitmap().load(srcPath).submit(width, height).get()
                original?.recycle()
                /*缩放结果与输出尺寸不符时再裁剪*/
                if (width != bitmap.width || height != bitmap.height) {
                    // The crop keeps the top-left width×height area. If the decoded bitmap is
                    // smaller than the requested size, createBitmap throws, and the catch returns
                    // false.
                    val cropped = Bitmap.createBitmap(bitmap, 0, 0, width, height)
                    bitmap.recycle()
                    bitmap = cropped
                }
                var quality = 100
                val baos = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                while (baos.toByteArray().size > limitSize && quality > 0) {
                    quality -= 5
                    baos.reset()
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                }
                File(dstPath).parentFile.mkdirs()
                fos = FileOutputStream(File(dstPath))
                fos.write(baos.toByteArray())
                fos.flush()
                fos.close()
            }
            bitmap?.recycle()
            return true
        } catch (e: Exception) {
            bitmap?.recycle()
            try {
                fos?.close()
            } catch (e: IOException) {
            }
        }
        return false
    }

    /** 文件转 Base64 */
    fun base64(filePath: String): String? {
        if (filePath.endsWith("/")) return null
        // Base64.DEFAULT inserts line breaks in the output, and the whole file is read into memory
        // first.
        return Base64.encodeToString(FileInputStream(filePath).use { it.readBytes() }, Base64.DEFAULT)
    }

    /** 文件名 */
    fun getFileName(path: String) = File(path).name

    /** 获取文件下载路径 */
    fun downloadPath(path: String) = PATH_DOWNLOAD + getFileName(path)
}
