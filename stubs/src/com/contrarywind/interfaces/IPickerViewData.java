// Stand-in for Android-PickerView / WheelView (com.contrarywind, not served): only the members this app calls.
package com.contrarywind.interfaces;

/** An item that tells a WheelView the text to show for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
