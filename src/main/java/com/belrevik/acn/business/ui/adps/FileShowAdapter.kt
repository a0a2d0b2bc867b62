/*
 * Lists FileEntity items by file name in file_recycler_item_layout rows. Preview and delete taps
 * are forwarded to an optional ItemClickCallback with the PREVIEW or DELETE code and the row's
 * entity.
 */
package com.belrevik.acn.business.ui.adps

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.belrevik.acn.business.R
import com.belrevik.acn.business.model.FileEntity
import com.belrevik.common.commonadapter.ItemClickCallback
import com.belrevik.common.commonadapter.RecyclerCommonAdapter
import com.belrevik.common.commonadapter.ViewHolder

class FileShowAdapter(data: MutableList<FileEntity>, context: Context):RecyclerCommonAdapter<FileEntity>(
    data,context,R.layout.file_recycler_item_layout
){

    /**
     * Set by the owner; while it is null, taps do nothing.
     */
    var mCallback: ItemClickCallback<FileEntity>? = null
    override fun covert(holder: ViewHolder, data: FileEntity, position: Int) {
        val fileDeleteIv = holder.getView<ImageView>(R.id.fileDeleteIv)
        val fileNameTv = holder.getView<TextView>(R.id.fileNameTv)
        val previewTv = holder.getView<TextView>(R.id.previewTv)
        // Listeners are reassigned on each bind, so a recycled row reports its current item rather
        // than an earlier one.
        previewTv.setOnClickListener {
            mCallback?.itemClick(PREVIEW,data)
        }
        fileDeleteIv.setOnClickListener {
            mCallback?.itemClick(DELETE,data)
        }

        fileNameTv.text = data.fileName
    }
}
