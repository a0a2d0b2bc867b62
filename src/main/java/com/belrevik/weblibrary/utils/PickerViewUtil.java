/*
 * Builds a one-wheel options picker over a list of WheelBean name/code pairs, with each bean's
 * name as its wheel label. When the user confirms, the wheel index picks the bean from the same
 * list. Its name is written into the caller's TextView and the bean goes to the callback. Before
 * showing, the wheel is moved to the bean whose name equals the TextView's current text, so
 * reopening the picker starts on the last choice.
 */
package com.belrevik.weblibrary.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;
import com.belrevik.weblibrary.R;

import java.util.List;

/**
 * One-column pickers of the map condition screens.
 */
public class PickerViewUtil {

    /**
     * Receives the picked bean after its name has already been written to the TextView.
     */
    public interface onSelectCallback {
        void callback(WheelBean bean);
    }

    /**
     * A named code; the wheel shows the name.
     */
    public static class WheelBean implements IPickerViewData {

        private final String name;
        /**
         * Carried only for the callback; the wheel never shows it.
         */
        private final String code;

        public WheelBean(String name, String code) {
            this.name = name;
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    /**
     * Shows the beans in one wheel, starting on the one named as contentView's text. The chosen
     * name is written to contentView and the bean goes to callback.
     */
    public static void onSelectSinglePicker(Context context, final List<WheelBean> beans, final TextView contentView,
                                            final onSelectCallback callback) {
        OptionsPickerView picker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // With one column, options1 is a direct index into beans and options2/options3 are
                // unused; the list must still hold that index when the user confirms.
                WheelBean bean = beans.get(options1);
                contentView.setText(bean.getName());
                callback.callback(bean);
            }
        })
                .setTextColorCenter(ContextCompat.getColor(context, R.color.c_333))
                .setDividerColor(ContextCompat.getColor(context, R.color.c_trans))
                .build();
        // Only a first-level list is passed, which is what makes this a single wheel.
        picker.setPicker(beans);
        String current = contentView.getText().toString();
        // Matching is exact and case-sensitive, and the first match wins when names repeat; e.g.
        // text "B" over beans A, B, C starts at index 1. With no match, such as empty text, no
        // start position is set.
        for (int i = 0; i < beans.size(); i++) {
            if (current.equals(beans.get(i).getName())) {
                picker.setSelectOptions(i);
                break;
            }
        }
        // Shown only after setSelectOptions, so the wheel opens on the matched item.
        picker.show();
    }
}
