/*
 * Registers the app's screen routes with ARouter, in two groups built from fixed path-to-class
 * maps. register hands ARouter one IRouteGroup per map, and each group fills ARouter's atlas when
 * ARouter calls its loadInto. For each entry, group picks the route type from the target class:
 * FRAGMENT for androidx Fragment subclasses and ACTIVITY for everything else. Adding a screen
 * means adding one pair to the right map; there is no separate registration step.
 */
package com.belrevik.acn.business

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.belrevik.acn.business.ui.page.MainAct
import com.belrevik.acn.business.ui.page.cases.CasesListAct
import com.belrevik.acn.business.ui.page.cases.CasesSearchAct
import com.belrevik.acn.business.ui.page.commercial.CommercialDetailAct
import com.belrevik.acn.business.ui.page.commercial.CommercialListAct
import com.belrevik.acn.business.ui.page.login.LoginAct
import com.belrevik.acn.business.ui.page.order.AddCustomerAct
import com.belrevik.acn.business.ui.page.order.BusinessCustomerInfoAct
import com.belrevik.acn.business.ui.page.order.BusinessOrderAct
import com.belrevik.acn.business.ui.page.order.ContractDialogSelectAct
import com.belrevik.acn.business.ui.page.order.CustomAuditAct
import com.belrevik.acn.business.ui.page.order.DialogSelectAct
import com.belrevik.acn.business.ui.page.order.NewOfferOrderActivity
import com.belrevik.acn.business.ui.page.order.OfferOrderDetailActivity
import com.belrevik.acn.business.ui.page.order.OrderConfirmationAct
import com.belrevik.acn.business.ui.page.order.OrderContractAct
import com.belrevik.acn.business.ui.page.order.OrderOnTheDateAct
import com.belrevik.acn.business.ui.page.order.OrderPriceInfoAct
import com.belrevik.acn.business.ui.page.order.OrderPutpackageAct
import com.belrevik.acn.business.ui.page.order.OrderStandardContractAct
import com.belrevik.acn.business.ui.page.order.OrderStandardCustomerAct
import com.belrevik.acn.business.ui.page.order.SearchCustomerAct
import com.belrevik.acn.business.ui.page.order.SearchSignAct
import com.belrevik.acn.business.ui.page.others.PdfPreviewAct
import com.belrevik.acn.business.ui.page.others.PointCurrencyAct
import com.belrevik.acn.business.ui.page.others.SettingAct
import com.belrevik.acn.business.ui.page.project.OrderDetailsAct
import com.belrevik.acn.business.ui.page.search.SearchActivity
import com.belrevik.common.entity.RouteConfig
import com.belrevik.common.entity.RouteConfig.Business
import com.belrevik.weblibrary.activity.BindingPhoneActivity
import com.belrevik.weblibrary.activity.BlankActivity
import com.belrevik.weblibrary.activity.DailyReportDetailActivity
import com.belrevik.weblibrary.activity.FileDisplayActivity
import com.belrevik.weblibrary.activity.LoginActivity
import com.belrevik.weblibrary.activity.MapActivity
import com.belrevik.weblibrary.activity.NewWebActivity
import com.belrevik.weblibrary.activity.TestLocationActivity
import com.belrevik.weblibrary.activity.WebActivity
import com.belrevik.weblibrary.activity.X5WebActivity

/**
 * The app's route table. The @Route annotations that ARouter's compiler reads are not in the
 * sources, and on the JVM ARouter finds no generated tables to scan: the app registers its
 * routes itself, one group a path prefix, after ARouter.init.
 */
object AppRoutes {

    /**
     * Routes whose paths are top-level RouteConfig constants, all pointing to weblibrary
     * activities; they are registered under the group name "activity". mapOf keeps the last pair
     * for a repeated key, so if two constants held the same path, only the later class would be
     * reachable.
     */
    private val activityGroup = mapOf(
        RouteConfig.URL_ACTIVITY_LOC to TestLocationActivity::class.java,
        RouteConfig.URL_ACTIVITY_X5WEB to X5WebActivity::class.java,
        RouteConfig.URL_ACTIVITY_FILE_DISPLAY to FileDisplayActivity::class.java,
        RouteConfig.URL_ACTIVITY_Login to LoginActivity::class.java,
        RouteConfig.URL_ACTIVITY_BINDPHONE to BindingPhoneActivity::class.java,
        RouteConfig.URL_ACTIVITY_MAP to MapActivity::class.java,
        RouteConfig.URL_ACTIVITY_WEB to WebActivity::class.java,
        RouteConfig.URL_ACTIVITY_NEW_WEB to NewWebActivity::class.java,
        RouteConfig.URL_ACTIVITY_DAILY_REPORT_DETAILS to DailyReportDetailActivity::class.java,
        RouteConfig.URL_ACTIVITY_BLANK to BlankActivity::class.java
    )

