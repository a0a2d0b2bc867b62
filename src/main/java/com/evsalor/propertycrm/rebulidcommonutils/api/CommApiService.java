/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface in which each method
 * returns an RxJava Observable for one request. Paths are relative and are resolved against the
 * base URL of the Retrofit instance that builds the proxy. HttpApi gets that proxy through
 * RetrofitManager, and wrappers such as JYApi pass each Observable through dispose, which unwraps
 * the ApiResult envelope and moves the work off the main thread. All but two methods return an
 * ApiResult envelope. loginAcn and bindPhone return their response type directly, so they cannot
 * go through dispose and need disposeOriginal instead.
 */
package com.evsalor.propertycrm.rebulidcommonutils.api;

import com.evsalor.propertycrm.rebulidcommonutils.bean.AcnNoticeQueryRequestDTO;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ApiResult;
import com.evsalor.propertycrm.rebulidcommonutils.bean.BaseDictionarySearchDTO;
import com.evsalor.propertycrm.rebulidcommonutils.bean.BindPhoneBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.BuildPointsParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ChooseBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CityBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CityParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ConditionBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ContractUploadPar;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;
import com.evsalor.propertycrm.rebulidcommonutils.bean.DictDetailBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.FiltrateBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.FiltrateParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.LatestOrderBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.LoginPar;
import com.evsalor.propertycrm.rebulidcommonutils.bean.MapMakersBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.MessagePar;
import com.evsalor.propertycrm.rebulidcommonutils.bean.OportunityPar;
import com.evsalor.propertycrm.rebulidcommonutils.bean.OrderListPar;
import com.evsalor.propertycrm.rebulidcommonutils.bean.RegionBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.RegionParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ReqCasesCaseList;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ReqCasesProductList;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ReqCasesVideoList;
import com.evsalor.propertycrm.rebulidcommonutils.bean.WXBean;
import com.evsalor.propertycrm.rebulidcommonutils.entity.BankListEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.BannerEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.BindPhoneResult;
import com.evsalor.propertycrm.rebulidcommonutils.entity.CodeListEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.CoinBillEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.CommercialListEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.CommericlaDetailEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.ContractEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.LoginEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.MessageEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OfferOrderData;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OfferOrderListData;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OpportunityPageEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OpportuntitiesEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderDetailEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderLatestEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OrderListEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.PageEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.PartnerDocEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.PriceSheetEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.ProductOrderEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.ResCasesCase;
import com.evsalor.propertycrm.rebulidcommonutils.entity.ResCasesProduct;
import com.evsalor.propertycrm.rebulidcommonutils.entity.ResCasesVideo;
import com.evsalor.propertycrm.rebulidcommonutils.entity.SignResultEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.SystemMsgData;
import com.evsalor.propertycrm.rebulidcommonutils.entity.UserInfoData;
import com.evsalor.propertycrm.rebulidcommonutils.entity.UserInfoEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.WeChatLoginData;
import com.evsalor.propertycrm.rebulidcommonutils.entity.req.AddSpecialCustomer;
import com.evsalor.propertycrm.rebulidcommonutils.entity.req.GovLoginEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovLoginResp;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovPersonalEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovTeamBlock;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.Proformance;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.TeamBlock;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Calling a method sends nothing. Retrofit's RxJava adapter performs the call each time the
 * returned Observable is subscribed, so subscribing twice issues two requests.
 */
public interface CommApiService {
    /**
     * The LoginPar is written as the request body by the converter the Retrofit instance was built
     * with, and the LoginEntity payload arrives inside ApiResult.
     */
    @POST("user/register-login")
    Observable<ApiResult<LoginEntity>> registerLogin(@Body LoginPar par);

    //设置为个人用户
    @PUT("acnPersonal/user-category/individual-user")
    Observable<ApiResult<String>> individualUser();

    //发送短信验证码
    @GET("user/register/send-sms-code")
    Observable<ApiResult<String>> getSmsCode(@Query("mobile") String mobile, @Query("clientId") String clientId, @Query("token") String token);

    //消息列表
    @POST("notice/find-notice")
    Observable<ApiResult<MessageEntity>> findNotice(@Body MessagePar par);

    /**
     * Both arguments become query parameters: getBanner(code, 2) requests
     * index-page/get-banner?cityCode=code&bannerType=2. Retrofit leaves out a query parameter
     * whose value is null, while the int type is always sent.
     */
    @GET("index-page/get-banner")
    Observable<ApiResult<BannerEntity>> getBanner(@Query("cityCode") String cityCode, @Query("bannerType") int type);

    //设置消息是否已经阅读
    @PUT("notice/read-notice")
    Observable<ApiResult<String>> readNotice(@Query("noticeId") int id);

    //首页商机列表
    @GET("index-page/opportuntities")
    Observable<ApiResult<OpportuntitiesEntity>> opportuntities(@Query("page") int page);

