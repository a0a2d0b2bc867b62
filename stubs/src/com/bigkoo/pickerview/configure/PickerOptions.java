// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Everything a builder sets, handed to the picker it builds. Builders and pickers (and code that
 * builds its own wheels with WheelOptions or WheelTime) read the public fields.
 */
public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Time wheels shown: year, month, day, hours, minutes, seconds. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** The date the time wheels open on; null means now. */
    public Calendar date;
    /** The range the time wheels offer; null ends mean 1900-01-01 and 2100-12-31. */
    public Calendar startDate;
    public Calendar endDate;

    /** Option indexes selected when the options wheels open. */
    public int option1;
    public int option2;
    public int option3;
    /** Linked options: true puts the lower wheels back on their first item when a higher one moves. */
    public boolean isRestoreItem = false;

    public String label1;
    public String label2;
    public String label3;
    public boolean cyclic1 = false;
    public boolean cyclic2 = false;
    public boolean cyclic3 = false;
    public int x_offset_one;
    public int x_offset_two;
    public int x_offset_three;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    /** Title text size in sp. */
    public int textSizeTitle = 18;
    /** Wheel text size in sp. */
    public int textSizeContent = 18;

    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6f;
    public Typeface font = Typeface.DEFAULT;
    public boolean isCenterLabel = true;

    public PickerOptions(int buildType) {
    }
}
