/*
 * Opens the put-plan screen with a minimal order and taps the first plan row's time field. It then
 * finds the week-start sheet among the activity's fragments. The picker's three cascading wheels
 * (year, month, day labels) are flattened into dates. The test checks these are 53 consecutive
 * Saturdays, that the preselected date is the third one, and that it falls within the next seven
 * days. Cancelling the sheet must leave the row's start text empty.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The week start sheet a put plan row opens. Its wheels hold 53 Saturdays a week apart, two
 * of them before the coming Saturday, which is the one offered.
 */
@RunWith(RobolectricTestRunner.class)
public class WeekStartDateSheetTest {

    /**
     * Drops the single last character of a wheel label and parses the digits before it. A label of
     * "12" followed by one suffix character gives 12.
     */
    private static int number(String label) {
        return Integer.parseInt(label.substring(0, label.length() - 1));
    }

    @Test
    public void theComingSaturdayIsOfferedAmongWholeWeeks() throws Exception {
        signIn("13800000001");
        // Only the sign amount is set. The screen reads the whole request from the "data" extra as
        // JSON.
        CreateOrderPar par = new CreateOrderPar();
        par.setSignAmount(new BigDecimal("3600"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPutpackageAct.class)
                .putExtra("data", new Gson().toJson(par));
        OrderPutpackageAct act = Robolectric.buildActivity(OrderPutpackageAct.class, intent).setup().get();
        RecyclerView rows = act.findViewById(R.id.planRv);
        // Idling lets the plan list bind its first row before the click. The second idle lets the
        // sheet fragment attach.
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(0).findViewById(R.id.itemTimeSelectLl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by its type. If the click did not show it, sheet stays null and the
        // next line throws.
        WeekStartDateSheet sheet = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof WeekStartDateSheet) sheet = (WeekStartDateSheet) f;
        }
        WeekStartDatePickerView picker = sheet.getView().findViewById(R.id.date_picker);

        List<LocalDate> dates = new ArrayList<>();
        // The options are nested: years, then the months of each year, then the days of each
        // month. Indexes y and m pair each month list with its year.
        for (int y = 0; y < picker.getOptionsOne().size(); y++) {
            for (int m = 0; m < picker.getOptionsTwo().get(y).size(); m++) {
                for (String d : picker.getOptionsThree().get(y).get(m)) {
                    dates.add(LocalDate.of(number(picker.getOptionsOne().get(y)),
                            number(picker.getOptionsTwo().get(y).get(m)), number(d)));
                }
            }
        }
        assertEquals(53, dates.size());
        // Each date must equal the first plus i weeks, which keeps the spacing exact across month
        // and year boundaries.
        for (int i = 0; i < dates.size(); i++) {
            assertEquals(DayOfWeek.SATURDAY, dates.get(i).getDayOfWeek());
            assertEquals(dates.get(0).plusWeeks(i), dates.get(i));
        }
        LocalDate today = LocalDate.now();
        // The selected date is a java.util.Date. It is converted in the system zone so it compares
        // with LocalDate.now.
        LocalDate offered = Instant.ofEpochMilli(picker.getSelectedDate().getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
        // Index 2 means two earlier Saturdays come before the offered one. The range [today,
        // today+7) means a Saturday today is itself offered, and a Wednesday today gives the date
        // three days ahead.
        assertEquals(dates.get(2), offered);
        assertTrue(!offered.isBefore(today) && offered.isBefore(today.plusDays(7)));
        assertEquals("周六", ((TextView) picker.findViewById(R.id.current_day_of_week)).getText().toString());

        // Cancel must write nothing back to the row.
        sheet.getView().findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) rows.getChildAt(0).findViewById(R.id.itemStartTv)).getText().toString());
    }
}
