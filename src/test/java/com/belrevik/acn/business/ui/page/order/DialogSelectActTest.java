/*
 * Opens the spec sheet with a row's spec code, waits for its four specs, and checks both the list
 * order and which row is ticked. It then checks that cancel closes the sheet with no result. Each
 * row is folded into its name plus a tick mark, so order and tick are compared in one string.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** The ad spec sheet a put plan row opens, with the row's spec ticked and the recommended one first. */
@RunWith(RobolectricTestRunner.class)
public class DialogSelectActTest {

    @Test
    public void theRowsSpecIsTickedAndCancelPicksNothing() throws Exception {
        signIn("13800000001");
        // The "code" extra carries the spec the calling row already has; the expected string below
        // shows which row that code must tick.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogSelectAct.class)
                .putExtra("code", "dic-advertisement-spec-003");
        DialogSelectAct act = Robolectric.buildActivity(DialogSelectAct.class, intent).setup().get();
        RecyclerView specs = act.findViewById(R.id.productRv);
        // Rows exist only after the list is laid out, so reading is held off until all four are
        // present.
        idleUntil(() -> specs.getChildCount() == 4);

        assertEquals(View.VISIBLE, act.findViewById(R.id.dialogRl).getVisibility());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < specs.getChildCount(); i++) {
            View row = specs.getChildAt(i);
            shown.append(((TextView) row.findViewById(R.id.productNameTv)).getText())
                    .append(row.findViewById(R.id.adSelectIv).getVisibility() == View.VISIBLE ? "✓" : "").append(' ');
        }
        // The recommended combo leads the list, ahead of the plain specs. Exactly one row, the one
        // matching the passed code, has a visible tick. Every entry ends in a space, including the
        // last.
        assertEquals("联动-15秒300次(推荐) 5秒300次 15秒300次 30秒150次✓ ", shown.toString());

        act.findViewById(R.id.dialogCancleTv).performClick();
        assertTrue(act.isFinishing());
        // Cancel finishes with RESULT_CANCELED, so no spec is handed back to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(act).getResultCode());
    }
}
