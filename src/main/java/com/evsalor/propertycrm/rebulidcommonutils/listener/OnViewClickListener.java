/*
 * Click callback that receives the clicked View and returns a boolean to its caller.
 */
package com.evsalor.propertycrm.rebulidcommonutils.listener;

import android.view.View;

public interface OnViewClickListener {
    boolean onViewClick(View view);
}
