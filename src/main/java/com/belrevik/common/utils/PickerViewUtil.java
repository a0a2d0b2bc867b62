/*
 * Opens wheel-style pickers for dates, year-months, flat lists and three-level region lists, then
 * puts the chosen value in a TextView, passes it to a callback, or both. Each date picker method
 * parses the view's current text (or a given string) with the supplied format. It builds a picker
 * only when no earlier one is still referenced, presets the parsed date and shows the picker; the
 * picked Date is formatted back with that same format. Built pickers live in static weak-reference
 * slots, one each for TimePickerView, MyTimePickerView and single-column option pickers, and each
 * picker's dismiss listener empties its slot so the next call builds afresh. While a slot still
 * holds a picker, later calls reuse it with the listener, range and format captured when it was
 * built.
 */
package com.belrevik.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.interfaces.IPickerViewData;
import com.belrevik.common.MyWheelTime.MyTimePickerBuilder;
import com.belrevik.common.MyWheelTime.MyTimePickerView;
import com.belrevik.common.R;
import com.belrevik.common.entity.DictDetailBean;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Static-only helper; all state lives in static fields, so every call shares the same picker slots
 * and level lists.
 */
public class PickerViewUtil {

    /**
     * Slot for the TimePickerView shared by onPickerSelectBirthday, the three-argument
     * onPickerSelectTime, the Context-taking onPickerSelectTime with callback, and
     * onPickerSelectTimeYearMonth. It is null before first use and emptied, not nulled, by each
     * picker's dismiss listener.
     */
    public static WeakReference<TimePickerView> weakPicker;
    /**
     * Slot for MyTimePickerView, shared by the three onPickerSelectTime overloads that take a
     * boolean[] column mask; it follows the same lifecycle as weakPicker.
     */
    public static WeakReference<MyTimePickerView> myWeakPicker;

    //选择时间控件
    public interface onTimeSelectedCallback {
        /**
         * Receives the picked time as text. Most callers pass the Date formatted with the caller's
         * format, but onPickerSelectTimeYearMonth passes epoch milliseconds as a decimal string.
         */
        public void onTimeSelected(String time);
    }

    public interface onOptionSelectedCallback {
        /**
         * Receives the names of the three selected levels; a level with nothing to show arrives as
         * an empty string.
         */
        public void onOptionSelected(String options1, String options2, String options3);
    }

    public interface onSelectDictCallBack{
        /**
         * Receives the DictDetailBean at the selected wheel position.
         */
        public void onSelect(DictDetailBean bean);
    }

    public interface onSelectServiceCallBack{
        /**
         * Receives the selected string exactly as it appears in the list.
         */
        public void onSelect(String s);
    }

    public interface onSelectPercentCallBack{
        /**
         * Receives the selected percentage string exactly as it appears in the list.
         */
        public void onSelect(String s);
    }

