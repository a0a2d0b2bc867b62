/*
 * Builds WeChat share requests through the given IWXAPI for a mini program, a document file or a
 * web page, then sends them. Each method wraps its content object in a WXMediaMessage, sets a
 * title and, where used, a description and thumbnail, then places the message in a
 * SendMessageToWX.Req. Each request uses scene 0 and is passed to sendReq.
 */
package com.belrevik.acn.business.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.belrevik.common.utils.ImageLoadUtils
import kotlin.jvm.JvmStatic

object WXMiniProgramUtils {
    fun shareMiniProgram(
        iwxapi: IWXAPI, path: String, title: String, description: String, context: Context, resId: Int
    ) {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://www.qq.com" // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0
        miniProgramObj.userName = "gh_xxxxxxxxxxxx" // 小程序原始ID
        miniProgramObj.path = path

        val msg = WXMediaMessage(miniProgramObj)
        msg.title = title
        msg.description = description
        // Thumbnails are decoded from a drawable resource, and only those that
        // ImageLoadUtils.isOverSize flags at 128 are replaced by ImageLoadUtils.imageZoom's
        // result.
        val thumb = BitmapFactory.decodeResource(context.resources, resId)
        if (ImageLoadUtils.isOverSize(thumb, 128)) {
            msg.setThumbImage(ImageLoadUtils.imageZoom(thumb))
        } else {
            msg.setThumbImage(thumb)
        }
        val req = SendMessageToWX.Req()
        // The transaction is a fixed string, so responses to these shares cannot be told apart by
        // transaction. shareDoc uses a timestamp instead.
        req.transaction = "buildTransaction"
        req.message = msg
        // Scene 0 is the SDK's chat-session scene, so the share goes to a single chat.
        req.scene = 0
        iwxapi.sendReq(req)
    }

    @JvmStatic
    fun shareDoc(api: IWXAPI, path: String) {
        val wxFileObject = WXFileObject()
        // The whole file is loaded into memory as the share payload, and its path is set alongside
        // it.
        val data = com.evsalor.propertycrm.rebulidcommonutils.util.FileUtils.readFile2Bytes(path)
        wxFileObject.fileData = data
        wxFileObject.filePath = path
        val msg = WXMediaMessage(wxFileObject)
        // The title is fixed whatever file is actually shared.
        msg.title = "代理授权书.docx"
        val req = SendMessageToWX.Req()
        req.transaction = "${System.currentTimeMillis()}"
        req.message = msg
        req.scene = 0
        api.sendReq(req)
    }

    /**
     * 分享网址
     */
    @JvmStatic
    fun shareUrl(
        api: IWXAPI, context: Context, path: String,
        title: String, description: String, resId: Int,
    ) {
        val webPage = WXWebpageObject()
        webPage.webpageUrl = path
        val msg = WXMediaMessage(webPage)
        msg.title = title
        msg.description = description

        val thumb: Bitmap = BitmapFactory.decodeResource(context.resources, resId)
        if (ImageLoadUtils.isOverSize(thumb, 128)) {
            msg.setThumbImage(ImageLoadUtils.imageZoom(thumb))
        } else {
            msg.setThumbImage(thumb)
        }
        val req = SendMessageToWX.Req()
        req.transaction = "buildTransaction"
        req.message = msg
        req.scene = 0
        api.sendReq(req)
    }
}
