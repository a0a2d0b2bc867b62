/*
 * Checks the application's start-up under Robolectric. The running Application must be the one its
 * static instance returns, and the manifest must name exactly one launcher activity. After
 * start-up the router must resolve its paths, the preferences must hold no session and the
 * database must answer a query.
 */
package com.belrevik.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.acn.business.ui.page.others.SettingAct;
import com.belrevik.weblibrary.activity.MapActivity;
import com.belrevik.weblibrary.activity.WebActivity;
import com.evsalor.propertycrm.rebulidcommonutils.db.manager.DaoManager;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndTheManifestNamesTheLauncher() {
        IMApplication app = (IMApplication) RuntimeEnvironment.getApplication();
        // assertSame shows getInstance returns the very object Robolectric created.
        assertSame(app, IMApplication.getInstance());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one activity may answer the launcher intent, and it must be MainAct.
        assertEquals(1, found.size());
        assertEquals("com.belrevik.acn.business.ui.page.MainAct", found.get(0).activityInfo.name);
    }

    @Test
    public void theStartUpLeavesRoutesPreferencesAndTheDatabaseReady() {
        IMApplication app = (IMApplication) RuntimeEnvironment.getApplication();

        // navigation() on this path returns a MapActivity instance. The next two paths start
        // activities instead, which are read back as intents from the shadow application.
        assertTrue(ARouter.getInstance().build("/activity/mapActivity").navigation() instanceof MapActivity);
        ARouter.getInstance().build("/activity/WebBaseActivity").withString("key_url", "https://h5.example/").navigation();
        // Each getNextStartedActivity call takes the oldest started intent, so the two checks see
        // the two navigations in order.
        assertEquals(WebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ARouter.getInstance().build("/business/SeetingAct").navigation();
        assertEquals(SettingAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A fresh start gives null here; after the forced sign-out in ImChatTest the token is the
        // empty string instead.
        assertNull("a first start has no session", PreferenceHelper.getInstance().getToken());
        // A non-null list from loadAll shows the database session and its dictionary table are
        // usable after start-up.
        assertNotNull(DaoManager.getInstance().getDaoSession().getDictionaryEntityDao().loadAll());

        // The chat listeners the start-up registers: ImChatTest (no test registers them itself).
    }
}
