/*
 * Starts MainAct with a launcher Intent and checks what it does for the stored state: which screen
 * it forwards to, the three bottom tabs and the fragment each one shows, the dictionary fill on
 * start, and the return to the login when the token is rejected. gate() is the core check: it pops
 * the application's next started Intent and asserts that MainAct is finishing exactly when a
 * screen was started. In the first test, preferences and sign-in change between gate calls, so the
 * order of those steps decides which screen each call expects.
 */
package com.belrevik.acn.business.ui.page;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.page.login.LoginAct;
import com.belrevik.weblibrary.activity.LoginActivity;
import com.belrevik.weblibrary.activity.MapActivity;
import com.belrevik.weblibrary.activity.SplashActivity;
import com.evsalor.propertycrm.rebulidcommonutils.db.manager.DaoManager;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * MainAct as the launcher: the start gate, the three tabs, the dictionary sync on start and the
 * way back to the login when the session has expired.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private MainAct launch() {
        // Built like the Intent the launcher sends, so MainAct takes its start path.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, MainAct.class);
        return Robolectric.buildActivity(MainAct.class, launcher).setup().get();
    }

    /** Starts MainAct and gives the screen its gate opened instead (null when it stayed). */
    private String gate() {
        MainAct main = launch();
        Intent next = shadowOf(app).getNextStartedActivity();
        // A forward and finishing must go together: a started screen means MainAct is finishing,
        // and no started screen means it stays.
        assertEquals(next != null, main.isFinishing());
        return next == null ? null : next.getComponent().getClassName();
    }

    private void seenGuide() {
        // commit writes the flag at once, before the next launch reads it.
        app.getSharedPreferences("acn", Context.MODE_PRIVATE).edit().putBoolean("loginfrt", false).commit();
    }

    @Test
    public void theGateOpensTheGuideThenTheLoginThenTheIdentityChoice() throws Exception {
        // Without the guide flag, the guide opens first.
        assertEquals(SplashActivity.class.getName(), gate());
        seenGuide();
        assertEquals(LoginActivity.class.getName(), gate());

        PreferenceHelper prefs = PreferenceHelper.getInstance();
        prefs.putToken("a-token");
        // A token alone is not enough to stay; the login opens again.
        assertEquals("a token without a work city", LoginActivity.class.getName(), gate());

        // A new partner signs in where someone logged out before: no identity chosen yet.
        prefs.doWhenLogout();
        signIn("13800000009");
        assertEquals(LoginAct.class.getName(), gate());

        signIn("13800000001");
        // A full sign-in lets MainAct stay, so nothing is started.
        assertNull(gate());
    }

    @Test
    public void aSignedInStartShowsTheThreeTabs() throws Exception {
        seenGuide();
        signIn("13800000001");
        MainAct main = launch();
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation);
        assertEquals(3, tabs.getChildCount());
        TextView label = tabs.getChildAt(1).findViewById(R.id.tab_name);
        assertEquals("资源", label.getText().toString());
        // A width above zero shows that setup ran layout on the tab bar.
        assertTrue("the tab label is laid out with a width", label.getWidth() > 0);
        assertTrue(shown(main) instanceof HomeFrg);

        tabs.getChildAt(1).performClick();
        // The resource tab's content is the fragment class MapActivity, found through shown(),
        // which only returns fragments.
        idleUntil(() -> shown(main) instanceof MapActivity);
        assertTrue(shown(main) instanceof MapActivity);

        tabs.getChildAt(2).performClick();
        idleUntil(() -> shown(main) instanceof MineFrg);
        assertTrue(shown(main) instanceof MineFrg);
    }

    /** The one fragment of the tab area that is not hidden. */
    private static Fragment shown(MainAct main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in the tab area count; a second visible one fails the test.
            if (f.getId() == R.id.tab_content && !f.isHidden()) {
                assertNull("two tabs shown", visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void aStartWithAnEmptyDictionaryStoresTheServersDictionary() throws Exception {
        seenGuide();
        signIn("13800000001");
        // The database outlives a test (DaoManager keeps it open for the process): empty it, as a
        // fresh install finds it.
        DaoManager.getInstance().getDaoSession().getDictionaryEntityDao().deleteAll();
        launch();
        // The dictionary is fetched after start, so the code waits for rows to appear.
        idleUntil(() -> !DaoManager.getInstance().getDaoSession().getDictionaryEntityDao().loadAll().isEmpty());
        assertFalse(DaoManager.getInstance().getDaoSession().getDictionaryEntityDao().loadAll().isEmpty());
        // After the sync, the stored flag no longer asks for a dictionary update.
        assertFalse(PreferenceHelper.getInstance().needUpdateDictTable());
    }

    @Test
    public void anExpiredSessionLeadsBackToTheLogin() throws Exception {
        seenGuide();
        signIn("13800000001");
        // The token is replaced after sign-in, so the server rejects the session on MainAct's
        // first request.
        PreferenceHelper.getInstance().putToken("expired-token");
        MainAct main = launch();
        // MainAct finishes only after the server's answer, hence the wait.
        idleUntil(main::isFinishing);
        assertTrue(main.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The toast text comes from the common utils library's login_expired string.
        assertEquals(app.getString(com.evsalor.propertycrm.rebulidcommonutils.R.string.login_expired),
                ShadowToast.getTextOfLatestToast());
    }
}
