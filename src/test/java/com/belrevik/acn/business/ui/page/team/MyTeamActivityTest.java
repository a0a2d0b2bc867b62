/*
 * Opens the team screen for a leader and reads its list: a board row of team totals, then one row
 * per member. The hint icon on the board opens a rules dialog. Tapping a member starts that
 * member's detail screen with their user id. The tall screen lets all three rows be laid out at
 * once.
 */
package com.belrevik.acn.business.ui.page.team;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My team: the leader's team board, a row per member, the board's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MyTeamActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTeamTotalsAndEachMemberAndExplainsTheBoard() throws Exception {
        // Which account signs in decides whose team is loaded.
        signIn("13800000001");   // the personal leader MineFrg gives 我的团队
        MyTeamActivity act = Robolectric.buildActivity(MyTeamActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTeamActivity.class)).setup().get();
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // Three rows: the board and two members.
        idleUntil(() -> list.getChildCount() == 3);

        View board = list.getChildAt(0);
        // Board amounts use thousands separators and two decimals.
        assertEquals("550,000.00", text(board, R.id.tv_target_value));
        assertEquals("117,400.00", text(board, R.id.tv_sign_money_value));
        assertEquals("44,740.00", text(board, R.id.tv_return_money_value));
        assertEquals("319.40", text(board, R.id.tv_team_reward_value));
        View member = list.getChildAt(1);
        assertEquals("刘洋", text(member, R.id.tv_member_name));
        assertEquals("150,000.00", text(member, R.id.tv_season_target_value));
        assertEquals("697.00", text(member, R.id.tv_backpoint_value));
        assertEquals("周琳", text(list.getChildAt(2), R.id.tv_member_name));
        // Only the last member row hides its bottom divider.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.member_bottom_divider).getVisibility());

        board.findViewById(R.id.img_team_reward_hint).performClick();
        // The most recent dialog is the one the hint opened; it is dismissed so the tap below is
        // not covered.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("团队看板说明", ((TextView) rules.findViewById(R.id.sheet_title)).getText().toString());
        rules.dismiss();

        // The first member row carries user id "10007", sent as a string extra.
        member.performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(MemberDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10007", detail.getStringExtra("userId"));
    }
}
