/*
 * Checks that pressing back on the review-pending page, once it shows its waiting text, finishes
 * that page and the order hub while the home activity stays open. The three activities are built
 * in stack order (home, hub, review) before back is pressed.
 */
package com.belrevik.acn.business.ui.page.order;

import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.page.MainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page a customer sent for review ends on; leaving it goes back to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomerReviewActivityTest {

    @Test
    public void backFromTheReviewPageClosesEverythingButHome() throws Exception {
        signIn("13800000001");
        // Written with commit, which stores the value synchronously, so the "loginfrt" flag in the
        // "acn" preferences is already false when MainAct is built on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("acn", Context.MODE_PRIVATE).edit().putBoolean("loginfrt", false).commit();
        MainAct home = Robolectric.buildActivity(MainAct.class).setup().get();
        NewOrderActivity hub = Robolectric.buildActivity(NewOrderActivity.class).setup().get();
        CustomerReviewActivity review = Robolectric.buildActivity(CustomerReviewActivity.class).setup().get();
        assertEquals("资料审核中，请耐心等待", ((TextView) review.findViewById(R.id.tv_review)).getText().toString());

        review.onBackPressed();

        assertTrue(review.isFinishing());
        assertTrue(hub.isFinishing());
        // Home is the one activity that must survive; only the pages stacked above it are closed.
        assertFalse(home.isFinishing());
    }
}
