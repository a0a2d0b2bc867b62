/*
 * Launches the web page screen with no extras. It checks that the header is shown, that no URL has
 * been loaded, and that back presses go to the WebView while it can go back. The shadow's
 * canGoBack flag is set by hand to drive both branches.
 */
package com.belrevik.acn.business.ui.page.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belrevik.acn.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The plain page screen: its header and web view, back walking the page history before closing. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActTest {

    @Test
    public void backGoesThroughThePageHistoryBeforeClosing() {
        CommonWebAct screen = Robolectric.buildActivity(CommonWebAct.class).setup().get();
        WebView web = screen.findViewById(R.id.commonWeb);
        assertTrue(screen.findViewById(R.id.contractLayout).isShown());
        assertNull(shadowOf(web).getLastLoadedUrl());

        // While there is page history, back calls goBack exactly once and the screen stays open.
        shadowOf(web).setCanGoBack(true);
        screen.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(screen.isFinishing());

        // Once there is no history left, the same back press finishes the screen.
        shadowOf(web).setCanGoBack(false);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
