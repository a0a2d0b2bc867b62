/*
 * Tests the first-start guide as the launcher reaches it. Building MainAct on a fresh install
 * starts SplashActivity, and the guide is built from that intent. The selected dot is found by
 * checking which dot's drawable was created from the selected resource, and it must match the
 * pager's page. Reaching the last page, or pressing skip, stores the guide flag in the acn
 * preferences, starts LoginActivity and finishes the guide.
 */
package com.belrevik.weblibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrevik.acn.business.ui.page.MainAct;
import com.belrevik.common.widget.ParallaxViewPager;
import com.belrevik.weblibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The guide as a first start opens it: four pages, dots that follow the page, the skip and the jump. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The guide as the launcher's gate opens it on a first start. */
    private SplashActivity firstStart() {
        // MainAct is built only for the intent it starts, so the guide is opened exactly as a
        // first start would open it.
        Robolectric.buildActivity(MainAct.class).setup();
        Intent guide = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SplashActivity.class, guide).setup().get();
    }

    private static int selectedDot(SplashActivity guide) {
        LinearLayout dots = guide.findViewById(R.id.dotLL);
        int selected = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Dots are told apart by the drawable resource each was created from, as recorded by
            // Robolectric's drawable shadow.
            int drawable = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            if (drawable == R.drawable.dot_select) {
                // A second highlighted dot fails here, so exactly one dot may be selected, or
                // none, which gives -1.
                assertEquals("one dot selected", -1, selected);
                selected = i;
            }
        }
        return selected;
    }

    private boolean guideSeen() {
        // The flag reads true, or is absent, until the guide has been left, so being seen is its
        // negation with true as the default.
        return !app.getSharedPreferences("acn", Context.MODE_PRIVATE).getBoolean("loginfrt", true);
    }

    @Test
    public void theDotsFollowThePagesAndTheLastPageLeadsToTheLogin() {
        SplashActivity guide = firstStart();
        ParallaxViewPager pager = guide.findViewById(R.id.parallaxVP);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((LinearLayout) guide.findViewById(R.id.dotLL)).getChildCount());
        assertEquals(0, selectedDot(guide));

        pager.setCurrentItem(2);
        // Page-change callbacks run on the main looper, so it is idled before the dot is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, selectedDot(guide));
        // Moving to an inner page must not leave the guide.
        assertNull(shadowOf(app).getNextStartedActivity());

        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, selectedDot(guide));
        assertFalse(guideSeen());
        // Leaving the last page is delayed. Right after landing there nothing is stored, but
        // within one second of looper time the flag is set, LoginActivity starts and the guide
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(guideSeen());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void skipLeadsToTheLoginAtOnce() {
        SplashActivity guide = firstStart();
        // Skip needs no idling, because the flag and the login start both happen inside the click.
        guide.findViewById(R.id.skipBtn).performClick();
        assertTrue(guideSeen());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
