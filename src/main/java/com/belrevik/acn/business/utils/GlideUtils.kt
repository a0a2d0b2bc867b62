package com.belrevik.acn.business.utils

import android.content.Context
import com.belrevik.acn.business.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Glide options shared by the image lists: placeholder while loading, fallback on failure.
 */
class GlideUtils {

    fun getOptions(context: Context): RequestOptions {
        return RequestOptions()
            .placeholder(R.drawable.common_load_pic_default)
            .error(R.drawable.common_load_pic_fail)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }
}
