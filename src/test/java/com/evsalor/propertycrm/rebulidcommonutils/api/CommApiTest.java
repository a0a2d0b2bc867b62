/*
 * Calls the app's API through CommApi, using TestIMApplication.await to block on each Observable
 * and signIn to log in by phone number. The tests check four things: a login stores the token
 * later calls need, a call without it fails with HTTP 401, a refusal keeps the server's message,
 * and a submitted quotation comes back in its detail and in the list.
 */
package com.evsalor.propertycrm.rebulidcommonutils.api;

import static com.belrevik.im.TestIMApplication.await;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.entity.LoginEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OfferOrderData;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;

/** The app's API classes against the stand-in server: the login token, its absence, a refusal. */
@RunWith(RobolectricTestRunner.class)
public class CommApiTest {

    /**
     * Returns the ApiException a request ends with; any other exception escapes to the test, and a
     * request that succeeds fails the test. `fail` always throws, so the null is never returned.
     */
    private static ApiException failure(Observable<?> request) throws Exception {
        try {
            await(request);
        } catch (ApiException e) {
            return e;
        }
        fail("the request did not fail");
        return null;
    }

    @Test
    public void aLoginIssuesTheTokenLaterCallsCarry() throws Exception {
        LoginEntity login = signIn("13800000001");

        assertFalse(login.getToken().isEmpty());
        assertEquals(login.getToken(), PreferenceHelper.getInstance().getToken());
        // The stored permission city joins two parts with ';', as PreferenceHelperTest shows with
        // 上海;浦东.
        assertTrue(PreferenceHelper.getInstance().getUserPermissionCity().contains(";"));
        // await throws if the call fails, so success here shows that the signed-in state is enough
        // for a later call.
        await(CommApi.instance().quryHomeInfo());
    }

    @Test
    public void withoutATokenTheServerAnswers401() throws Exception {
        // With no sign-in in this test, the expected error code is the HTTP status itself, 401.
        assertEquals(401, failure(CommApi.instance().quryHomeInfo()).getErrorCode());
    }

    @Test
    public void aRefusalKeepsTheServersMessage() throws Exception {
        signIn("13800000001");
        // The first sign-in of the day must succeed so that the second one is refused;
        // Backend.signIn keys sign-ins by user and date and answers 今日已签到 on a repeat.
        await(CommApi.instance().userSign());

        assertEquals("今日已签到", failure(CommApi.instance().userSign()).getMsg());
    }

    @Test
    public void aSubmittedQuotationIsReadBack() throws Exception {
        signIn("13800000002");
        String id = await(CommApi.instance().newOfferOrder("杭州某某科技有限公司", "91330100MA2XXXXX1", "某某",
                "IT", "王先生", "13900000000", "100000", "0.8", "330100"));

        OfferOrderData detail = await(CommApi.instance().getOfferOrderDetail(id));
        assertEquals("杭州某某科技有限公司", detail.getCustomerName());
        boolean listed = false;
        // The new id may be on any row, so the whole list is scanned with `|=` instead of
        // asserting a position.
        for (OfferOrderData row : await(CommApi.instance().getOfferOrder()).getItems()) {
            listed |= id.equals(row.getPriceSheetId());
        }
        assertTrue(listed);
    }
}
