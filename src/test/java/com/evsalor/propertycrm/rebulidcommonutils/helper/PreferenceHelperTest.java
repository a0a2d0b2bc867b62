/*
 * Stores one LoginEntity through saveUserMainParams before each test, then checks the getters
 * either directly or after doWhenLogout. Several getters join stored fields: the permission city
 * is cityName;workBase and the discount is the cash;synthesis limits, while the sign discount is
 * the expect limit alone.
 */
package com.evsalor.propertycrm.rebulidcommonutils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evsalor.propertycrm.rebulidcommonutils.entity.LoginEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login state: what a login stores, and what a logout leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

    /**
     * PreferenceHelper is a singleton shared with other tests, so setUp calls init again with the
     * current test's application.
     */
    private final PreferenceHelper prefs = PreferenceHelper.getInstance();

    @Before
    public void setUp() {
        prefs.init(RuntimeEnvironment.getApplication());
        LoginEntity login = new LoginEntity();
        login.setUserId("1001");
        login.setToken("tok-1001");
        login.setCityName("上海");
        login.setWorkBase("浦东");
        login.setCashDiscountLimit("0.04");
        login.setSynthesisDiscountLimit("0.03");
        login.setExpectDiscountLimit("0.06");
        prefs.saveUserMainParams(login);
    }

    @Test
    public void aLoginKeepsTheAccountTokenCityAndLimits() {
        assertEquals("1001", prefs.getCurrentUserId());
        assertEquals("tok-1001", prefs.getToken());
        assertEquals("上海;浦东", prefs.getUserPermissionCity());
        assertEquals("0.04;0.03", prefs.getUserDiscount());
        assertEquals("0.06", prefs.getSignDiscount());
    }

    @Test
    public void aLogoutClearsTheSessionAndRestoresTheDefaultLimits() {
        // A user type is set first so that the logout can be seen resetting it to
        // USER_TYPE_UNKNOWN.
        prefs.setUserType(PreferenceHelper.USER_TYPE_PERSONAL);

        prefs.doWhenLogout();

        assertEquals("", prefs.getCurrentUserId());
        assertEquals("", prefs.getToken());
        assertEquals("", prefs.getUserPermissionCity());
        assertFalse(prefs.getRealLogin());
        assertEquals(PreferenceHelper.USER_TYPE_UNKNOWN, prefs.getUserType());
        // After a logout the limits fall back to the defaults 0.05 and 0.032, while the session
        // fields become empty strings.
        assertEquals("0.05;0.032", prefs.getUserDiscount());
        assertEquals("0.05", prefs.getSignDiscount());
    }
}
