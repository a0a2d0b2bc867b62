/*
 * Span that paints its text in a given color and, when tapped, opens the web page route through
 * ARouter, passing the stored URL as key_url.
 */
package com.belrevik.weblibrary.callback;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public class TextStrClick extends ClickableSpan {
    private Context mContext;
    private int mColor;
    private String mUrl;

    public TextStrClick(Context context, int color, String url) {
        this.mContext = context;
        this.mColor = color;
        this.mUrl = url;
    }

    //在onClick方法中, 会被监听到并执行这个方法

    @Override
    public void onClick(View widget) {
        //获取到对应需要跳转到界面,并进行跳转操作
        ARouter.getInstance()
                .build("/activity/WebBaseActivity")
                .withString("key_url", mUrl)
                .navigation();
    }

    // 改变文字颜色为mColor
    public void updateDrawState(TextPaint ds) {
        // The super call comes first so the default link styling is applied; setColor afterwards
        // overrides that color with mColor.
        super.updateDrawState(ds);
        ds.setColor(mColor);

    }

}
