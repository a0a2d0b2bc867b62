/*
 * Robolectric tests of the mine tab hosted by MainAct, each signing in through the HomeFrgTest
 * helpers, switching to the tab and polling with idleUntil until the account's data has loaded.
 * They check the profile and wallet figures, the government main and sub cards, how withdrawal
 * depends on balance, real name and bank card, the invitation share, the project counters, the
 * point-coin link, the service call, the role-dependent function menu and the reward explanation
 * dialog. Web pages are started from the application context, so those tests read the next intent
 * from the application's shadow and compare its URL through webUrl. Native screens are read from
 * the activity's shadow.
 */
package com.belrevik.acn.business.ui.page;

import static com.belrevik.acn.business.ui.page.HomeFrgTest.open;
import static com.belrevik.acn.business.ui.page.HomeFrgTest.openGov;
import static com.belrevik.acn.business.ui.page.HomeFrgTest.text;
import static com.belrevik.acn.business.ui.page.HomeFrgTest.webUrl;
import static com.belrevik.im.TestIMApplication.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.dlgs.InstructionDialog;
import com.belrevik.acn.business.ui.page.gov.AccountPerformanceActivity;
import com.belrevik.acn.business.ui.page.gov.MainAccountTeamActivity;
import com.belrevik.acn.business.ui.page.others.PointCurrencyAct;
import com.belrevik.acn.business.ui.page.others.SettingAct;
import com.belrevik.acn.business.ui.page.project.MyProjectAct;
import com.belrevik.acn.business.ui.page.team.MemberDetailActivity;
import com.belrevik.acn.business.ui.page.team.MyTeamActivity;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The mine tab as MainAct hosts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineFrgTest {
    /**
     * Set before each test; used to read activities started from the application context, to
     * install package entries and to grant permissions.
     */
    private Application app;

    /**
     * Runs before every test and stores false under "loginfrt" in the private "acn" preferences,
     * so each test starts with that flag in the same state.
     */
    @Before
    public void guideSeen() {
        app = RuntimeEnvironment.getApplication();
        // apply() updates the in-memory preferences at once and writes to disk later, so the
        // activities opened afterwards in the test already see false.
        app.getSharedPreferences("acn", Context.MODE_PRIVATE).edit().putBoolean("loginfrt", false).apply();
    }

    @Test
    public void profileAndWalletCardShowTheAccount() throws Exception {
        // mineTab returns only once the account name is on screen, so the wallet and profile text
        // below has already been filled from the loaded account.
        MainAct main = mineTab(open("13800000001"), "张晓明");
        assertEquals("银牌合伙人", text(main, R.id.tv_user_type));
        assertEquals("340.00", text(main, R.id.userAmountTv));
        assertEquals("300.00", text(main, R.id.expectedTv));
        // For this account the three figures line up as 340.00 + 300.00 = 640.00.
        assertEquals("640.00", text(main, R.id.rewardsTv));
        assertEquals("剩余1邀请名额", text(main, R.id.tv_inv_hint));
        // An ordinary account keeps the government card hidden.
        assertEquals(View.GONE, main.findViewById(R.id.csl_gov_user_card).getVisibility());
    }

    @Test
    public void governmentAccountsShowTheMainOrSubCard() {
        // Government accounts don't fill tv_user_name, because the normal card is gone, so this
        // test waits on the government name instead of using mineTab.
        MainAct main = openGov("gov001");
        mine(main);
        idleUntil(() -> "杭州市政务主账号".equals(text(main, R.id.tv_gov_user_name)));
        assertEquals("企业主账号", text(main, R.id.tv_gov_user_type));
        assertEquals(View.VISIBLE, main.findViewById(R.id.csl_gov_user_card).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.csl_normal_user_card).getVisibility());
        // The personal reward block is hidden for the government main account.
        assertEquals(View.GONE, main.findViewById(R.id.lin_mine_self_reward).getVisibility());

        // A second government account should show the sub-account label on the same card.
        MainAct sub = openGov("gov002");
        mine(sub);
        idleUntil(() -> "西湖区外勤子账号".equals(text(sub, R.id.tv_gov_user_name)));
        assertEquals("企业子账号", text(sub, R.id.tv_gov_user_type));
    }

    @Test
    public void withdrawOpensTheWithdrawPage() throws Exception {
        MainAct main = mineTab(open("13800000001"), "张晓明");
        MineFrg mine = fragment(main);
        // Waits until the fragment has loaded the bank card list; a click before that would be
        // judged without cards, and the account page under withDraw would open instead (see the
        // next test).
        idleUntil(() -> !mine.getMBankList().isEmpty());
        main.findViewById(R.id.withdrawalBtn).performClick();
        // The withdraw URL carries the current session token from PreferenceHelper as its only
        // query parameter.
        assertEquals("https://web.example/acn/#/ACN/withDraw?token=" + PreferenceHelper.getInstance().getToken(),
                webUrl(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void withdrawNeedsBalanceRealNameAndBankCard() throws Exception {
        // Three accounts each lack one requirement: no balance, no real-name data, or no bank
        // card.
        MainAct noBalance = mineTab(open("13800000003"), "王强");
        noBalance.findViewById(R.id.withdrawalBtn).performClick();
        // With no balance only a toast appears, and no activity is queued.
        assertEquals("没有余额，无法提现~", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        MainAct noRealName = mineTab(open("13800000021"), "赵敏");
        noRealName.findViewById(R.id.withdrawalBtn).performClick();
        // Without real-name data, a dialog titled for completing the real name appears; its submit
        // button opens the verification page.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("完善实名信息", text(dialog.getWindow().getDecorView(), R.id.titleTv));
        dialog.findViewById(R.id.submitBtn).performClick();
        assertEquals("https://web.example/acn/#/ACN/teamManage/verified?token=" + PreferenceHelper.getInstance().getToken(),
                webUrl(shadowOf(app).getNextStartedActivity()));

        // For the account without a bank card, the click leads to the account page under withDraw
        // rather than the withdraw page itself.
        MainAct noCard = mineTab(open("13800000022"), "孙磊");
        noCard.findViewById(R.id.withdrawalBtn).performClick();
        assertEquals("https://web.example/acn/#/ACN/withDraw/account?token=" + PreferenceHelper.getInstance().getToken(),
                webUrl(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void inviteSharesTheInvitationCodeAsAMiniProgramCard() throws Exception {
        // WeChat is installed (the SDK checks its package signature), so the SDK hands the card on
        // to its entry activity
        PackageInfo weChat = new PackageInfo();
        // Registers a package entry with WeChat's package name and signing certificate, so the
        // SDK's installed-and-signed check passes inside Robolectric.
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(WECHAT_SIGNATURE)};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);

        MainAct main = mineTab(open("13800000001"), "张晓明");
        // The button is clicked again on each poll until an intent is queued, because a click
        // before the invitation data has loaded may start nothing; peek leaves the intent queued
        // for the read that follows.
        idleUntil(() -> {
            main.findViewById(R.id.btn_inv).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        assertEquals(2, share.getIntExtra("_wxapi_command_type", 0));   // SendMessageToWX
        // The invitation code is passed to the mini program as an invitationCode query parameter
        // on its page path.
        assertEquals("/pages/auth/index?invitationCode=ZXM8Q2", share.getStringExtra("_wxminiprogram_path"));
        assertEquals("恭喜您获得了拼媒的注册资格。点击确认", share.getStringExtra("_wxobject_title"));
    }

    @Test
    public void projectCountersLeadToMyProjects() throws Exception {
        MainAct main = mineTab(open("13800000001"), "张晓明");
        // The total counter (3) equals doing (2) plus complete (1) for this account; the wait keys
        // on the total because all three arrive together.
        idleUntil(() -> "3".equals(text(main, R.id.img_all_count)));
        assertEquals("2", text(main, R.id.img_doing_count));
        assertEquals("1", text(main, R.id.img_complete_count));
        // The completed counter opens MyProjectAct with index 1, which the page receives as its
        // initial index.
        main.findViewById(R.id.img_complete).performClick();
        Intent projects = shadowOf(main).getNextStartedActivity();
        assertEquals(MyProjectAct.class.getName(), projects.getComponent().getClassName());
        assertEquals(1, projects.getIntExtra("index", -1));
    }

    @Test
    public void pointCoinBalanceLeadsToTheLedger() throws Exception {
        MainAct main = mineTab(open("13800000001"), "张晓明");
        // Read before the click, so the label can be compared with the extra handed to the ledger.
        String shown = text(main, R.id.minePointTv);
        main.findViewById(R.id.minePointTv).performClick();
        Intent ledger = shadowOf(main).getNextStartedActivity();
        assertEquals(PointCurrencyAct.class.getName(), ledger.getComponent().getClassName());
        // The label is the 点位币： prefix followed by the bare number, and only that number is passed
        // on as pointNo.
        assertEquals(shown, "点位币：" + ledger.getStringExtra("pointNo"));
        // Only a lower bound is checked, and the parse also proves the extra is a plain integer.
        assertTrue(Integer.parseInt(ledger.getStringExtra("pointNo")) >= 130);
    }

    @Test
    public void customerServiceIsCalled() throws Exception {
        // Granted before the tab opens, so the tap starts ACTION_CALL directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        MainAct main = mineTab(open("13800000001"), "张晓明");
        main.findViewById(R.id.serviceIv).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-820-1234", call.getDataString());
    }

    @Test
    public void functionMenuOpensTeamPricesCollegeAndSettings() throws Exception {
        MainAct main = mineTab(open("13800000001"), "张晓明");
        // functions reads only rows the RecyclerView has laid out, so the test waits until all
        // four are attached.
        idleUntil(() -> functions(main).size() == 4);
        assertEquals(List.of("我的团队", "上刊价格", "信息中心", "设置"), functions(main));
        // Read once; the published-price URL must carry this same token.
        String token = PreferenceHelper.getInstance().getToken();

        function(main, 0).performClick();
        assertEquals(MyTeamActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        function(main, 1).performClick();
        assertEquals("https://web.example/acn/#/ACN/mine/publishedPrice?token=" + token, webUrl(shadowOf(app).getNextStartedActivity()));
        function(main, 2).performClick();
        // The college URL carries no token for this account.
        assertEquals("https://web.example/acn/#/ACN/college", webUrl(shadowOf(app).getNextStartedActivity()));
        function(main, 3).performClick();
        assertEquals(SettingAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void functionMenuFollowsTheRole() throws Exception {
        // A leaf account gets only three rows; the team entry is left out.
        MainAct leaf = mineTab(open("13800000003"), "王强");
        idleUntil(() -> functions(leaf).size() == 3);
        assertEquals(List.of("上刊价格", "信息中心", "设置"), functions(leaf));

        MainAct enterprise = mineTab(open("13800000002"), "李娜");
        idleUntil(() -> functions(enterprise).size() == 4);
        // For an enterprise account the first row becomes 我的业绩 and opens the member detail page
        // for the user's own id.
        assertEquals("我的业绩", functions(enterprise).get(0));
        function(enterprise, 0).performClick();
        Intent performance = shadowOf(enterprise).getNextStartedActivity();
        assertEquals(MemberDetailActivity.class.getName(), performance.getComponent().getClassName());
        assertEquals("10002", performance.getStringExtra("userId"));

        MainAct main = openGov("gov001");
        mine(main);
        // The government main account keeps the team row, but it opens MainAccountTeamActivity,
        // and its college link adds company=1.
        idleUntil(() -> functions(main).size() == 4);
        assertEquals("我的团队", functions(main).get(0));
        function(main, 0).performClick();
        assertEquals(MainAccountTeamActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        function(main, 2).performClick();
        assertEquals("https://web.example/acn/#/ACN/college?company=1", webUrl(shadowOf(app).getNextStartedActivity()));

        MainAct sub = openGov("gov002");
        mine(sub);
        // The government sub account gets 我的业绩 in first place, opening AccountPerformanceActivity.
        idleUntil(() -> functions(sub).size() == 4);
        assertEquals("我的业绩", functions(sub).get(0));
        function(sub, 0).performClick();
        assertEquals(AccountPerformanceActivity.class.getName(), shadowOf(sub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rewardHintExplainsTheRewards() throws Exception {
        MainAct main = mineTab(open("13800000001"), "张晓明");
        // The hint icon opens an InstructionDialog with three explanation entries; the second
        // entry's text describes expected rewards.
        main.findViewById(R.id.img_my_reward_hint).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InstructionDialog);
        assertTrue(dialog.isShowing());
        assertEquals("我的奖励说明", text(dialog.getWindow().getDecorView(), R.id.sheet_title));
        ViewGroup items = dialog.findViewById(R.id.lin_scroll_content);
        assertEquals(3, items.getChildCount());
        assertEquals("累计奖励", text(items.getChildAt(0), R.id.tv_instruction_subtitle));
        assertEquals("已签约但尚未回款的合同预计可获得的奖励。", text(items.getChildAt(1), R.id.tv_instruction_subcontent));
    }

    /** Taps the mine tab and waits for the account's name on it. */
    private static MainAct mineTab(MainAct main, String name) {
        // Switches to the tab, then polls until tv_user_name shows the given name, proving this
        // account's profile has loaded.
        mine(main);
        idleUntil(() -> name.equals(text(main, R.id.tv_user_name)));
        assertEquals(name, text(main, R.id.tv_user_name));
        return main;
    }

    private static void mine(MainAct main) {
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation);
        // Clicks the third child of the bottom navigation bar, then waits for MineFrg to be
        // visible before any view lookups.
        tabs.getChildAt(2).performClick();
        idleUntil(() -> fragment(main).isVisible());
    }

    private static MineFrg fragment(MainAct main) {
        // Returns the first MineFrg among the activity's fragments; an AssertionError fails the
        // test if none has been added.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFrg) return (MineFrg) f;
        }
        throw new AssertionError("no MineFrg");
    }

    private static List<String> functions(MainAct main) {
        // Collects the function names of the attached rows in screen order; rows not laid out are
        // not counted.
        RecyclerView list = main.findViewById(R.id.recy_function);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_function_name)).getText().toString());
        }
        return names;
    }

    private static View function(MainAct main, int position) {
        // Position is a child index among laid-out rows, not an adapter position.
        return ((RecyclerView) main.findViewById(R.id.recy_function)).getChildAt(position);
    }

    /** The signing certificate of WeChat's package, as the WeChat SDK checks it. */
    private static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
}
