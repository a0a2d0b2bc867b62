/*
 * Activity that shows a local PDF file, with annotations rendered, from the path passed in the
 * intent, and closes from its back control.
 */
package com.belrevik.acn.business.ui.page.others

import android.widget.RelativeLayout
import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity
import com.github.barteksc.pdfviewer.PDFView
import com.belrevik.acn.business.R
import java.io.File

class PdfPreviewAct : BaseActivity() {

    override fun getLayoutResourceId(): Int {
        return R.layout.other_pdf_oreview_layout
    }


    override fun initView() {

        val path = intent.getStringExtra("path")
        val pdfView = findViewById<PDFView>(R.id.pdfView)

        // Without the "path" extra, File(path) throws a NullPointerException, so callers must
        // supply it.
        val localFile = File(path)
        pdfView.fromFile(localFile).enableAnnotationRendering(true).load()


        val orderBackRl = findViewById<RelativeLayout>(R.id.orderBackRl)
        orderBackRl.setOnClickListener {
            finish()
        }
    }
    override fun fetchData() {
    }


}
