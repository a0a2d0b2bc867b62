// Stand-in for SmartRefreshLayout 1.x's MaterialHeader (not served): only the members this app calls.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** A spinning progress circle, centred at the top of the layout while it refreshes. */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        int margin = size / 4;
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL);
        params.topMargin = margin;
        params.bottomMargin = margin;
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        addView(progress, params);
    }

    @NonNull
    @Override
    public android.view.View getView() {
        return this;
    }
}
