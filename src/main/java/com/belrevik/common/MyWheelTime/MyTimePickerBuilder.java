package com.belrevik.common.MyWheelTime;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Builds a MyTimePickerView: the Android-PickerView time picker configured through the same
 * setters (shown wheels, date range, initial date, selected-text colour).
 */
public class MyTimePickerBuilder {

    private final TimePickerBuilder builder;

    public MyTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        builder = new TimePickerBuilder(context, listener);
    }

    public MyTimePickerBuilder setTextColorCenter(int textColorCenter) {
        builder.setTextColorCenter(textColorCenter);
        return this;
    }

    /**
     * Which wheels show: year, month, day, hour, minute, second.
     */
    public MyTimePickerBuilder setType(boolean[] type) {
        builder.setType(type);
        return this;
    }

    public MyTimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        builder.setRangDate(startDate, endDate);
        return this;
    }

    public MyTimePickerBuilder setDate(Calendar date) {
        builder.setDate(date);
        return this;
    }

    public MyTimePickerView build() {
        return new MyTimePickerView(builder.build());
    }
}
