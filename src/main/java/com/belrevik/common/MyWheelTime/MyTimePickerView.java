package com.belrevik.common.MyWheelTime;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * The time picker MyTimePickerBuilder builds. The picked time goes to the builder's
 * OnTimeSelectListener.
 */
public class MyTimePickerView {

    private final TimePickerView pickerView;

    MyTimePickerView(TimePickerView pickerView) {
        this.pickerView = pickerView;
    }

    /**
     * Moves the wheels to this date.
     */
    public void setDate(Calendar date) {
        pickerView.setDate(date);
    }

    public void show() {
        pickerView.show();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        pickerView.setOnDismissListener(onDismissListener);
    }
}
