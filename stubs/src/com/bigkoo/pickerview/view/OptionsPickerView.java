// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Picker of one to three linked option lists. Confirm hands the index on each wheel to the
 * options listener (0 for a wheel not in use).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelOptions<T> wheelOptions;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        addWheel(pickerOptions.label1);
        addWheel(pickerOptions.label2);
        addWheel(pickerOptions.label3);
        wheelOptions = new WheelOptions<>(contentContainer, pickerOptions.isRestoreItem);
        wheelOptions.setCyclic(pickerOptions.cyclic1, pickerOptions.cyclic2, pickerOptions.cyclic3);
        wheelOptions.setTextXOffset(pickerOptions.x_offset_one, pickerOptions.x_offset_two, pickerOptions.x_offset_three);
    }

    /** One wheel. */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** Linked wheels; a null list leaves its wheel out. The selection is the one last set. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
        wheelOptions.setCurrentItems(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    /** Selects the item at option1 on the first wheel. */
    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        wheelOptions.setCurrentItems(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int[] items = wheelOptions.getCurrentItems();
            mPickerOptions.optionsSelectListener.onOptionsSelect(items[0], items[1], items[2], null);
        }
    }
}
