/*
 * Robolectric tests of the app's ARouter route table. The first test navigates every path in
 * SCREENS and reads the shadow application's started intents. It checks that each path starts the
 * expected activity class and that the manifest declares that activity, then checks that the map
 * route returns an instance instead of starting anything. The second test signs in, navigates with
 * extras and builds the started activities from their intents, checking that the injected extras
 * change what each screen shows.
 */
package com.belrevik.acn.business;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrevik.acn.business.ui.adps.CustomerAdapter;
import com.belrevik.acn.business.ui.page.order.OfferOrderDetailActivity;
import com.belrevik.acn.business.ui.page.search.SearchActivity;
import com.belrevik.common.entity.RouteConfig;
import com.belrevik.common.entity.RouteConfig.Business;
import com.belrevik.weblibrary.activity.MapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's route table as ARouter serves it after the app's start-up. */
@RunWith(RobolectricTestRunner.class)
public class AppRoutesTest {

    /**
     * Package prefix for the web library's activities; each such entry in SCREENS is this prefix
     * plus a simple class name, for example W + "WebActivity".
     */
    private static final String W = "com.belrevik.weblibrary.activity.";
    /**
     * Package prefix for the business pages; entries add a subpackage and class name, for example
     * B + "order.OrderContractAct".
     */
    private static final String B = "com.belrevik.acn.business.ui.page.";

    /** Each activity route and the screen it must open. */
    private static final String[][] SCREENS = {
            {RouteConfig.URL_ACTIVITY_LOC, W + "TestLocationActivity"},
            {RouteConfig.URL_ACTIVITY_X5WEB, W + "X5WebActivity"},
            {RouteConfig.URL_ACTIVITY_FILE_DISPLAY, W + "FileDisplayActivity"},
            {RouteConfig.URL_ACTIVITY_Login, W + "LoginActivity"},
            {RouteConfig.URL_ACTIVITY_BINDPHONE, W + "BindingPhoneActivity"},
            {RouteConfig.URL_ACTIVITY_WEB, W + "WebActivity"},
            {RouteConfig.URL_ACTIVITY_NEW_WEB, W + "NewWebActivity"},
            {RouteConfig.URL_ACTIVITY_DAILY_REPORT_DETAILS, W + "DailyReportDetailActivity"},
            {RouteConfig.URL_ACTIVITY_BLANK, W + "BlankActivity"},
            {Business.URL_ACTIVITY_LOGINACT, B + "login.LoginAct"},
            {Business.URL_ACTIVITY_BUSINESSMAIN, B + "MainAct"},
            {Business.URL_ACTIVITY_POINTCURRENCY, B + "others.PointCurrencyAct"},
            {Business.URL_ACTIVITY_SEARCH, B + "search.SearchActivity"},
            {Business.URL_ACTIVITY_CASES_LIST, B + "cases.CasesListAct"},
            {Business.URL_ACTIVITY_CASES_SEARCH, B + "cases.CasesSearchAct"},
            {Business.URL_ACTIVITY_COMMERCIALLIST, B + "commercial.CommercialListAct"},
            {Business.URL_ACTIVITY_COMMERCIALDETAIL, B + "commercial.CommercialDetailAct"},
            {Business.URL_ACTIVITY_BUSINESSORDER, B + "order.BusinessOrderAct"},
            {Business.URL_ACTIVITY_DIALOGSELECT, B + "order.DialogSelectAct"},
            {Business.URL_ACTIVITY_ORDERDETAILS, B + "project.OrderDetailsAct"},
            {Business.URL_ACTIVITY_PDFPREVIEW, B + "others.PdfPreviewAct"},
            {Business.URL_ACTIVITY_SEARCHSIGN, B + "order.SearchSignAct"},
            {Business.URL_ACTIVITY_OFFER_ORDER_DETAIL, B + "order.OfferOrderDetailActivity"},
            {Business.URL_ACTIVITY_NEW_OFFER_ORDER_DETAIL, B + "order.NewOfferOrderActivity"},
            {Business.URL_ACTIVITY_ORDERCONFIRMATION, B + "order.OrderConfirmationAct"},
            {Business.URL_ACTIVITY_ORDERSTANDARDCUSTOMER, B + "order.OrderStandardCustomerAct"},
            {Business.URL_ACTIVITY_SEARCHCUSTOMER, B + "order.SearchCustomerAct"},
            {Business.URL_ACTIVITY_CUSTOMAUDIT, B + "order.CustomAuditAct"},
            {Business.URL_ACTIVITY_ADDCUSTOMER, B + "order.AddCustomerAct"},
            {Business.URL_ACTIVITY_BUSINESSCUSTOMERINFO, B + "order.BusinessCustomerInfoAct"},
            {Business.URL_ACTIVITY_ORDERCONTRACT, B + "order.OrderContractAct"},
            {Business.URL_ACTIVITY_ORDERSTANDARDCONTRACT, B + "order.OrderStandardContractAct"},
            {Business.URL_ACTIVITY_CONTRACTDIALOGSELECT, B + "order.ContractDialogSelectAct"},
            {Business.URL_ACTIVITY_ORDERPUTPACKAGE, B + "order.OrderPutpackageAct"},
            {Business.URL_ACTIVITY_ORDERPRICEINFO, B + "order.OrderPriceInfoAct"},
            {Business.URL_ACTIVITY_ORDERONTHEDAT, B + "order.OrderOnTheDateAct"},
            {Business.URL_ACTIVITY_SEETING, B + "others.SettingAct"},
    };

