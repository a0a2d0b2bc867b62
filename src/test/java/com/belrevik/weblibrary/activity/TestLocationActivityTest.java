package com.belrevik.weblibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.common.entity.RouteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** The location test screen (TestLocationActivity), opened by its route. */
@RunWith(RobolectricTestRunner.class)
public class TestLocationActivityTest {

    @Test
    public void withGpsOffTheScreenSendsTheUserToTheLocationSettings() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ARouter.getInstance().build(RouteConfig.URL_ACTIVITY_LOC).navigation();
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(TestLocationActivity.class.getName(), screen.getComponent().getClassName());

        Robolectric.buildActivity(TestLocationActivity.class, screen).setup();
        assertNull(shadowOf(app).getNextStartedActivity());

        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Robolectric.buildActivity(TestLocationActivity.class, screen).setup();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
