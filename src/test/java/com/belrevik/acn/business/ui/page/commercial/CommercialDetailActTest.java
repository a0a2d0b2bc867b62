/*
 * One Robolectric test of the opportunity detail page, opened with an id extra that lists two ids
 * as "[403,404]". The page first shows the first entry, with previous disabled and next enabled;
 * after next it shows the second entry with the buttons reversed. With a ready SIM and CALL_PHONE
 * granted, tapping the contact number starts ACTION_CALL to it, and tapping the image shows a
 * dialog.
 */
package com.belrevik.acn.business.ui.page.commercial;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.belrevik.acn.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** One opportunity: previous and next through the list it was opened from, the call, the image. */
@RunWith(RobolectricTestRunner.class)
public class CommercialDetailActTest {

    /**
     * Reads a TextView's text by id from the detail page.
     */
    private static String text(CommercialDetailAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void stepsThroughTheListCallsTheContactAndShowsTheImage() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommercialDetailAct.class).putExtra("id", "[403,404]");
        CommercialDetailAct act = Robolectric.buildActivity(CommercialDetailAct.class, intent).setup().get();
        // Details load asynchronously; waiting on the brand name ensures the rest of the fields
        // are filled.
        idleUntil(() -> "学而思培优".equals(text(act, R.id.brandNameTv)));

        assertEquals("品牌推广/季节招生", text(act, R.id.typeTv));
        assertEquals("拱墅区", text(act, R.id.areaTv));
        assertEquals("教育培训", text(act, R.id.industryTv));
        assertEquals("6天前", text(act, R.id.timeTv));
        // Clickability marks the list ends: the first entry has no previous, and the last has no
        // next.
        assertFalse(act.findViewById(R.id.itemLastBtn).isClickable());
        assertTrue(act.findViewById(R.id.itemNextBtn).isClickable());

        act.findViewById(R.id.itemNextBtn).performClick();
        idleUntil(() -> "欧派家居".equals(text(act, R.id.brandNameTv)));
        assertTrue(act.findViewById(R.id.itemLastBtn).isClickable());
        assertFalse(act.findViewById(R.id.itemNextBtn).isClickable());
        assertEquals("13700004444", text(act, R.id.mobilev));

        // Both the SIM state and the permission are set before the tap, and the call intent is
        // polled for because it may be queued after the tap returns.
        shadowOf((TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        act.findViewById(R.id.mobilev).performClick();
        idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent call = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700004444", call.getDataString());

        act.findViewById(R.id.detailIv).performClick();
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.isShowing());
    }
}
