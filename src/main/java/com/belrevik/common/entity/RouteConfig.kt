/*
 * Gathers route path strings for app screens. Top-level paths sit under the activity group, and
 * the nested Business object holds paths under the business group. It also holds two extra keys
 * for the daily report detail page. Callers match screens by these exact strings, so changing a
 * value breaks every lookup that uses it.
 */
package com.belrevik.common.entity

object RouteConfig {
    /**
     * Activity路由
     */

    const val URL_ACTIVITY_LOC = "/activity/TestLocationActivity"      //位置
    /**
     * Route for the X5 web page, kept separate from the two web routes below.
     */
    const val URL_ACTIVITY_X5WEB = "/activity/X5WebActivity"          //x5Web

    const val URL_ACTIVITY_FILE_DISPLAY = "/activity/fileDisplay"      //测试文件

    /**
     * Login screen in the activity group; the Business object has its own login path.
     */
    const val URL_ACTIVITY_Login = "/activity/LoginActivity"                //登陆界面

    const val URL_ACTIVITY_BINDPHONE = "/activity/BindingPhoneActivity"      //绑定手机号


    const val URL_ACTIVITY_MAP = "/activity/mapActivity"                //地图界面

    const val URL_ACTIVITY_WEB= "/activity/WebBaseActivity"            //webView

    /**
     * Second web page route with its own path, distinct from URL_ACTIVITY_WEB.
     */
    const val URL_ACTIVITY_NEW_WEB= "/activity/NewWebBaseActivity"

    /**
     * Daily report detail page route, paired with the two extra keys declared below.
     */
    const val URL_ACTIVITY_DAILY_REPORT_DETAILS= "/activity/DailyReportDetailActivity"      //日报详情

    //日报详情页面传递url Key
    const val KEY_DAILY_DETAILS_URL = "report_detail"
    const val KEY_DAILY_DETAILS_TITLE = "report_title"


    /**
     * Route for the blank page.
     */
    const val URL_ACTIVITY_BLANK = "/activity/BlankActivity"            //空白页

    /**业务**/
    object Business{
        /*登录*/
        const val URL_ACTIVITY_LOGINACT = "/business/LoginAct"
        /*主页*/
        const val URL_ACTIVITY_BUSINESSMAIN = "/business/BusinessMainActivity"
        /*点币*/
        const val URL_ACTIVITY_POINTCURRENCY = "/business/PointCurrencyAct"
        /*搜索*/
        const val URL_ACTIVITY_SEARCH = "/business/SearchActivity"
        /*案例*/
        const val URL_ACTIVITY_CASES_LIST = "/business/CasesListAct"
        const val URL_ACTIVITY_CASES_SEARCH = "/business/CasesSearchAct"
        /*点位商圈*/
        const val URL_ACTIVITY_COMMERCIALLIST = "/business/CommercialListAct"
        /**
         * Detail page paired with the commercial list route above.
         */
        const val URL_ACTIVITY_COMMERCIALDETAIL = "/business/CommercialDetailAct"
        /*订单*/
        const val URL_ACTIVITY_BUSINESSORDER = "/business/BusinessOrderActivity"
        /**
         * Selection route in the order section; contract selection has its own route further down.
         */
        const val URL_ACTIVITY_DIALOGSELECT = "/business/DialogSelectAct"
        const val URL_ACTIVITY_ORDERDETAILS = "/business/OrderDetailsAct"
        const val URL_ACTIVITY_PDFPREVIEW = "/business/PdfPreviewAct"
        const val URL_ACTIVITY_SEARCHSIGN = "/business/SearchSignAct"
        /**
         * Offer order detail route; the next constant is a separate offer order path.
         */
        const val URL_ACTIVITY_OFFER_ORDER_DETAIL = "/business/OfferOrderDetail"
        const val URL_ACTIVITY_NEW_OFFER_ORDER_DETAIL = "/business/NewOfferOrder"
        //创建订单
        const val URL_ACTIVITY_ORDERCONFIRMATION = "/business/OrderConfirmationAct"
        /**
         * The order creation flow steps follow, each with its own screen route.
         */
        const val URL_ACTIVITY_ORDERSTANDARDCUSTOMER = "/business/OrderStandardCustomerAct"
        const val URL_ACTIVITY_SEARCHCUSTOMER = "/business/SearchCustomerAct"
        const val URL_ACTIVITY_CUSTOMAUDIT = "/business/CustomAuditAct"
        const val URL_ACTIVITY_ADDCUSTOMER = "/business/AddCustomerAct"
        const val URL_ACTIVITY_BUSINESSCUSTOMERINFO = "/business/BusinessCustomerInfoActivity"
        const val URL_ACTIVITY_ORDERCONTRACT = "/business/OrderContractAct"
        const val URL_ACTIVITY_ORDERSTANDARDCONTRACT = "/business/OrderStandardContractAct"
        const val URL_ACTIVITY_CONTRACTDIALOGSELECT = "/business/ContractDialogSelectAct"
        const val URL_ACTIVITY_ORDERPUTPACKAGE = "/business/OrderPutpackageAct"
        const val URL_ACTIVITY_ORDERPRICEINFO = "/business/OrderPriceInfoAct"
        const val URL_ACTIVITY_ORDERONTHEDAT = "/business/OrderOnTheDateAct"
        /**
         * The path uses the same spelling as the constant, so callers must match it exactly.
         */
        const val URL_ACTIVITY_SEETING = "/business/SeetingAct"
    }
}
