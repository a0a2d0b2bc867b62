/*
 * Drives MainAct's home tab for several accounts and checks the performance block, the notice and
 * opportunity cards, the to-do rows and the quick tiles against what the server returns. An
 * account gets in either through signIn with a phone or through the government login screen
 * (openGov); MainAct is then built by Robolectric. Some tests change server state through CommApi,
 * for example by reading an opportunity or sending a contract, and then pull to refresh. Each
 * check of a started screen pops the next started Intent from a shadow activity or application, so
 * it consumes that Intent.
 */
package com.belrevik.acn.business.ui.page;

import static com.belrevik.im.TestIMApplication.await;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.page.cases.CasesListAct;
import com.belrevik.acn.business.ui.page.commercial.CommercialDetailAct;
import com.belrevik.acn.business.ui.page.commercial.CommercialListAct;
import com.belrevik.acn.business.ui.page.order.NewOfferOrderActivity;
import com.belrevik.acn.business.ui.page.order.NewOrderActivity;
import com.belrevik.acn.business.ui.page.order.OrderConfirmationAct;
import com.belrevik.acn.business.ui.page.order.OrderPutpackageAct;
import com.belrevik.acn.business.ui.page.order.OrderStandardContractAct;
import com.belrevik.acn.business.ui.page.order.OrderStandardPreviewAct;
import com.belrevik.weblibrary.activity.GovernmentLoginActivity;
import com.belrevik.weblibrary.activity.WebActivity;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.bean.MessagePar;
import com.evsalor.propertycrm.rebulidcommonutils.entity.CoinBillEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.MessageEntity;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.evsalor.propertycrm.rebulidcommonutils.util.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Date;

