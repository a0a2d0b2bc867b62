/*
 * Minimal view contract: a view only has to supply the Android Context it runs in.
 */
package com.evsalor.propertycrm.rebulidcommonutils.mvp;

import android.content.Context;

public interface BaseView
{
    Context getContext();
}
