/*
 * Adds a Context extension that first requests the CALL_PHONE permission. Once the permission is
 * granted, it shows a dialog displaying the number. The positive button dials the number directly
 * with ACTION_CALL, while the negative button only dismisses the dialog.
 */
package com.belrevik.common.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.PermissionUtils

object PhoneUtil {
    private val callPhone = arrayOf(Manifest.permission.CALL_PHONE)

    @JvmStatic
    fun Context.callPhone(number: String) {
        PermissionUtils.permission(*callPhone).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                AlertDialog.Builder(this@callPhone)
                        .setTitle("")
                        .setMessage(number)
                        .setPositiveButton("呼叫") { mdialog, _ ->
                            mdialog.dismiss()
                            val intent = Intent(Intent.ACTION_CALL)
                            // The number goes into a tel: URI, so a number of 12345 becomes
                            // "tel:12345".
                            intent.data = Uri.parse("tel:$number")
                            this@callPhone.startActivity(intent)
                        }.setNegativeButton("取消") { mdialog, _ ->
                            mdialog.dismiss()
                        }
                        .create().show()
            }

            // If permission is denied, neither the dialog nor the call happens.
            override fun onDenied() {}
        }).request();
    }
}
