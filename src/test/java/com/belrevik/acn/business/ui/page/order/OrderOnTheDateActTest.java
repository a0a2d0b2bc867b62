/*
 * Robolectric tests for the start-date screen of a standard combo order. open builds the screen
 * from a Gson-serialised CreateOrderPar and a putCycle string, pick writes a date and confirms the
 * picker dialog, and weeks reads back the week rows. Each character of putCycle stands for one
 * week from the start, and only weeks marked '1' appear as rows, as "1011" and "1111" show. The
 * first test submits and checks the saved order through CommApi; the second checks how each start
 * lands on a Saturday and which weeks follow.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.await;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

/** The schedule of a standard combo starts on the Saturday of the chosen week, week by week as the combo books them. */
@RunWith(RobolectricTestRunner.class)
public class OrderOnTheDateActTest {

    /**
     * Format of the dates in each week row; week() builds the expected row text with it.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    /**
     * Each call builds a fresh activity, so tests share no screen state; the screen reads the
     * order from the JSON "data" extra and the weekly pattern from "putCycle".
     */
    private static OrderOnTheDateAct open(String putCycle) {
        CreateOrderPar par = new CreateOrderPar();
        par.setCustomerName("杭州某某科技有限公司");
        par.setSignName("杭州拼媒广告有限公司");
        par.setProductType(0);
        par.setProductComboId(2001);
        par.setPurchasePoint(50);
        par.setSignAmount(new BigDecimal("12800"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderOnTheDateAct.class)
                .putExtra("data", new Gson().toJson(par)).putExtra("putCycle", putCycle);
        return Robolectric.buildActivity(OrderOnTheDateAct.class, intent).setup().get();
    }

    /** Opens the start picker on the day and confirms it. */
    private static void pick(OrderOnTheDateAct act, LocalDate day) {
        ((TextView) act.findViewById(R.id.selectTimeTv)).setText(day.toString());
        // Order matters: the text is set first, then the picker is opened and confirmed unchanged,
        // and the row assertions show that the confirmed start is the day written.
        act.findViewById(R.id.selectCustomLl).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Idling the main looper runs the work posted by the confirm handler, such as the rows'
        // redraw and any toast, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals the label and returns
     * true as soon as one is clicked, or false if none matches, so it clicks at most one view.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Joins the trimmed cycleTimeTv text of each attached row, each followed by '|', so the result
     * compares directly with concatenated week() strings; only rows the RecyclerView has laid out
     * are counted.
     */
    private static String weeks(OrderOnTheDateAct act) {
        RecyclerView rows = act.findViewById(R.id.dateRv);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.append(((TextView) rows.getChildAt(i).findViewById(R.id.cycleTimeTv)).getText().toString().trim()).append('|');
        }
        return shown.toString();
    }

    /**
     * Expected text of one row, from the start to six days later: a start of 2027.01.02 gives
     * "2027.01.02 - 2027.01.08（共1周）|".
     */
    private static String week(LocalDate start) {
        return SHOWN.format(start) + " - " + SHOWN.format(start.plusDays(6)) + "（共1周）|";
    }

    @Test
    public void aComboIsScheduledAndOrdered() throws Exception {
        signIn("13800000001");
        OrderOnTheDateAct act = open("1111");
        // The date is at least a week ahead and then moved to the next Saturday, so it stays in
        // the future whatever today is; picking two days earlier, a Thursday, checks that the
        // screen moves the start on to this Saturday.
        LocalDate saturday = LocalDate.now().plusDays(7).with(TemporalAdjusters.next(DayOfWeek.SATURDAY));
        pick(act, saturday.minusDays(2));

        act.findViewById(R.id.dateNextBtn).performClick();
        // Submitting goes through an asynchronous order call, so the test idles until the preview
        // activity has been started.
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent preview = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderStandardPreviewAct.class.getName(), preview.getComponent().getClassName());
        CreateOrderPar sent = new Gson().fromJson(preview.getStringExtra("plan"), CreateOrderPar.class);
        // The order id forwarded to the preview is looked up through the API, which checks what
        // was saved and not only what was passed on.
        OrderDetailEntity stored = await(CommApi.instance().orderDetail(sent.getOrderId()));
        assertEquals("待提交合同", stored.getOrderStatus());
        // putCycle "1111" books four weeks in a row, so plan index 3 starts three weeks after the
        // Saturday and ends six days after that start.
        assertEquals(4, stored.getPutPlans().size());
        assertEquals(saturday.plusWeeks(3).toString(), stored.getPutPlans().get(3).getStartTime());
        assertEquals(saturday.plusWeeks(3).plusDays(6).toString(), stored.getPutPlans().get(3).getEndTime());
    }

    @Test
    public void aStartMovesToItsWeeksSaturdayAndOnlyBookedWeeksFollow() {
        // "1011" books weeks 0, 2 and 3 and skips week 1, so three rows are expected.
        OrderOnTheDateAct act = open("1011");
        LocalDate monday = LocalDate.now().plusDays(7).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        LocalDate saturday = monday.plusDays(5);

        // A Monday moves five days forward to its Saturday, and picking that Saturday itself gives
        // the same rows. The Sunday after it belongs to the next week, so every row shifts by one
        // week.
        pick(act, monday);
        assertEquals(week(saturday) + week(saturday.plusWeeks(2)) + week(saturday.plusWeeks(3)), weeks(act));
        pick(act, saturday);
        assertEquals(week(saturday) + week(saturday.plusWeeks(2)) + week(saturday.plusWeeks(3)), weeks(act));
        pick(act, saturday.plusDays(1));
        assertEquals(week(saturday.plusWeeks(1)) + week(saturday.plusWeeks(3)) + week(saturday.plusWeeks(4)), weeks(act));

        // Yesterday is refused: a toast is shown, the start field is cleared, and the rows from
        // the last accepted start stay.
        pick(act, LocalDate.now().minusDays(1));
        assertEquals("开始时间必须大于当前时间～", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) act.findViewById(R.id.selectTimeTv)).getText().toString());
        assertEquals(week(saturday.plusWeeks(1)) + week(saturday.plusWeeks(3)) + week(saturday.plusWeeks(4)), weeks(act));
    }
}