    /**
     * Shared formats for callers to pass in. SimpleDateFormat holds mutable parse state and is not
     * thread-safe, so these shared instances suit use from a single thread such as the UI thread;
     * they use the default locale and time zone.
     */
    public static SimpleDateFormat TIME_FOR_MAT = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Year-and-month pattern with Chinese year and month characters; it has no day field, so
     * yearMonthFormat returns it unchanged.
     */
    public static SimpleDateFormat TIME_FOR_MAT_CALLBACK = new SimpleDateFormat("yyyy年MM月");
    public static SimpleDateFormat TIME_FOR_MAT_NORMAL = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat TIME_FOR_MAT_NORMAL_YEAR_MONTH = new SimpleDateFormat("yyyy-MM");
    /**
     * Has a time part; yearMonthFormat keeps only the text before the first space and then cuts
     * the day, giving yyyy-MM.
     */
    public static SimpleDateFormat TIME_FOR_MAT_HOUR_MIN = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat TIME_FOR_MAT_HOUR_MIN_SC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Birth-date picker that writes the picked date back into contentView. The wheel range runs
     * from today minus 60 years, same month and day, up to today; opened on 10 March of year Y,
     * the first selectable day is 10 March of Y-60.
     */
    public static void onPickerSelectBirthday(final Activity context, final SimpleDateFormat format, final TextView contentView) {
        String time = contentView.getText().toString();
        final WeakReference weakcontext = new WeakReference(context);
        Date date = null;
        // Empty text leaves date null, and text the format cannot parse is logged and also leaves
        // date null; in both cases the picker opens without a preset date.
        if (!TextUtils.isEmpty(time)) {
            try {
                date = format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Builds a new picker only when the slot is unset, or its picker has been dismissed or
        // collected; otherwise the existing picker, with its original listener and range, is
        // reused.
        if ((weakPicker != null ? (TimePickerView) weakPicker.get() : null) == null) {
            // The parameter still holds the Activity strongly, so get() returns null here only
            // when a null context was passed.
            if (weakcontext.get() != null) {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(new Date());
                Calendar startDate = Calendar.getInstance();
                // Calendar.set leaves the time-of-day fields as they were, so the start bound is
                // this moment 60 years ago.
                startDate.set(selectedDate.get(Calendar.YEAR) - 60, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));

                TimePickerView pvTime = new TimePickerBuilder((Context) weakcontext.get(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The format that parsed the text also formats the result, so the written
                        // text parses again on the next open.
                        String s = format.format(date);
                        contentView.setText(s);
                    }
                })
                        .setTextColorCenter(ContextCompat.getColor(context, R.color.c_333))
                        .setRangDate(startDate, selectedDate)
                        .build();
                // Stored in the slot so the shared steps below treat a new picker and a reused one
                // alike.
                PickerViewUtil.weakPicker = new WeakReference<TimePickerView>(pvTime);
                pvTime.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        // Empties the slot so the next call builds a fresh picker with that call's
                        // view, format and range.
                        weakPicker.clear();
                        weakcontext.clear();
                    }
                });
            }
        }
        if (date != null) {
            // The picker takes a Calendar, so the parsed Date is wrapped in one before the wheels
            // are preset.
            Calendar c = new GregorianCalendar();
            c.setTime(date);
            if (weakPicker.get() != null) {
                weakPicker.get().setDate(c);
            }
        }
        // Re-reads the slot, which holds either the picker created above or the one being reused.
        if (weakPicker.get() != null) {
            weakPicker.get().show();
        }
    }

    /**
     * Same flow as onPickerSelectBirthday but with no range set on the builder, so the wheels use
     * the library's own range.
     */
    public static void onPickerSelectTime(final Activity context, final SimpleDateFormat format, final TextView contentView) {
        String time = contentView.getText().toString();
        final WeakReference weakcontext = new WeakReference(context);
        Date date = null;
        if (!TextUtils.isEmpty(time)) {
            try {
                date = format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if ((weakPicker != null ? (TimePickerView) weakPicker.get() : null) == null) {
            if (weakcontext.get() != null) {
                TimePickerView pvTime = new TimePickerBuilder((Context) weakcontext.get(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String s = format.format(date);
                        contentView.setText(s);
                    }
                })
                        .setTextColorCenter(ContextCompat.getColor(context, R.color.c_333))
                        .build();
                PickerViewUtil.weakPicker = new WeakReference<TimePickerView>(pvTime);
                pvTime.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        weakPicker.clear();
                        weakcontext.clear();
                    }
                });
            }
        }
        if (date != null) {
            Calendar c = new GregorianCalendar();
            c.setTime(date);
            if (weakPicker.get() != null) {
                weakPicker.get().setDate(c);
            }
        }
        if (weakPicker.get() != null) {
            weakPicker.get().show();
        }
    }


    /**
     * Uses MyTimePickerView with the given column mask and reports the formatted result only to
     * callback. contentView is read to preset the wheels but is never written.
     */
    public static void onPickerSelectTime(final Activity context, final SimpleDateFormat format, final TextView contentView,
                                          boolean[] type, PickerViewUtil.onTimeSelectedCallback callback) {
        final String time = contentView.getText().toString();
        final WeakReference weakcontext = new WeakReference(context);
        Date date = null;
        if (!TextUtils.isEmpty(time)) {
            try {
                date = format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // This slot is independent of weakPicker, so either kind of picker can be built while the
        // other is still held.
        if ((myWeakPicker != null ? (MyTimePickerView) myWeakPicker.get() : null) == null) {
            if (weakcontext.get() != null) {
                MyTimePickerView pvTime = new MyTimePickerBuilder((Context) weakcontext.get(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String s = format.format(date);
                        callback.onTimeSelected(s);
                    }
                })
                        .setTextColorCenter(ContextCompat.getColor(context, R.color.c_333))
                        .setType(type)
                        .build();
                PickerViewUtil.myWeakPicker = new WeakReference<MyTimePickerView>(pvTime);
                pvTime.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        myWeakPicker.clear();
                        weakcontext.clear();
                    }
                });
            }
        }
        if (date != null) {
            Calendar c = new GregorianCalendar();
            c.setTime(date);
            if (myWeakPicker.get() != null) {
                myWeakPicker.get().setDate(c);
            }
        }
        if (myWeakPicker.get() != null) {
            myWeakPicker.get().show();
        }
    }

    /**
     * Takes the initial value as a string instead of a view and limits the wheels to startDate
     * through endDate. A null or empty time skips presetting.
     */
    public static void onPickerSelectTime(final Activity context, final SimpleDateFormat format, final String time,
                                          boolean[] type, Calendar startDate, Calendar endDate, PickerViewUtil.onTimeSelectedCallback callback) {
        final WeakReference weakcontext = new WeakReference(context);
        Date date = null;
        if (!TextUtils.isEmpty(time)) {
            try {
                date = format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if ((myWeakPicker != null ? (MyTimePickerView) myWeakPicker.get() : null) == null) {
            if (weakcontext.get() != null) {
                MyTimePickerView pvTime = new MyTimePickerBuilder((Context) weakcontext.get(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String s = format.format(date);
                        callback.onTimeSelected(s);
                    }
                })
                        .setTextColorCenter(ContextCompat.getColor(context, R.color.c_333))
                        .setType(type)
                        .setRangDate(startDate, endDate)
                        .build();
                PickerViewUtil.myWeakPicker = new WeakReference<MyTimePickerView>(pvTime);
                pvTime.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        myWeakPicker.clear();
                        weakcontext.clear();
                    }
                });
            }
        }
        // Without a parsed time, a reused picker keeps whatever position it last showed.
        if (date != null) {
            Calendar c = new GregorianCalendar();
            c.setTime(date);
            if (myWeakPicker.get() != null) {
                myWeakPicker.get().setDate(c);
            }
        }
        if (myWeakPicker.get() != null) {
            myWeakPicker.get().show();
        }
    }

    /**
     * The Calendar date argument is the builder's initial date; if contentView's text parses,
     * setDate below overrides it. Inside the listener, date is the picked Date, which shadows this
     * parameter.
     */
    public static void onPickerSelectTime(final Activity context, final SimpleDateFormat format, final TextView contentView,
                                          boolean[] type, Calendar date, PickerViewUtil.onTimeSelectedCallback callback) {
        String time = contentView.getText().toString();
        final WeakReference weakcontext = new WeakReference(context);
        // Named date2 because date is taken by the Calendar parameter.
        Date date2 = null;
        if (!TextUtils.isEmpty(time)) {
            try {
                date2 = format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if ((myWeakPicker != null ? (MyTimePickerView) myWeakPicker.get() : null) == null) {
            if (weakcontext.get() != null) {
                MyTimePickerView pvTime = new MyTimePickerBuilder((Context) weakcontext.get(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String s = format.format(date);
                        callback.onTimeSelected(s);
                    }
                })
                        .setTextColorCenter(ContextCompat.getColor(context, R.color.c_333))
                        .setType(type)
                        .setDate(date)
                        .build();
                PickerViewUtil.myWeakPicker = new WeakReference<MyTimePickerView>(pvTime);
                pvTime.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        myWeakPicker.clear();
                        weakcontext.clear();
                    }
                });
            }
        }

        // Runs after build, so a parsed text value takes precedence over the builder date. A
        // reused picker never receives the builder date at all.
        if (date2 != null) {
            Calendar c = new GregorianCalendar();
            c.setTime(date2);
            if (myWeakPicker.get() != null) {
                myWeakPicker.get().setDate(c);
            }
        }
        if (myWeakPicker.get() != null) {
            myWeakPicker.get().show();
        }
    }


    /**
     * 选择时间
     */
    public static void onPickerSelectTime(final Context context, final SimpleDateFormat format,
                                          final TextView contentView,
                                          PickerViewUtil.onTimeSelectedCallback callback) {
        // The text currently shown is the value the picker opens at, parsed with the same format
        // it is written back in.
        String time = contentView.getText().toString();
        final WeakReference weakcontext = new WeakReference(context);
        Date date = null;
        if (!TextUtils.isEmpty(time)) {
            try {
                date = format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if ((weakPicker != null ? (TimePickerView) weakPicker.get() : null) == null) {
            if (weakcontext.get() != null) {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(new Date());
                Calendar startDate = Calendar.getInstance();
                startDate.set(selectedDate.get(Calendar.YEAR) + 20, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));

                // Unlike the Activity overloads, this one both writes contentView and calls
                // callback. It sets no range on the builder.
                TimePickerView pvTime = new TimePickerBuilder((Context) weakcontext.get(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String s = format.format(date);
                        contentView.setText(s);
                        callback.onTimeSelected(s);
                    }
                })
                        .setTextColorCenter(ContextCompat.getColor(context, R.color.c_333))
                        .build();
                PickerViewUtil.weakPicker = new WeakReference<TimePickerView>(pvTime);
                pvTime.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        weakPicker.clear();
                        weakcontext.clear();
                    }
                });
            }
        }
        if (date != null) {
            Calendar c = new GregorianCalendar();
            c.setTime(date);
            if (weakPicker.get() != null) {
                weakPicker.get().setDate(c);
            }
        }
        if (weakPicker.get() != null) {
            weakPicker.get().show();
        }
    }

    /**
     * Month picker covering the current month up to 20 years ahead, showing only year and month
     * columns. contentView may be null; then nothing is preset or written, and the result goes
     * only to callback.
     */
    public static void onPickerSelectTimeYearMonth(final Context context, final SimpleDateFormat format,
                                                   final TextView contentView,
                                                   PickerViewUtil.onTimeSelectedCallback callback) {

        String time = null;
        if (contentView != null)
            time = contentView.getText().toString();
        final WeakReference weakcontext = new WeakReference(context);
        Date date = null;
        if (!TextUtils.isEmpty(time)) {
            try {
                // Parses with the year-month part of format, matching what the listener writes;
                // with format yyyy-MM-dd HH:mm it reads text in yyyy-MM form.
                date = yearMonthFormat(format).parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if ((weakPicker != null ? (TimePickerView) weakPicker.get() : null) == null) {
            if (weakcontext.get() != null) {
                Calendar nowDate = Calendar.getInstance();
                nowDate.setTime(new Date());

                Calendar endDate = Calendar.getInstance();
                // The upper bound is the same month and day 20 years ahead. The lower bound is
                // now, so months before the current one cannot be picked.
                endDate.set(nowDate.get(Calendar.YEAR) + 20, nowDate.get(Calendar.MONTH), nowDate.get(Calendar.DATE));

                TimePickerView pvTime = new TimePickerBuilder((Context) weakcontext.get(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Before anything is reported, the picked Date is replaced by the one
                        // DateUtils.getLastDayOfMonth returns for it.
                        Date last_day_date = DateUtils.getLastDayOfMonth(date);
                        // Only the year and month of the format's date part are shown, so the
                        // text parses again when the picker reopens.
                        if (contentView != null)
                            contentView.setText(yearMonthFormat(format).format(last_day_date));

                        // The callback gets epoch milliseconds as a decimal string, not formatted
                        // text, so receivers must read it as a long.
                        callback.onTimeSelected(last_day_date.getTime() + "");
                    }
                })
                        .setTextColorCenter(ContextCompat.getColor(context, R.color.c_333))
                        .setRangDate(nowDate, endDate)
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .build();
                PickerViewUtil.weakPicker = new WeakReference<TimePickerView>(pvTime);
                pvTime.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        weakPicker.clear();
                        weakcontext.clear();
                    }
                });
            }
        }
        if (date != null) {
            Calendar c = new GregorianCalendar();
            c.setTime(date);
            if (weakPicker.get() != null) {
                weakPicker.get().setDate(c);
            }
        }
        if (weakPicker.get() != null) {
            weakPicker.get().show();
        }
    }


    /**
     * Date part of format's pattern, without its trailing day field when it has one.
     */
    private static SimpleDateFormat yearMonthFormat(SimpleDateFormat format) {
        // Keeps the text before the first space, dropping any time part; yyyy-MM-dd HH:mm becomes
        // yyyy-MM-dd.
        String pattern = format.toPattern().split(" ")[0];
        // When the pattern contains a d, its last three characters are cut, which drops a
        // separator plus dd: yyyy-MM-dd becomes yyyy-MM and yyyy/MM/dd becomes yyyy/MM. A pattern
        // without d, such as yyyy-MM, is used unchanged.
        return new SimpleDateFormat(pattern.contains("d") ? pattern.substring(0, pattern.length() - 3) : pattern);
    }

    //--------------------------单项选择器------------------------


    private static WeakReference<OptionsPickerView> singlePicker;

    public interface onSelectCallback {
        /**
         * Receives the WheelBean at the selected position, giving the caller both its name and its
         * code.
         */
        public void onSelect(WheelBean bean);
    }

    /**
     * List item for the single-column picker: the wheel shows name through getPickerViewText, and
     * code is carried along to the callback.
     */
    public static class WheelBean implements IPickerViewData {

        /**
         * Both fields start as empty strings but the constructor overwrites them, so they hold
         * null if null is passed.
         */
        private String name = "";
        private String code = "";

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
     * Fills the shared single-column picker with whellbean, preselects the entry whose name equals
     * contentview's text, and shows it. A pick writes the chosen name back and reports the bean.
     * The same singlePicker slot also serves the dictionary, percentage and play-service pickers.
     */
    public static void onSelectSinglePicker(final Context context, final List<WheelBean> whellbean,
                                            final TextView contentview,
                                            final onSelectCallback callback) {

        String time = contentview.getText().toString();
        final WeakReference weakcontext = new WeakReference(context);
        // As with the time pickers, a picker still in the slot is reused with the listener built
        // on its first call.
        if ((singlePicker != null ? (OptionsPickerView) singlePicker.get() : null) == null) {
            if (weakcontext.get() != null) {

                OptionsPickerView pvOptions = new OptionsPickerBuilder((Context) weakcontext.get(), new OnOptionsSelectListener()
                {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the wheel index into the list. Writing the name back lets
                        // the next open find and preselect it.
                        contentview.setText(whellbean.get(options1).name);
                        callback.onSelect(whellbean.get(options1));
                    }
                })
                        .setTextColorCenter(ContextCompat.getColor(context, R.color.c_333))
                        .setDividerColor(ContextCompat.getColor(context, R.color.c_trans))
                        .build();

                pvOptions.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        singlePicker.clear();
                        weakcontext.clear();
                    }
                });

                // Stored after the dismiss listener is attached; that listener empties this slot
                // so the next call rebuilds the picker.
                singlePicker = new WeakReference<OptionsPickerView>(pvOptions);
            }
        }
        // Items are set on every call, so a reused picker shows the current list.
        singlePicker.get().setPicker(whellbean);
        int selectIndex = 0;
        // Every match calls setSelectOptions, so with duplicate names the last one wins: for names
        // A, B, A and text A, index 2 is selected. With no match, no position is set.
        for (int i = 0; i < whellbean.size(); i++) {
            if (contentview.getText().toString().equals(whellbean.get(i).getName())) {
                selectIndex = i;
                singlePicker.get().setSelectOptions(selectIndex);
            }
        }
        if (singlePicker.get() != null) {
            singlePicker.get().show();
        }
    }
    /**
     * Delegates to the overload above, then sets the title on the picker that call left in the
     * slot; the title is applied after show has already run.
     */
    public static void onSelectSinglePicker(final Context context, final List<WheelBean> whellbean,
                                            final TextView contentview,
                                            final String title,
                                            final onSelectCallback callback) {
        onSelectSinglePicker(context, whellbean, contentview, callback);
        singlePicker.get().setTitleText(title);
    }

    /**
     * Second-level names per first-level index, refilled by initOptionData;
     * options2Items.get(i).get(j) is area j of entry i.
     */
    private static List<List<String>> options2Items = new ArrayList<>();
    /**
     * Third-level names, indexed as options3Items.get(i).get(j).get(k). Each area has at least one
     * entry, an empty string when it has no cities.
     */
    private static List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * Three-level region picker. Unlike the single pickers, it builds and shows a new picker on
     * each call without using a slot. The level lists are static, so they hold the data from the
     * most recent call.
     */
    public static void showOptionsPickerView(final Activity context, final List<OptionsBean> optionsBeans,
                                             final TextView textView,
                                             final onOptionSelectedCallback callback) {
        // Must run before setPicker and before any selection is handled, since both read the
        // static level lists.
        initOptionData(optionsBeans);

        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String options1Name = optionsBeans.size() > 0 ? optionsBeans.get(options1).getPickerViewText() : "";
                // Each level falls back to an empty string when its list is empty, so an entry
                // with no areas reports its own name and two empty strings.
                String options2Name = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";
                String options3Name = options2Items.size() > 0 && options3Items.get(options1).size() > 0 &&
                        options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";
                callback.onOptionSelected(options1Name, options2Name, options3Name);
                // Only the third-level name goes into textView, so the view is left empty when the
                // chosen area has no cities.
                textView.setText(options3Name);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .build();
        // The three lists are index-aligned: position i in optionsBeans matches
        // options2Items.get(i) and options3Items.get(i).
        pvOptions.setPicker(optionsBeans, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Clears and rebuilds both static lists from options. For example, one entry with areas A
     * (cities X, Y) and B (no cities) gives options2Items [[A, B]] and options3Items [[[X, Y],
     * [""]]].
     */
    private static void initOptionData(List<OptionsBean> options) {
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < options.size(); i++) {
            List<String> options2List = new ArrayList<>();
            List<List<String>> options3List = new ArrayList<>();
            for (int j = 0; j < options.get(i).getAreas().size(); j++) {
                options2List.add(options.get(i).getAreas().get(j).getName());
                List<String> options3Strings = new ArrayList<>();
                if (options.get(i).getAreas().get(j).getCity() == null ||
                        options.get(i).getAreas().get(j).getCity().size() == 0) {
                    // The empty placeholder keeps the third wheel non-empty for this area, so
                    // index 0 exists at the third level.
                    options3Strings.add("");
                } else {
                    options3Strings.addAll(options.get(i).getAreas().get(j).getCity());
                }
                options3List.add(options3Strings);
            }
            options2Items.add(options2List);
            options3Items.add(options3List);
        }
    }

    /**
     * Top-level region entry, shaped like the sample in its field comment; its name feeds the
     * first wheel through getPickerViewText, and its areas feed the lower two.
     */
    public static class OptionsBean implements IPickerViewData {

        /**
         * name : 北京市
         * areas : [{"name":"东城区"},{"name":"西城区"},{"name":"崇文区"},{"name":"宣武区"},{"name":"朝阳区"},{"name":"海淀区"},{"name":"丰台区"},{"name":"石景山区"},{"name":"门头沟区"},{"name":"房山区"},{"name":"通州区"},{"name":"顺义区"},{"name":"昌平区"},{"name":"大兴区"},{"name":"平谷区"},{"name":"怀柔区"},{"name":"密云县"},{"name":"延庆县"}]
         */

        private String name;
        private List<AreaBean> areas;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AreaBean> getAreas() {
            return areas;
        }

        public void setAreas(List<AreaBean> areas) {
            this.areas = areas;
        }

        @Override
        public String getPickerViewText() {
            return this.name;
        }

        /**
         * Second-level area; city is the optional third-level list, and both null and empty show
         * as one blank entry.
         */
        public static class AreaBean {
            /**
             * name : 东城区
             */

            private String name;
            private List<String> city;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getCity() {
                return city;
            }

            public void setCity(List<String> city) {
                this.city = city;
            }
        }
    }

    //选择字典
    public static void onSelectSinglePicker(final Activity activity, final List<DictDetailBean> detailBeans,
                                            final TextView contentview, final onSelectDictCallBack callback) {
        // Dictionary picker using the same singlePicker slot. contentview may be null; then only
        // callback receives the pick and nothing is preselected.
        final WeakReference weakcontext = new WeakReference(activity);
        if ((singlePicker != null ? singlePicker.get() : null) == null) {
            if (weakcontext.get() != null) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder((Context) weakcontext.get(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (contentview != null) {
                            contentview.setText(detailBeans.get(options1).getName());
                        }
                        // The bean is read by index from the detailBeans captured when this picker
                        // was built.
                        callback.onSelect(detailBeans.get(options1));
                    }
                })
                        .setTextColorCenter(ContextCompat.getColor(activity, R.color.c_333))
                        .setDividerColor(ContextCompat.getColor(activity, R.color.c_trans))
                        .build();
                pvOptions.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        singlePicker.clear();
                        weakcontext.clear();
                    }
                });
                singlePicker = new WeakReference<OptionsPickerView>(pvOptions);
            }
        }

        singlePicker.get().setPicker(detailBeans);
        int selectIndex = 0;
        // Preselects the last entry whose name equals the view's text, as in the WheelBean
        // overload.
        for (int i = 0; i < detailBeans.size(); i++) {
            if (contentview != null && contentview.getText().toString().equals(detailBeans.get(i).getName())) {
                selectIndex = i;
                singlePicker.get().setSelectOptions(selectIndex);
            }
        }
        if (singlePicker.get() != null) {
            singlePicker.get().show();
        }
    }

    //刊前预付比例选择
    public static void showPayPercentPicker(final Activity context, final List<String> pay_precent,
                                            final String current_precent , final onSelectPercentCallBack back) {
        // Percentage picker that writes to no view; the chosen string goes only to back. Its
        // title, colours and button texts apply only when this call builds the picker; a picker
        // still in the slot keeps the styles and listener of whichever method built it.
        final WeakReference weakcontext = new WeakReference(context);
        if ((singlePicker != null ? singlePicker.get() : null) == null) {
            if (weakcontext.get() != null) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder((Context) weakcontext.get(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 maps straight to pay_precent, since the wheel shows that list
                        // in order.
                        String selectName = pay_precent.get(options1);
                        back.onSelect(selectName);
                    }
                }).setTitleText("刊前预付比例").setTitleColor(Color.parseColor("#333333"))
                        .setTitleSize(17).setCancelColor(Color.parseColor("#8C8C8C")).setCancelText("取消")
                        .setSubmitColor(Color.parseColor("#E60044")).setSubmitText("确定")
                        .setTextColorCenter(Color.parseColor("#E60044"))
                        .setDividerColor(Color.TRANSPARENT)
                        .build();
                // Lambda form of the dismiss listener used above; it empties the shared slot.
                pvOptions.setOnDismissListener(o -> {
                    singlePicker.clear();
                    weakcontext.clear();
                });
                singlePicker = new WeakReference<OptionsPickerView>(pvOptions);
            }
        }

        singlePicker.get().setPicker(pay_precent);
        int selectIndex = 0;
        // A null current_precent matches nothing, which leaves the position unset; with
        // duplicates, the last match wins.
        for (int i = 0; i < pay_precent.size(); i++) {
            if (current_precent != null && current_precent.equals(pay_precent.get(i))) {
                selectIndex = i;
                singlePicker.get().setSelectOptions(selectIndex);
            }
        }
        if (singlePicker.get() != null) {
            singlePicker.get().show();
        }
    }

    /**
     * Same flow and styling as showPayPercentPicker with a different title and list;
     * current_play_service preselects the matching entry.
     */
    public static void showPlayServicePicker(final Activity context, final List<String> play_services,
                                            final String current_play_service , final onSelectServiceCallBack back) {
        final WeakReference weakcontext = new WeakReference(context);
        if ((singlePicker != null ? singlePicker.get() : null) == null) {
            if (weakcontext.get() != null) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder((Context) weakcontext.get(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The index maps straight into play_services as captured when this picker
                        // was built.
                        String selectName = play_services.get(options1);
                        back.onSelect(selectName);
                    }
                }).setTitleText("刊播服务").setTitleColor(Color.parseColor("#333333"))
                        .setTitleSize(17).setCancelColor(Color.parseColor("#8C8C8C")).setCancelText("取消")
                        .setSubmitColor(Color.parseColor("#E60044")).setSubmitText("确定")
                        .setTextColorCenter(Color.parseColor("#E60044"))
                        .setDividerColor(Color.TRANSPARENT)
                        .build();
                pvOptions.setOnDismissListener(o -> {
                    singlePicker.clear();
                    weakcontext.clear();
                });
                singlePicker = new WeakReference<OptionsPickerView>(pvOptions);
            }
        }

        singlePicker.get().setPicker(play_services);
        int selectIndex = 0;
        for (int i = 0; i < play_services.size(); i++) {
            if (current_play_service != null && current_play_service.equals(play_services.get(i))) {
                selectIndex = i;
                singlePicker.get().setSelectOptions(selectIndex);
            }
        }
        if (singlePicker.get() != null) {
            singlePicker.get().show();
        }
    }


}