    @Test
    public void eachRoutePathOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        for (String[] route : SCREENS) {
            // With no context passed, ARouter starts the activity itself, and Robolectric records
            // the intent instead of launching a screen.
            ARouter.getInstance().build(route[0]).navigation();

            // getNextStartedActivity consumes the intent it returns, so each iteration reads only
            // its own navigation's intent, and the queue is empty after the loop.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertNotNull(route[0] + " started nothing", started);
            // The route path is the failure message, so a mismatch names the path that maps to the
            // wrong class.
            assertEquals(route[0], route[1], started.getComponent().getClassName());
            // resolveActivity returns null for an activity the manifest does not declare, which
            // catches a route whose class exists but could not be started.
            assertNotNull(route[1] + " is not in the manifest", app.getPackageManager().resolveActivity(started, 0));
        }

        // The map is a Fragment that MainAct hosts: the route hands it over and starts nothing.
        assertTrue(ARouter.getInstance().build(RouteConfig.URL_ACTIVITY_MAP).navigation() instanceof MapActivity);
        // Null here shows the map navigation started no activity, because the loop already
        // consumed every earlier intent.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theCheckedInInjectorsFillTheirFieldsFromTheRouteExtras() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("13800000001");

        // type 2 is the customer search; without the injection type stays 0 and no list is set.
        ARouter.getInstance().build(Business.URL_ACTIVITY_SEARCH).withInt("type", SearchActivity.SEARCH_TYPE_CUSTOMER).navigation();
        // Building from the routed intent carries its extras into the activity, and setup runs the
        // lifecycle through resume, so injection and the list setup happen before the assertions.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter() instanceof CustomerAdapter);

        // The detail asks the server for the injected quotation and shows its page.
        ARouter.getInstance().build(Business.URL_ACTIVITY_OFFER_ORDER_DETAIL).withString("priceSheetId", "801").navigation();
        OfferOrderDetailActivity detail = Robolectric.buildActivity(OfferOrderDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        WebView page = detail.findViewById(R.id.web_view);
        // The page loads only after the server replies, so the test idles until the WebView has
        // recorded a URL before reading it.
        idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The loaded URL must carry the injected priceSheetId, 801, as its quotationId parameter.
        assertEquals("https://res-cloud.example/acn/#/ACN/quotation?quotationId=801", shadowOf(page).getLastLoadedUrl());
    }
}
