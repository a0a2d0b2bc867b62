/*
 * Builds the location test screen twice from one route intent. The first time, location and GPS
 * are on and a last-known GPS position is seeded in the shadow LocationManager. The screen then
 * toasts the coordinates and an address and starts nothing. The second time, only the GPS provider
 * is turned off, and the screen starts the system location settings instead. Provider state is set
 * before each build because the screen reads it during setup.
 */
package com.belrevik.weblibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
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
import org.robolectric.shadows.ShadowToast;

/** The location test screen (TestLocationActivity), opened by its route. */
@RunWith(RobolectricTestRunner.class)
public class TestLocationActivityTest {

    @Test
    public void theScreenShowsTheLastFixAndWithGpsOffSendsTheUserToTheLocationSettings() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Both the overall location switch and the GPS provider are turned on, and the second half
        // turns off only the provider.
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.21);
        fix.setLongitude(120.212);
        // The position is seeded as the GPS provider's last-known location, which the screen reads
        // while it is set up.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ARouter.getInstance().build(RouteConfig.URL_ACTIVITY_LOC).navigation();
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(TestLocationActivity.class.getName(), screen.getComponent().getClassName());

        Robolectric.buildActivity(TestLocationActivity.class, screen).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
        // The toast puts longitude before latitude, separated by a space: 120.212 30.21.
        assertTrue(ShadowToast.showedToast("120.212 30.21"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取地址信息："));

        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The same intent is built into a new activity, which, with GPS off, starts the
        // location-settings action instead of toasting.
        Robolectric.buildActivity(TestLocationActivity.class, screen).setup();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
