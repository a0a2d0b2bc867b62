/*
 * Web activity that gives BaseWebViewActivity the common_web layout and its commonWeb view, with
 * no setup or data loading of its own.
 */
package com.belrevik.acn.business.ui.page.others

import android.webkit.WebView
import com.belrevik.acn.business.R

class CommonWebAct : BaseWebViewActivity() {

    override fun getLayoutResourceId(): Int {
        return R.layout.common_web
    }

    override fun getWebView(): WebView {
        return findViewById(R.id.commonWeb)
    }

    override fun initView() {
    }

    override fun fetchData() {
    }

}
