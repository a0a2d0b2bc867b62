// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

/** A header a SmartRefreshLayout shows at its top while it refreshes. */
public interface RefreshHeader {
    @NonNull
    View getView();
}