    /**
     * The caller drives paging: coinBills(3, 20) requests coin-bills?page=3&pageSize=20, and
     * nothing here limits either value.
     */
    @GET("coin-bills")
    Observable<ApiResult<CoinBillEntity>> coinBills(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Takes no arguments, so the caller adds no query or body. getGovPersonalData below appends a
     * user id to the same path for one member.
     */
    @GET("team/proformance/government")
    Observable<ApiResult<GovTeamBlock>> getGovTeamBlock();

    /**
     * The userId replaces {userId} in the path and is URL-encoded by Retrofit. Retrofit rejects a
     * null userId with an IllegalArgumentException instead of sending the request.
     */
    @GET("team/proformance/government/{userId}")
    Observable<ApiResult<GovPersonalEntity>> getGovPersonalData(@Path("userId") String userId);

    //获取区划信息
    @POST("city/list")
    Observable<ApiResult<CityBean>> getCityData(@Body CityParams params);

    //点位集合列表
    @POST("point-place/list")
    Observable<ApiResult<MapMakersBean>> getBuildingPointInfo(@Body BuildPointsParams params);

    //获取字典
    @POST("dictionary/find-dictionary")
    Observable<ApiResult<List<DictDetailBean>>> findDictionary(@Body BaseDictionarySearchDTO req);

    //地区查询
    @POST("region/find-region")
    Observable<ApiResult<List<RegionBean>>> getRegion(@Body RegionParams params);

    //获取点位查询条件
    @GET("point-info/list-point-condition")
    Observable<ApiResult<List<ConditionBean>>> getCondition(@Query("cityCode") String cityCode);

    /**
     * The team/v2 counterpart of the government team path, with the same no-argument shape.
     * getMemberDetail appends a user id to it.
     */
    @GET("team/v2/proformance")
    Observable<ApiResult<TeamBlock>> getTeamBlock();

    /**
     * Same path pattern as getGovPersonalData but under team/v2 and typed as Proformance, so the
     * two member views are not interchangeable.
     */
    @GET("team/v2/proformance/member/{userId}")
    Observable<ApiResult<Proformance>> getMemberDetail(@Path("userId") String userId);

    /**
     * The payload is an Integer rather than an entity, so through dispose the subscriber receives
     * only that number.
     */
    @POST("order/create")
    Observable<ApiResult<Integer>> createOrder(@Body CreateOrderPar createOrderPar);

    //商机筛选条件
    @POST("point-place/dictionary")
    Observable<ApiResult<FiltrateBean>> getFilterDic(@Body FiltrateParams params);

    //上传合同
    @POST("order/contract/upload")
    Observable<ApiResult<Integer>> contractUpload(@Body ContractUploadPar par);

    //查询订单
    @POST("order/my/list")
    Observable<ApiResult<OrderListEntity>> orderList(@Body OrderListPar par);

    /**
     * Returns the same CommercialListEntity type as searchOpportunity, which takes an untyped map
     * instead of OportunityPar, so code written for that type can handle either result.
     */
    @POST("oportunity/getPage")
    Observable<ApiResult<CommercialListEntity>> oportunityPage(@Body OportunityPar par);

    //订单详情
    @GET("order/detail/{orderId}")
    Observable<ApiResult<OrderDetailEntity>> orderDetail(@Path("orderId") int id);

    //客户预审
    @POST("customer-approve")
    Observable<ApiResult<String>> addSpecialCustomer(@Body AddSpecialCustomer request);

    //微信登录
    @POST("user/wechat-login")
    Observable<WeChatLoginData> loginAcn(@Body WXBean bean);

    /**
     * Posts a LatestOrderBean body and yields a single OrderLatestEntity, not the OrderListEntity
     * that orderList returns.
     */
    @POST("order/latest")
    Observable<ApiResult<OrderLatestEntity>> orderLatest(@Body LatestOrderBean bean);

    //首页
    @GET("index-page")
    Observable<ApiResult<OpportunityPageEntity>> indexPage();

    //合同预览web地址
    @GET("contract/view-url/get")
    Observable<ApiResult<ContractEntity>> contractWebUrl(@Query("id") int id);

    //客户下载合同
    @GET("contract/send")
    Observable<ApiResult<String>> customSend(@Query("id") int id);

    //置业顾问下载合同
    @GET("contract/send")
    Observable<ApiResult<String>> commandeerSend(@Query("id") int id);

    //用户个人信息
    @GET("acnPersonal/personalpage")
    Observable<ApiResult<UserInfoEntity>> personalPage();


    //商机详情
    @GET("index-page/opportuntity/{id}")
    Observable<ApiResult<CommericlaDetailEntity>> commercialDtail(@Path("id") int id);

    //商机搜索
    @POST("oportunity/search")
    Observable<ApiResult<CommercialListEntity>> searchOpportunity(@Body Map<String, Object> params);

    /**
     * The argument named type is sent under the query key status: invitationCodeList(1) requests
     * invitation-code/list?status=1.
     */
    @GET("invitation-code/list")
    Observable<ApiResult<CodeListEntity>> invitationCodeList(@Query("status") int type);

    //获取报价单
    @GET("price-sheet/detail/{priceSheetId}")
    Observable<ApiResult<PriceSheetEntity>> priceSheetDetail(@Path("priceSheetId") int priceSheetId);

    //企业名称搜索
    @GET("customer-doc/v2/qcc-search")
    Observable<ApiResult<QccSearchEntity>> qccSearchV2(@Query("company") String companyName, @Query("pageNum") int page, @Query("pageSize") int pageSize);

    //企业名称搜索
    @GET("customer-doc/qcc-search")
    Observable<ApiResult<QccSearchEntity>> qccSearchV1(@Query("company") String companyName, @Query("pageNum") int page, @Query("pageSize") int pageSize);

    /**
     * The List itself is the ApiResult payload, so through dispose the subscriber receives the
     * List directly.
     */
    @GET("bankcard/list-bankcard")
    Observable<ApiResult<List<BankListEntity>>> listBankcard();

    //签到
    @GET("user/signin")
    Observable<ApiResult<String>> userSign();

    /**
     * Lists price sheets with no paging arguments. The detail for one entry comes from
     * getOfferOrderDetail.
     */
    @GET("price-sheet/my/list")
    Observable<ApiResult<OfferOrderListData>> getOfferOrder();

    /**
     * Hits the same price-sheet/detail path as priceSheetDetail, but takes the id as a String and
     * reads the payload as OfferOrderData instead of PriceSheetEntity.
     */
    @GET("price-sheet/detail/{priceSheetId}")
    Observable<ApiResult<OfferOrderData>> getOfferOrderDetail(@Path("priceSheetId") String priceSheetId);

    /**
     * The map is serialized as the body with its keys as field names, so callers decide the
     * request fields and nothing here checks them.
     */
    @POST("price-sheet/submit")
    Observable<ApiResult<String>> newOfferOrder(@Body Map<String, Object> params);

    /**
     * Versioned counterpart of acnPartnerDocState. Both read the same PartnerDocEntity type, from
     * different paths.
     */
    @GET("acnPartnerDoc/v2/state")
    Observable<ApiResult<PartnerDocEntity>> getUserState();

    /**
     * Takes an untyped map body whose keys the caller chooses, and returns a List of UserInfoData.
     */
    @POST("acnPartnerDoc/list-by-user-ids")
    Observable<ApiResult<List<UserInfoData>>> getUserInfo(@Body Map<String, Object> params);

    /**
     * Posts to the same notice/find-notice path as findNotice, but with a map body and a
     * PageEntity<List<SystemMsgData>> payload instead of MessageEntity.
     */
    @POST("notice/find-notice")
    Observable<ApiResult<PageEntity<List<SystemMsgData>>>> getSystemMsg(@Body Map<String, Object> params);

    /**
     * Declared identically in JYApiService. JYApi calls this copy through its apiService field.
     */
    @POST("point-place/export/sellable-android")
    Observable<ApiResult<String>> exportSellablePoints(@Body ChooseBean bean);

    @POST("notice/count-notice")
    Observable<ApiResult<Integer>> countNotice(@Body AcnNoticeQueryRequestDTO request);

    @GET("product/order")
    Observable<ApiResult<List<ProductOrderEntity>>> productOrder();

    /**
     * Sends name as signName and page as pageNum, the same pageNum/pageSize pair that qccSearchV1
     * and qccSearchV2 use, unlike coinBills, which sends page.
     */
    @GET("customer-sign/find")
    Observable<ApiResult<SignResultEntity>> signFind(@Query("signName") String name, @Query("pageNum") int page, @Query("pageSize") int pageSize);

    /**
     * Like loginAcn, the response type is not wrapped in ApiResult, so the success check in
     * ServerResultFunc never applies to it.
     */
    @POST("user/bind-mobile")
    Observable<BindPhoneResult> bindPhone(@Body BindPhoneBean bean);

    @GET("acnPartnerDoc/state")
    Observable<ApiResult<PartnerDocEntity>> acnPartnerDocState();

    /**
     * This call and the two below each post a Req body and read the matching Res type inside
     * ApiResult; for example, ReqCasesCaseList yields ResCasesCase.
     */
    @POST("acn-case/page")
    Observable<ApiResult<ResCasesCase>> listCasesCase(@Body ReqCasesCaseList request);

    @POST("product/list")
    Observable<ApiResult<ResCasesProduct>> listCasesProduct(@Body ReqCasesProductList request);

    @POST("ac-materialn/page")
    Observable<ApiResult<ResCasesVideo>> listCasesVideo(@Body ReqCasesVideoList request);

    /**
     * Posts GovLoginEntity to user/login, a different path from registerLogin's
     * user/register-login, and reads GovLoginResp.
     */
    @POST("user/login")
    Observable<ApiResult<GovLoginResp>> govLogin(@Body GovLoginEntity entity);

}