    /**
     * Routes for this module's own pages, keyed by RouteConfig.Business paths and registered under
     * the group name "business". As with activityGroup, a path that appears twice routes to the
     * later class.
     */
    private val businessGroup = mapOf(
        Business.URL_ACTIVITY_LOGINACT to LoginAct::class.java,
        Business.URL_ACTIVITY_BUSINESSMAIN to MainAct::class.java,
        Business.URL_ACTIVITY_POINTCURRENCY to PointCurrencyAct::class.java,
        Business.URL_ACTIVITY_SEARCH to SearchActivity::class.java,
        Business.URL_ACTIVITY_CASES_LIST to CasesListAct::class.java,
        Business.URL_ACTIVITY_CASES_SEARCH to CasesSearchAct::class.java,
        Business.URL_ACTIVITY_COMMERCIALLIST to CommercialListAct::class.java,
        Business.URL_ACTIVITY_COMMERCIALDETAIL to CommercialDetailAct::class.java,
        Business.URL_ACTIVITY_BUSINESSORDER to BusinessOrderAct::class.java,
        Business.URL_ACTIVITY_DIALOGSELECT to DialogSelectAct::class.java,
        Business.URL_ACTIVITY_ORDERDETAILS to OrderDetailsAct::class.java,
        Business.URL_ACTIVITY_PDFPREVIEW to PdfPreviewAct::class.java,
        Business.URL_ACTIVITY_SEARCHSIGN to SearchSignAct::class.java,
        Business.URL_ACTIVITY_OFFER_ORDER_DETAIL to OfferOrderDetailActivity::class.java,
        Business.URL_ACTIVITY_NEW_OFFER_ORDER_DETAIL to NewOfferOrderActivity::class.java,
        Business.URL_ACTIVITY_ORDERCONFIRMATION to OrderConfirmationAct::class.java,
        Business.URL_ACTIVITY_ORDERSTANDARDCUSTOMER to OrderStandardCustomerAct::class.java,
        Business.URL_ACTIVITY_SEARCHCUSTOMER to SearchCustomerAct::class.java,
        Business.URL_ACTIVITY_CUSTOMAUDIT to CustomAuditAct::class.java,
        Business.URL_ACTIVITY_ADDCUSTOMER to AddCustomerAct::class.java,
        Business.URL_ACTIVITY_BUSINESSCUSTOMERINFO to BusinessCustomerInfoAct::class.java,
        Business.URL_ACTIVITY_ORDERCONTRACT to OrderContractAct::class.java,
        Business.URL_ACTIVITY_ORDERSTANDARDCONTRACT to OrderStandardContractAct::class.java,
        Business.URL_ACTIVITY_CONTRACTDIALOGSELECT to ContractDialogSelectAct::class.java,
        Business.URL_ACTIVITY_ORDERPUTPACKAGE to OrderPutpackageAct::class.java,
        Business.URL_ACTIVITY_ORDERPRICEINFO to OrderPriceInfoAct::class.java,
        Business.URL_ACTIVITY_ORDERONTHEDAT to OrderOnTheDateAct::class.java,
        Business.URL_ACTIVITY_SEETING to SettingAct::class.java
    )

    /**
     * Each call builds new IRouteGroup objects. The maps are not walked here but only when ARouter
     * invokes loadInto on each group.
     */
    fun register() {
        ARouter.getInstance().addRouteGroup(group("activity", activityGroup))
        ARouter.getInstance().addRouteGroup(group("business", businessGroup))
    }

    /**
     * The lambda is converted to IRouteGroup's single method, so its body is loadInto(atlas). It
     * runs once per call that ARouter makes and writes one RouteMeta per map entry, keyed by path.
     */
    private fun group(name: String, routes: Map<String, Class<*>>) = IRouteGroup { atlas ->
        routes.forEach { (path, target) ->
            // The map screen is a Fragment hosted by MainAct's resource tab.
            val type = if (androidx.fragment.app.Fragment::class.java.isAssignableFrom(target)) {
                // isAssignableFrom tests only androidx.fragment.app.Fragment, so a subclass of the
                // platform android.app.Fragment falls through to ACTIVITY.
                RouteType.FRAGMENT
            } else {
                // Example: MainAct is not an androidx Fragment, so
                // Business.URL_ACTIVITY_BUSINESSMAIN is stored as an ACTIVITY route.
                RouteType.ACTIVITY
            }
            // The arguments are route type, destination class, path, group name, no parameter-type
            // map (null), priority -1 and an extra value of Int.MIN_VALUE. Assigning by path
            // replaces any entry the atlas already holds for that path.
            atlas[path] = RouteMeta.build(type, target, path, name, null, -1, Int.MIN_VALUE)
        }
    }
}