/** The home tab as MainAct hosts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFrgTest {
    private Application app;

    @Before
    public void guideSeen() {
        app = RuntimeEnvironment.getApplication();
        // Without this flag set to false, MainAct starts the guide screen and finishes instead of
        // showing the home tab, as MainActTest shows.
        app.getSharedPreferences("acn", Context.MODE_PRIVATE).edit().putBoolean("loginfrt", false).apply();
    }

    @Test
    public void dashboardShowsTodosAndTheTeamBlockAndRefreshesOnPull() throws Exception {
        MainAct main = open("13800000001");
        View card = main.findViewById(R.id.homeCommercialView);
        // Waits for both the opportunity card and the to-do list. rows() returns -1 until the
        // adapter's two items are both laid out as children.
        idleUntil(() -> "绿茶餐厅".equals(text(card, R.id.discoveryAreaName)) && rows(main) == 2);

        // label() and value() read the description and content TextViews inside a compound view.
        assertEquals("个人本季目标", label(main, R.id.achievementOne));
        assertEquals("30万", value(main, R.id.achievementOne));
        assertEquals("6.88万", value(main, R.id.achievementTwo));
        assertEquals("1.28万", value(main, R.id.achievementThree));
        RecyclerView todos = main.findViewById(R.id.operationRv);
        assertEquals("待提交合同", text(todos.getChildAt(0), R.id.itemTitleTv));
        assertEquals("待付款", text(todos.getChildAt(1), R.id.itemTitleTv));

        View team = main.findViewById(R.id.teamPartnerContainer);
        // The team block starts hidden; the arrow click shows it at once, so no wait is needed
        // before the next check.
        assertEquals(View.GONE, team.getVisibility());
        main.findViewById(R.id.arrowDown).performClick();
        assertEquals(View.VISIBLE, team.getVisibility());
        assertEquals("团队本季目标", label(main, R.id.achievementFour));

        // another device reads one opportunity; a pull reloads the page: 2 to-dos + 2 unread + 1 notice
        await(CommApi.instance().commercialDtail(401));
        pull(main);
        idleUntil(() -> "小鹏汽车体验店".equals(text(card, R.id.discoveryAreaName)));
        // The card's count falls from 3 to 2, and the to-do total becomes 5, the sum given in the
        // comment above.
        assertEquals("2", text(card, R.id.itemNo));
        assertEquals("5", text(main, R.id.toDoNumTv));
    }

    @Test
    public void performanceBlockFollowsTheUserCategory() throws Exception {
        MainAct enterprise = open("13800000002");
        idleUntil(() -> "企业本季目标".equals(label(enterprise, R.id.achievementOne)));
        assertEquals("80万", value(enterprise, R.id.achievementOne));
        assertEquals("企业签约金额", label(enterprise, R.id.achievementTwo));
        // For the enterprise account the arrow is gone, so no team block can be opened.
        assertEquals(View.GONE, enterprise.findViewById(R.id.arrowDown).getVisibility());

        MainAct gov = openGov("gov001");
        // A government account gets its own data block; the wait ends when that block is visible,
        // and the older block must then be hidden.
        idleUntil(() -> gov.findViewById(R.id.lin_gov_datablock).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, gov.findViewById(R.id.lin_old_datablock).getVisibility());
        assertEquals("累计签约金额", label(gov, R.id.gov_achievementOne));
        assertEquals("2.38万", value(gov, R.id.gov_achievementOne));
        assertEquals("1", value(gov, R.id.gov_achievementTwo));
        assertEquals("1", value(gov, R.id.gov_achievementThree));
        assertEquals("2.38万", value(gov, R.id.gov_achievementFour));
        gov.findViewById(R.id.gov_arrowDown).performClick();
        assertEquals(View.VISIBLE, gov.findViewById(R.id.gov_teamPartnerContainer).getVisibility());
    }

    @Test
    public void dailySignInIsOnceAUserADay() throws Exception {
        // Dates use the same yyyy-MM-dd form as the day keys below, so yesterday's key differs
        // from today's only in the date part.
        String today = DateUtil.getFormatDateTime(new Date(), "yyyy-MM-dd");
        String yesterday = DateUtil.getFormatDateTime(new Date(System.currentTimeMillis() - 24L * 3600 * 1000), "yyyy-MM-dd");

        // signed in today on this device: no sign-in request
        signIn("13800000003");
        // The flag is stored before MainAct opens, so the home tab finds it on its first load.
        PreferenceHelper.getInstance().putCurrentDayEnter("10003" + today, true);
        MainAct signed = open(null);
        // Waits until the to-dos have loaded and the total is no longer 0, so a sign-in request,
        // if the home tab made one, would already be made; counting earlier would pass trivially.
        idleUntil(() -> rows(signed) > 0 && !text(signed, R.id.toDoNumTv).equals("0"));
        // signIns() counts the coin bills titled as a daily sign-in; zero means no sign-in request
        // reached the server.
        assertEquals(0, signIns());

        // yesterday's flag and another user's flag of today do not count
        signIn("13800000001");
        PreferenceHelper.getInstance().putCurrentDayEnter("10001" + yesterday, true);
        // Yesterday's flag under this account's prefix, and today's flag under the other prefix,
        // are both stored, yet the home tab still signs this account in.
        open(null);
        // The wait ends when the home tab stores today's flag for this account.
        idleUntil(() -> PreferenceHelper.getInstance().getCurrentDayEnter("10001" + today));
        // Exactly one bill means the sign-in ran once for this account.
        assertEquals(1, signIns());
    }

    @Test
    public void wallpaperBannerFollowsTheCategoryAndWorkCity() throws Exception {
        MainAct partner = open("13800000003");
        // glideModel returns null until Glide has set its request tag; String.valueOf turns null
        // into "null", so the contains check does not throw.
        idleUntil(() -> String.valueOf(glideModel(partner)).contains("/banner/"));
        // The banner file differs by user category and work city.
        assertEquals("https://files.example/acn/file/banner/taizhou-partner.png", glideModel(partner));

        MainAct gov = openGov("gov001");
        idleUntil(() -> String.valueOf(glideModel(gov)).contains("/banner/"));
        assertEquals("https://files.example/acn/file/banner/hangzhou-gov.png", glideModel(gov));
    }

    @Test
    public void orderingWaitsForRealNameOrCompanyVerification() throws Exception {
        MainAct personal = open("13800000003");
        // The click is repeated inside the wait, so an early click made before the account data
        // arrives does not end the test; the first toast ends the loop.
        idleUntil(() -> {
            personal.findViewById(R.id.orderView).performClick();
            return ShadowToast.getTextOfLatestToast() != null;
        });
        assertEquals("请先实名认证~", ShadowToast.getTextOfLatestToast());
        // The toast replaces the order screen: no activity was started.
        assertNull(shadowOf(personal).getNextStartedActivity());

        // Without the reset, the previous toast would satisfy the next wait at once.
        ShadowToast.reset();
        MainAct enterprise = open("13800000021");
        idleUntil(() -> {
            enterprise.findViewById(R.id.orderView).performClick();
            return ShadowToast.getTextOfLatestToast() != null;
        });
        assertEquals("请先完成企业认证~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(enterprise).getNextStartedActivity());

        // a government sub account with its real name orders
        MainAct gov = openGov("gov002");
        // peekNextStartedActivity leaves the Intent in place, so the assertion below can still pop
        // it.
        idleUntil(() -> {
            gov.findViewById(R.id.orderView).performClick();
            return shadowOf(gov).peekNextStartedActivity() != null;
        });
        assertEquals(NewOrderActivity.class.getName(), shadowOf(gov).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void latestNoticeOpensByItsTypeAndIsMarkedRead() throws Exception {
        MainAct main = open("13800000001");
        View notice = main.findViewById(R.id.messageInclude);
        idleUntil(() -> "报价提醒".equals(text(notice, R.id.itemContentTv)));
        assertEquals("去报价", text(notice, R.id.itemOptBtn));
        // The notice card's count shows the unread notices.
        assertEquals("2", text(notice, R.id.itemNo));

        notice.findViewById(R.id.itemOptBtn).performClick();
        // This notice's screen is started through the application, so its Intent is popped from
        // the application's shadow; the later one is started by the activity and popped from it.
        assertEquals(NewOfferOrderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Opening the notice marks it read on the server, so the unread count falls from 2 to 1.
        idleUntil(() -> unreadNotices() == 1);

        pull(main);
        // After the pull, the card shows the next unread notice.
        idleUntil(() -> "新订单提醒".equals(text(notice, R.id.itemContentTv)));
        assertEquals("去下单", text(notice, R.id.itemOptBtn));
        notice.findViewById(R.id.itemOptBtn).performClick();
        assertEquals(NewOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opening this notice too leaves none unread.
        idleUntil(() -> unreadNotices() == 0);
    }

    @Test
    public void verificationAndOtherNoticesOpenTheirPagesUnread() throws Exception {
        MainAct enterprise = open("13800000002");
        View notice = enterprise.findViewById(R.id.messageInclude);
        idleUntil(() -> "企业认证".equals(text(notice, R.id.itemContentTv)));
        assertEquals("去查看", text(notice, R.id.itemOptBtn));
        notice.findViewById(R.id.itemOptBtn).performClick();
        // The enterprise verification notice opens WebActivity on the company verification page,
        // with the current token and backButton=1 in the URL.
        assertEquals("https://res-cloud.example/acn/#/ACN/teamManage/companyVerified?token="
                + PreferenceHelper.getInstance().getToken() + "&backButton=1", webUrl(shadowOf(app).getNextStartedActivity()));

        MainAct personal = open("13800000003");
        View other = personal.findViewById(R.id.messageInclude);
        idleUntil(() -> "平台公告".equals(text(other, R.id.itemContentTv)));
        other.findViewById(R.id.itemOptBtn).performClick();
        assertEquals("https://res-cloud.example/acn/#/ACN/news?token=" + PreferenceHelper.getInstance().getToken(),
                webUrl(shadowOf(app).getNextStartedActivity()));
        // The platform notice opens the news page but is not marked read, so one unread notice
        // remains.
        assertEquals(1, unreadNotices());
    }

    @Test
    public void opportunityCardStepsToTheNextAndOpensDetailsAndMore() throws Exception {
        MainAct main = open("13800000001");
        View card = main.findViewById(R.id.homeCommercialView);
        idleUntil(() -> "绿茶餐厅".equals(text(card, R.id.discoveryAreaName)));
        // The card's second line joins district, type and age with "|".
        assertEquals("西湖区| 新店开业|2天前", text(card, R.id.adsType));
        assertEquals("3", text(card, R.id.itemNo));
        // The to-do total is stored so the next step can check that it falls by exactly one.
        String todo = text(main, R.id.toDoNumTv);

        // The next button skips to the following opportunity: the count goes from 3 to 2 and the
        // total falls by one.
        card.findViewById(R.id.itemNextBtn).performClick();
        idleUntil(() -> "小鹏汽车体验店".equals(text(card, R.id.discoveryAreaName)));
        assertEquals("2", text(card, R.id.itemNo));
        assertEquals(String.valueOf(Integer.parseInt(todo) - 1), text(main, R.id.toDoNumTv));

        card.findViewById(R.id.itemDetailBtn).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(CommercialDetailAct.class.getName(), details.getComponent().getClassName());
        // The detail screen receives all three ids as a JSON array string, not only the id of the
        // opportunity shown.
        assertEquals("[401,402,403]", details.getStringExtra("id"));
        card.findViewById(R.id.moreBusinessTv).performClick();
        assertEquals(CommercialListAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contractAndPaymentTodosOpenTheirOrderScreens() throws Exception {
        MainAct main = open("13800000001");
        RecyclerView todos = main.findViewById(R.id.operationRv);
        idleUntil(() -> rows(main) == 2);

        // getIntExtra below defaults to 0, so a missing id fails as 0 rather than passing.
        todos.getChildAt(1).findViewById(R.id.itemOptBtn).performClick();   // PAYMENT, order 902
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent payment = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderConfirmationAct.class.getName(), payment.getComponent().getClassName());
        assertEquals(902, payment.getIntExtra("id", 0));
        assertFalse(payment.hasExtra("standard"));

        todos.getChildAt(0).findViewById(R.id.itemOptBtn).performClick();   // CONTRACT to submit, order 903
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderStandardPreviewAct.class.getName(), preview.getComponent().getClassName());
        // The plan extra is JSON text; only its orderId field is checked.
        assertTrue(preview.getStringExtra("plan").contains("\"orderId\":903"));

        // the contract was sent: the to-do now forwards it through the contract's view URL
        await(CommApi.instance().customSend(903));
        pull(main);
        // Waits for both a fully laid-out list and the new title, so rows from the previous load
        // do not pass the check.
        idleUntil(() -> rows(main) == 2 && "待转发合同".equals(text(todos.getChildAt(0), R.id.itemTitleTv)));
        todos.getChildAt(0).findViewById(R.id.itemOptBtn).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent contract = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderStandardContractAct.class.getName(), contract.getComponent().getClassName());
        // The contract screen gets the contract's view URL for order 903 together with the order
        // id.
        assertEquals("https://res-cloud.example/acn/#/ACN/contract?orderId=903", contract.getStringExtra("url"));
        assertEquals(903, contract.getIntExtra("id", 0));
    }

    @Test
    public void aPartPaidOrdersDeliverTodoOpensItsPaymentAtOnce() throws Exception {
        MainAct main = open("13800000005");
        RecyclerView todos = main.findViewById(R.id.operationRv);
        idleUntil(() -> rows(main) == 2);

        // This to-do starts the payment screen synchronously, so the Intent is popped without the
        // wait the other to-dos need.
        todos.getChildAt(0).findViewById(R.id.itemOptBtn).performClick();   // DELIVER, order 924: no detail asked first
        Intent payment = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderConfirmationAct.class.getName(), payment.getComponent().getClassName());
        assertEquals(924, payment.getIntExtra("id", 0));
        // Unlike the payment to-do above, this start carries standard=true.
        assertTrue(payment.getBooleanExtra("standard", false));
    }

    @Test
    public void realNameBankCardAndProgrammeTodosLeadToTheirPages() throws Exception {
        MainAct main = open("13800000003");
        RecyclerView todos = main.findViewById(R.id.operationRv);
        idleUntil(() -> rows(main) == 3);
        // The token is read after sign-in, because every expected web URL below embeds it.
        String token = PreferenceHelper.getInstance().getToken();

        assertEquals("实名认证", text(todos.getChildAt(1), R.id.itemTitleTv));
        todos.getChildAt(1).findViewById(R.id.itemOptBtn).performClick();
        assertEquals("https://res-cloud.example/acn/#/ACN/teamManage/verified?token=" + token, webUrl(shadowOf(app).getNextStartedActivity()));

        assertEquals("绑定银行卡", text(todos.getChildAt(2), R.id.itemTitleTv));
        todos.getChildAt(2).findViewById(R.id.itemOptBtn).performClick();
        assertEquals("https://res-cloud.example/acn/#/ACN/withDraw/account?token=" + token, webUrl(shadowOf(app).getNextStartedActivity()));

        // The programme row shows the company name as its content.
        assertEquals("台州海滨置业有限公司", text(todos.getChildAt(0), R.id.itemContentTv));
        todos.getChildAt(0).findViewById(R.id.itemOptBtn).performClick();   // PROGRAMME, order 904
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent programme = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderPutpackageAct.class.getName(), programme.getComponent().getClassName());
        assertTrue(programme.getStringExtra("data").contains("\"orderId\":904"));
        // The data extra is JSON carrying the order id and productType 1; only these two fields
        // are checked.
        assertTrue(programme.getStringExtra("data").contains("\"productType\":1"));
    }

    @Test
    public void quickTilesOpenOrderCasesAndOpportunities() throws Exception {
        MainAct main = open("13800000001");
        // As in the verification test, the tile is clicked again until a screen starts.
        idleUntil(() -> {
            main.findViewById(R.id.orderView).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        assertEquals(NewOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("下单", label(main, R.id.orderView));

        // The case and opportunity tiles start their lists at once, with no wait.
        main.findViewById(R.id.caseView).performClick();
        assertEquals(CasesListAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.businessView).performClick();
        assertEquals(CommercialListAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signs the phone in (when given) and starts the app's main screen as the launcher does. */
    public static MainAct open(String phone) throws Exception {
        // With null, the session already stored is kept; the daily sign-in test uses this after
        // writing its flags.
        if (phone != null) {
            signIn(phone);
        }
        // Built without an Intent, MainAct gets Robolectric's default Intent, not the launcher
        // Intent MainActTest uses.
        return Robolectric.buildActivity(MainAct.class).setup().get();
    }

    /** Logs a government account in through its login screen and starts the screen it opens. */
    public static MainAct openGov(String account) {
        Activity login = Robolectric.buildActivity(GovernmentLoginActivity.class).setup().get();
        ((EditText) login.findViewById(com.belrevik.weblibrary.R.id.et_account)).setText(account);
        ((EditText) login.findViewById(com.belrevik.weblibrary.R.id.et_password)).setText("Gov@2024");
        ((CheckBox) login.findViewById(com.belrevik.weblibrary.R.id.cb_agree)).setChecked(true);
        // Login completes later, so the code idles until the application records a started
        // activity.
        login.findViewById(com.belrevik.weblibrary.R.id.btn_login).performClick();
        Application app = RuntimeEnvironment.getApplication();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The login must lead to MainAct, which is then built with that same Intent so its extras
        // reach the screen.
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainAct.class, next).setup().get();
    }

    private static int signIns() throws Exception {
        int n = 0;
        // Counts bills on page 1 of the coin bill list whose title is the daily sign-in title.
        for (CoinBillEntity.ListBean bill : await(CommApi.instance().coinBills(1)).getList()) {
            if ("每日签到".equals(bill.getTitle())) n++;
        }
        return n;
    }

    /** A pull while the last load still refreshes is ignored: it waits for that load to end. */
    private static void pull(MainAct main) {
        SmartRefreshLayout layout = main.findViewById(R.id.homeSmartLayout);
        idleUntil(() -> layout.getState() == RefreshState.None);
        // autoRefresh starts the reload and returns at once; callers wait for the result
        // themselves.
        layout.autoRefresh();
    }

    private static int unreadNotices() {
        // Status 0 is the filter these tests treat as unread; only the size of the returned page
        // is counted.
        MessagePar unread = new MessagePar();
        unread.setNoticeStatus(0);
        try {
            MessageEntity page = await(CommApi.instance().findNotice(unread));
            return page.getList().size();
        } catch (Exception e) {
            // Failures are rethrown unchecked, so idleUntil lambdas can call this method directly.
            throw new AssertionError(e);
        }
    }

    private static int rows(Activity main) {
        RecyclerView list = main.findViewById(R.id.operationRv);
        // With, for example, 2 items but only 1 child laid out, the result is -1, so waits on a
        // row count need the list both loaded and laid out.
        return list.getAdapter().getItemCount() == list.getChildCount() ? list.getChildCount() : -1;
    }

    /** What Glide was asked to load into the wallpaper. */
    private static Object glideModel(Activity main) {
        ImageView wallpaper = main.findViewById(R.id.home_wallpaper);
        // Glide keeps its request on the view under this tag id; the model is then read by
        // reflection from the request's declared "model" field.
        Object request = wallpaper.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request == null) return null;
        try {
            // getDeclaredField only searches the request's own class, so a missing field surfaces
            // as an AssertionError.
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static String webUrl(Intent intent) {
        // Fails unless the Intent targets WebActivity, then returns its key_url extra.
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("key_url");
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as the Activity overload, but searches a card or compound view, so ids shared between
     * cards resolve inside the given parent.
     */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String value(Activity main, int id) {
        return text(main.findViewById(id), R.id.utils_dutv_content);
    }

    private static String label(Activity main, int id) {
        return text(main.findViewById(id), R.id.utils_dutv_description);
    }
}
