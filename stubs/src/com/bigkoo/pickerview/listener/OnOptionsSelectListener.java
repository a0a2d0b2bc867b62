// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the indexes the user confirmed in an OptionsPickerView, one per wheel. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
