/*
 * Installs an InputNumLengthFilter on an EditText after any filters passed in. setFilters replaces
 * the field's current list, so existing filters survive only if the caller passes them.
 */
package com.belrevik.acn.business.utils;

import android.text.InputFilter;
import android.widget.EditText;

public class LimitEditInputUtils {
    public static void setPricePointWithInteger(EditText editText, int maxPoint, int maxInteger, InputFilter... filters) {
        if (filters == null || filters.length == 0) {
            filters = new InputFilter[1];
            filters[0] = new InputNumLengthFilter(maxPoint, maxInteger);
            editText.setFilters(filters);
        } else {
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            // Caller filters keep their order, and the number filter runs last.
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = new InputNumLengthFilter(maxPoint, maxInteger);
            editText.setFilters(newFilters);
        }
    }
}
