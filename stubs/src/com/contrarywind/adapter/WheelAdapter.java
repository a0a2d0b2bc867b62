// Stand-in for Android-PickerView / WheelView (com.contrarywind, not served): only the members this app calls.
package com.contrarywind.adapter;

/** The items a WheelView scrolls through. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
