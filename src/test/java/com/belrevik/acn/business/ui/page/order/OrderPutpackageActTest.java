/*
 * Robolectric tests of the custom put-package screen. The first test drives a whole order: it
 * picks a spec for the first plan row through the spec list activity and replays the result, takes
 * a start week from the bottom sheet, types weeks, points and gift points, checks the discount
 * figures, then checks the order saved through CommApi. The other three open the screen through
 * openFor and exercise its dialogs: prepay percentage against sign amount, balance pay time, and
 * broadcast service with its explanation. settle advances the main looper clock so that delayed
 * work runs before each check.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.await;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * A custom put plan built row by row (spec from the spec sheet, start from the week start sheet),
 * priced on the screen and ordered; and the choices of its dialogs: prepay ratio, balance
 * pay time, broadcast service with its explanation.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPutpackageActTest {

    /**
     * Advances the main looper's clock by two seconds, so that posted and delayed work such as
     * list loading and price recalculation has run before assertions.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Returns the productNameTv of the first attached row whose text equals the label exactly, and
     * fails the test if none does.
     */
    private static TextView textIn(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.productNameTv);
            if (name.getText().toString().equals(text)) return name;
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Collects the root and each descendant of the type, depth-first in child order, so index 0 is
     * the first match in layout order.
     */
    private static <T extends View> List<T> viewsIn(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(viewsIn(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** Turns the latest picker's first wheel to the item and confirms. */
    private static void pickOption(int item) {
        // The picker is taken as the most recently shown dialog, so this must be called right
        // after the click that opens it.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        viewsIn(picker, WheelView.class).get(0).setCurrentItem(item);
        // Clicks every TextView in the picker whose text is the confirm label, not only the first.
        for (TextView t : viewsIn(picker, TextView.class)) {
            if ("确定".contentEquals(t.getText())) t.performClick();
        }
        // Runs the work the confirm posts, so the screen's fields are updated by the time the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** OrderPutpackageAct as the customer info screen opens it, signed under the customer's own name. */
    private static OrderPutpackageAct openFor(String signAmount) {
        // The sign name equals the customer name, which is the case the dialog tests below cover.
        CreateOrderPar par = new CreateOrderPar();
        par.setCustomerName("杭州某某科技有限公司");
        par.setSignName("杭州某某科技有限公司");
        par.setSignAmount(new BigDecimal(signAmount));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPutpackageAct.class)
                .putExtra("data", new Gson().toJson(par));
        return Robolectric.buildActivity(OrderPutpackageAct.class, intent).setup().get();
    }

    @Test
    public void aPlanIsPricedAndOrdered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("13800000001");
        CreateOrderPar par = new CreateOrderPar();
        par.setCustomerName("杭州某某科技有限公司");
        par.setSignName("杭州拼媒广告有限公司");
        par.setSignAmount(new BigDecimal("3600"));
        par.setExistQccFlag(true);
        Intent intent = new Intent(app, OrderPutpackageAct.class)
                .putExtra("data", new Gson().toJson(par)).putExtra("usableCoin", 20);
        OrderPutpackageAct act = Robolectric.buildActivity(OrderPutpackageAct.class, intent).setup().get();
        RecyclerView rows = act.findViewById(R.id.planRv);
        // The screen loads after setup, so the clock is advanced before the first row is used.
        settle();

        rows.getChildAt(0).findViewById(R.id.selectCustomLl).performClick();
        // The spec list is started for a result, so its intent comes from the for-result queue and
        // is replayed into a real DialogSelectAct.
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        DialogSelectAct specs = Robolectric.buildActivity(DialogSelectAct.class, pick).setup().get();
        RecyclerView specList = specs.findViewById(R.id.productRv);
        // Four spec rows are expected; the click goes to the row view that holds the name, not to
        // the name text itself.
        idleUntil(() -> specList.getChildCount() == 4);
        ((View) textIn(specList, "15秒300次").getParent()).performClick();
        ShadowActivity picked = shadowOf(specs);
        // Robolectric does not pass results between activities by itself, so the spec list's
        // result code and intent are delivered back by hand.
        shadowOf(act).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        settle();

        rows.getChildAt(0).findViewById(R.id.itemTimeSelectLl).performClick();
        settle();
        WeekStartDateSheet sheet = null;
        // The start sheet is a fragment found by type among those the activity's fragment manager
        // holds; if there are several, the last one wins.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof WeekStartDateSheet) sheet = (WeekStartDateSheet) f;
        }
        assertNotNull(sheet);
        // The sheet is confirmed with its default choice; later the test checks only that the end
        // is 27 days after whichever start was saved.
        sheet.getView().findViewById(R.id.submit).performClick();
        settle();

        View row = rows.getChildAt(0);
        ((EditText) row.findViewById(R.id.inputCycleEt)).setText("4");
        ((EditText) row.findViewById(R.id.pointInputEt)).setText("10");
        ((EditText) act.findViewById(R.id.packageInputEt)).setText("5");
        // Text changes trigger the price recalculation, and settling lets it finish before the
        // figures are read.
        settle();
        // 100 a point a week x 4 weeks x 10 points = 4000; with 5 gift points at 100: 4500
        assertEquals("9.00", ((TextView) act.findViewById(R.id.cashTv)).getText().toString());
        assertEquals("8.00", ((TextView) act.findViewById(R.id.comprehensiveTv)).getText().toString());

        // Earlier started activities, such as the spec list, are cleared so that the next one can
        // only come from the solution button.
        shadowOf(act).clearNextStartedActivities();
        act.findViewById(R.id.gSolutionBtn).performClick();
        // Ordering is asynchronous, so the test idles until the preview is started.
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent preview = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderPlanPreviewAct.class.getName(), preview.getComponent().getClassName());
        CreateOrderPar sent = new Gson().fromJson(preview.getStringExtra("plan"), CreateOrderPar.class);
        OrderDetailEntity stored = await(CommApi.instance().orderDetail(sent.getOrderId()));
        assertEquals("待提交合同", stored.getOrderStatus());
        assertEquals(5, stored.getPresentedPoint().intValue());
        OrderDetailEntity.PutPlansBean plan = stored.getPutPlans().get(0);
        assertEquals(10, plan.getPurchasePoint());
        LocalDate start = LocalDate.parse(plan.getStartTime());
        // Four weeks from the start: the last day is the start plus 4 × 7 − 1 = 27 days.
        assertEquals(start.plusDays(27).toString(), plan.getEndTime());
    }

    @Test
    public void aLargeSigningInTheCustomersNameMayPrepayLess() throws Exception {
        signIn("13800000001");
        // A sign amount of 40000 allows the percentage picker and 30000 does not, as the checks
        // below show, so the limit lies between them.
        OrderPutpackageAct act = openFor("40000");
        TextView percent = act.findViewById(R.id.percentTv);
        assertEquals("100%", percent.getText().toString());

        act.findViewById(R.id.selectPercentLl).performClick();
        // The first wheel holds seven choices, and item 5 is the one that gives 50%.
        assertEquals(7, viewsIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class).get(0).getItemsCount());
        pickOption(5);
        assertEquals("50%", percent.getText().toString());
        // A prepay below 100% brings up the balance pay time block.
        assertEquals(View.VISIBLE, act.findViewById(R.id.payTime_block).getVisibility());

        ((EditText) act.findViewById(R.id.signAmountEt)).setText("30000");
        // Lowering the amount to 30000 disables the picker, resets the percentage to 100% and
        // hides the pay time block again, all from the text change and with no looper idle.
        assertFalse(act.findViewById(R.id.selectPercentLl).isEnabled());
        assertEquals("100%", percent.getText().toString());
        assertEquals(View.GONE, act.findViewById(R.id.payTime_block).getVisibility());
    }

    @Test
    public void theBalancePayTimeIsChosenAndKept() throws Exception {
        signIn("13800000001");
        OrderPutpackageAct act = openFor("40000");
        // The pay time block appears only after a prepay under 100%, so 50% is chosen first.
        act.findViewById(R.id.selectPercentLl).performClick();
        pickOption(5);

        act.findViewById(R.id.payTime_block).performClick();
        Dialog payTime = ShadowDialog.getLatestDialog();
        payTime.findViewById(R.id.tv_60).performClick();
        // Choosing an option closes the dialog at once and writes the choice to payTimeTv.
        assertFalse(payTime.isShowing());
        assertEquals("60天内", ((TextView) act.findViewById(R.id.payTimeTv)).getText().toString());

        // Reopening gives a new dialog whose checkboxes reflect the stored 60-day choice and not
        // the 30-day one.
        act.findViewById(R.id.payTime_block).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(((CheckBox) again.findViewById(R.id.cb_60)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_30)).isChecked());
    }

    @Test
    public void theBroadcastServiceIsChosenWithItsExplanation() throws Exception {
        signIn("13800000001");
        OrderPutpackageAct act = openFor("3600");

        act.findViewById(R.id.selectServiceLl).performClick();
        Dialog service = ShadowDialog.getLatestDialog();
        // Not-needed is the checked default when the service dialog first opens.
        assertTrue(((CheckBox) service.findViewById(R.id.cb_notneed)).isChecked());
        service.findViewById(R.id.tv_need).performClick();
        // The service text is updated by posted work, so the looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isShowing());
        assertEquals("需要", ((TextView) act.findViewById(R.id.serviceTv)).getText().toString());

        act.findViewById(R.id.img_service_hint).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("刊播服务说明", ((TextView) hint.findViewById(R.id.sheet_title)).getText().toString());
        ViewGroup items = hint.findViewById(R.id.lin_scroll_content);
        // The explanation holds four children, and the checks read the second, at index 1.
        assertEquals(4, items.getChildCount());
        assertEquals("上刊", ((TextView) items.getChildAt(1).findViewById(R.id.tv_instruction_subtitle)).getText().toString());
        assertEquals("广告在投放开始日前完成上刊，并提供上刊照片。",
                ((TextView) items.getChildAt(1).findViewById(R.id.tv_instruction_subcontent)).getText().toString());
    }
}
