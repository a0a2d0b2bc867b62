// Stand-in for Android-PickerView / WheelView (com.contrarywind, not served): only the members this app calls.
package com.contrarywind.listener;

/** Told the index a WheelView settled on after the user moved it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
