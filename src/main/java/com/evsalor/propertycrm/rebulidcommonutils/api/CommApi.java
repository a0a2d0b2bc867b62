/*
 * Acts as a single shared client that turns app-level calls into requests on three service objects
 * and returns Observables typed by each call's payload. Most calls go to apiService through the
 * parent's dispose. The building-point, city, condition, region, export, filter, search and
 * dictionary calls use jyApiService. The two account calls use disposeOriginal, and the last three
 * case calls use caseApiService with caseDispose. Some methods first build a parameter map, a
 * fixed page size or a JSON body from loose arguments, while the rest pass their argument straight
 * through; get the object from instance(), since the constructor is private.
 */
package com.evsalor.propertycrm.rebulidcommonutils.api;

import com.evsalor.propertycrm.rebulidcommonutils.bean.AcnNoticeQueryRequestDTO;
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
import com.evsalor.propertycrm.rebulidcommonutils.bean.MapPointSearchParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.MessagePar;
import com.evsalor.propertycrm.rebulidcommonutils.bean.OportunityPar;
import com.evsalor.propertycrm.rebulidcommonutils.bean.OrderListPar;
import com.evsalor.propertycrm.rebulidcommonutils.bean.RegionBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.RegionParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ReqCasesCaseList;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ReqCasesProductList;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ReqCasesVideoList;
import com.evsalor.propertycrm.rebulidcommonutils.bean.SearchBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.WXBean;
import com.evsalor.propertycrm.rebulidcommonutils.db.entity.DictionaryEntity;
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
import com.evsalor.propertycrm.rebulidcommonutils.entity.req.CaseId;
import com.evsalor.propertycrm.rebulidcommonutils.entity.req.GovLoginEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.CaseList;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.CaseVideo;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovLoginResp;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovPersonalEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovTeamBlock;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.Proformance;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.TeamBlock;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.TradeInfo;
import com.evsalor.propertycrm.rebulidcommonutils.util.GsonUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * Inherits the service fields and the dispose, disposeOriginal and caseDispose wrappers that every
 * method here ends with; the type argument ties the parent to CommApiService.
 */
public class CommApi extends HttpApi<CommApiService> {

    /**
     * Private so that instance() is the only way to get an object, which keeps one shared client.
     */
    private CommApi() {
    }

    /**
     * Returns the class object that matches the type argument, because erasure means the parent
     * cannot recover that class from the generic parameter alone.
     */
    @Override public Class<CommApiService> initService() {
        return CommApiService.class;
    }

    /**
     * volatile means a thread that sees a non-null api also sees its fully built state; without it
     * the double-checked lock below could publish a half-constructed object.
     */
    private static volatile CommApi api;
    public static CommApi instance() {
        // The first check skips the lock on every call once the object exists.
        if (api == null) {
            synchronized (CommApi.class) {
                // The second check, inside the lock, stops two threads that both saw null from
                // each building an object; the later thread finds the earlier one's object here.
                if (api == null) {
                    api = new CommApi();
                }
            }
        }
        // Returns the same object on every call after the first; nothing here replaces or clears
        // it.
        return api;
    }


    public Observable<List<UserInfoData>> getUserInfo(List<String> userIds) {
        // The ids go as one list value under the single key userIds, not as separate entries, and
        // the map is built fresh on each call, so concurrent calls share no parameter state.
        Map<String, Object> params = new HashMap<>();
        params.put("userIds", userIds);
        return dispose(apiService.getUserInfo(params));
    }


    public Observable<PageEntity<List<SystemMsgData>>> getSystemMsg(int pageNum, int pageSize, String userId) {
        // The two ints are autoboxed into the Object-valued map beside the userId string, under
        // three fixed keys.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("userId", userId);
        return dispose(apiService.getSystemMsg(params));
    }

    public Observable<BindPhoneResult> bindPhone(BindPhoneBean bindPhoneBean) {
        // bindPhone and loginAcn are the only methods in this class that use disposeOriginal
        // instead of dispose.
        return disposeOriginal(apiService.bindPhone(bindPhoneBean));
    }

    public Observable<WeChatLoginData> loginAcn(WXBean wxBean) {
        return disposeOriginal(apiService.loginAcn(wxBean));
    }

    public Observable<MapMakersBean> getBuildingPointInfo(BuildPointsParams buildPointsParams) {
        // From here to getDictionaryData, every call goes to jyApiService instead of apiService,
        // except getSmsCode.
        return dispose(jyApiService.getBuildingPointInfo(buildPointsParams));
    }

    public Observable<CityBean> getCityData(CityParams cityParams){
        return dispose(jyApiService.getCityData(cityParams));
    }

    public Observable<String> getSmsCode(String phone){
        // Only the phone varies; the second and third arguments are always the literal strings
        // clientId and token, not values looked up anywhere.
        return dispose(apiService.getSmsCode(phone, "clientId", "token"));
    }

    public Observable<List<ConditionBean>> getCondition(String terminalCode){
        return dispose(jyApiService.getCondition(terminalCode));
    }

    public Observable<List<RegionBean>> getRegion(RegionParams regionParams){
        return dispose(jyApiService.getRegion(regionParams));
    }

    public Observable<String> exportSellablePoints(@Body ChooseBean params){
        return dispose(jyApiService.exportSellablePoints(params));
    }

    public Observable<FiltrateBean> getFilterDic(FiltrateParams params){
        return dispose(jyApiService.getFilterDic(params));
    }

    public Observable<List<SearchBean>> searchPointByKeyWords(MapPointSearchParams params){
        return dispose(jyApiService.searchPointByKeyWords(params));
    }

    public Observable<List<DictionaryEntity>> getDictionaryData(){
        return dispose(jyApiService.getDictionaryData());
    }




    /**
     * 队列首页
     */
    public Observable<OpportunityPageEntity> quryHomeInfo(){
        return dispose(apiService.indexPage());
    }

    /**
     * banner
     */
    public Observable<BannerEntity> getBanner(String category, int marketChannelId){
        // Both arguments pass through unchanged; marketChannelId is a primitive int, so a caller
        // cannot leave it out as null.
        return dispose(apiService.getBanner(category, marketChannelId));
    }

    /**
     * 用户状态
     */
    public Observable<PartnerDocEntity> getUserState(){
        return dispose(apiService.getUserState());
    }

    /**
     * 价格单详情
     */
    public Observable<PriceSheetEntity> priceSheetDetail(int id){
        // Ids in these detail calls are primitive ints, so a missing id cannot be sent as null; a
        // 0 goes to the service as given.
        return dispose(apiService.priceSheetDetail(id));
    }

    /**
     * 签约信息
     */
    public Observable<PartnerDocEntity> acnPartnerDocState(){
        return dispose(apiService.acnPartnerDocState());
    }

    /**
     * 账号登录
     */
    public Observable<LoginEntity> registerLogin(LoginPar par){
        return dispose(apiService.registerLogin(par));
    }

    /**
     * 商机详情
     */
    public Observable<OpportuntitiesEntity> quryOpportuntities(int id){
        return dispose(apiService.opportuntities(id));
    }

    /**
     * 下单
     */
    public Observable<Integer> createOrder(CreateOrderPar par){
        return dispose(apiService.createOrder(par));
    }

    /**
     * 企业查询（每页15条）
     */
    public Observable<QccSearchEntity> qccSearchV1(String name, int pageNum){
        // The page size is fixed at 15, so callers choose only the page number; for example,
        // pageNum 3 requests page 3 at 15 per page, and qccSearchV2 is the variant that lets the
        // caller set the size.
        return dispose(apiService.qccSearchV1(name, pageNum, 15));
    }

    /**
     * 企业查询
     */
    public Observable<QccSearchEntity> qccSearchV2(String name, int pageIndex, int pageSize){
        // The caller picks both page index and size, and nothing here bounds them, so 0 or
        // negative values reach the service unchanged.
        return dispose(apiService.qccSearchV2(name, pageIndex, pageSize));
    }

    /**
     * 签约查询
     */
    public Observable<SignResultEntity> signFind( String brandName, int auditStatus){
        // Only the brand name and audit status vary; the last argument is fixed at 15, the same
        // constant that qccSearchV1 and coinBills pass.
        return dispose(apiService.signFind(brandName, auditStatus, 15));
    }

    /**
     * 系统字典
     */
    public Observable<List<DictDetailBean>> findDictionary(BaseDictionarySearchDTO searchDTO){
        return dispose(apiService.findDictionary(searchDTO));
    }

    /**
     * 账单详情
     */
    public Observable<OrderDetailEntity> orderDetail(int id){
        return dispose(apiService.orderDetail(id));
    }

    /**
     * 商机详情
     */
    public Observable<CommericlaDetailEntity> commercialDtail(int id){
        return dispose(apiService.commercialDtail(id));
    }

    /**
     * 币流水账单
     */
    public Observable<CoinBillEntity> coinBills(int pageNum){
        // The page size is fixed at 15, as in qccSearchV1.
        return dispose(apiService.coinBills(pageNum, 15));
    }

    /**
     * 合同链接
     */
    public Observable<ContractEntity> contractWebUrl(int id){
        return dispose(apiService.contractWebUrl(id));
    }

    /**
     * 个人首页
     */
    public Observable<UserInfoEntity> personalPage(){
        return dispose(apiService.personalPage());
    }

    /**
     * 征用
     */
    public Observable<String> commandeerSend(int id){
        return dispose(apiService.commandeerSend(id));
    }

    /**
     * 商机列表
     */
    public Observable<CommercialListEntity> oportunityPage(OportunityPar par){
        return dispose(apiService.oportunityPage(par));
    }

    /**
     * 失效
     */
    public Observable<String> customSend(int id){
        return dispose(apiService.customSend(id));
    }

    /**
     * 账单列表
     */
    public Observable<OrderListEntity> orderList(OrderListPar par){
        return dispose(apiService.orderList(par));
    }

    /**
     * 银行卡列表
     */
    public Observable<List<BankListEntity>> listBankcard(){
        return dispose(apiService.listBankcard());
    }

    /**
     * 邀请码列表
     */
    public Observable<CodeListEntity> invitationCodeList(int pageNum){
        // Unlike coinBills, no page size is sent; only the page number reaches the service.
        return dispose(apiService.invitationCodeList(pageNum));
    }

    /**
     * 提醒统计
     */
    public Observable<Integer> countNotice(AcnNoticeQueryRequestDTO par){
        return dispose(apiService.countNotice(par));
    }

    /**
     * 合同上传
     */
    public Observable<Integer> contractUpload(ContractUploadPar par){
        return dispose(apiService.contractUpload(par));
    }

    /**
     * 已报产品
     */
    public Observable<List<ProductOrderEntity>> productOrder(){
        return dispose(apiService.productOrder());
    }

    /**
     * 订单跟进
     */
    public Observable<OrderLatestEntity> orderLatest(LatestOrderBean par){
        return dispose(apiService.orderLatest(par));
    }

    public Observable<String> individualUser(){
        return dispose(apiService.individualUser());
    }


    /**
     * 标记已读
     */
    public Observable<String> readNotice(int id){
        return dispose(apiService.readNotice(id));
    }

    /**
     * 产品列表
     */
    public Observable<ResCasesProduct> listCasesProduct(ReqCasesProductList par){
        // The three list calls here pass typed request objects unchanged to apiService, unlike the
        // case calls at the end, which use caseApiService and caseDispose.
        return dispose(apiService.listCasesProduct(par));
    }

    /**
     * 案例列表
     */
    public Observable<ResCasesCase> listCasesCase(ReqCasesCaseList par){
        return dispose(apiService.listCasesCase(par));
    }

    /**
     * 案例视频列表
     */
    public Observable<ResCasesVideo> listCasesVideo(ReqCasesVideoList par){
        return dispose(apiService.listCasesVideo(par));
    }

    public Observable<String> userSign(){
        return dispose(apiService.userSign());
    }

    /**
     * 搜索商机
     */
    public Observable<CommercialListEntity> searchOpportunity(int pageNum,int pageSize,int auditStatus,String brandName){
        // Unlike oportunityPage, which takes a typed OportunityPar, this search sends a loose map,
        // so a misspelt key here is not caught at compile time; a null brandName is still put,
        // because HashMap accepts null values.
        Map<String,Object> map = new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        map.put("auditStatus",auditStatus);
        map.put("brandName",brandName);
        return dispose(apiService.searchOpportunity(map));
    }


    /**
     * 公告消息列表
     */
    public Observable<MessageEntity> findNotice(MessagePar par){
        return dispose(apiService.findNotice(par));
    }

    /**
     * 申请报价
     */
    public Observable<String> newOfferOrder(String customerName, String socialCreditCode, String brandName, String industry, String contactName, String contactMobile,
                                            String predictContractAmount, String predictContractDiscount, String predictCity){
        // All nine fields go in as strings, including amount and discount, so any number
        // formatting is the caller's job; each key matches its parameter name one for one.
        Map<String,Object> map = new HashMap<>();
        map.put("customerName",customerName);
        map.put("socialCreditCode",socialCreditCode);
        map.put("brandName",brandName);
        map.put("industry",industry);
        map.put("contactName",contactName);
        map.put("contactMobile",contactMobile);
        map.put("predictContractAmount",predictContractAmount);
        map.put("predictContractDiscount",predictContractDiscount);
        map.put("predictCity",predictCity);
        return dispose(apiService.newOfferOrder(map));
    }

    /**
     * 获取报价订单详情
     */
    public Observable<OfferOrderData> getOfferOrderDetail(String offerOrderId){
        return dispose(apiService.getOfferOrderDetail(offerOrderId));
    }

    /**
     * 获取订单列表
     */
    public Observable<OfferOrderListData> getOfferOrder(){
        return dispose(apiService.getOfferOrder());
    }

    /**
     * 客户等级统计
     */
    public Observable<TeamBlock> getTeamBlock(){
        return dispose(apiService.getTeamBlock());
    }

    /**
     * 团队成员详情
     */
    public Observable<Proformance> getMemberDetail(String memberId){
        return dispose(apiService.getMemberDetail(memberId));
    }

    /**
     * 公海登录
     */
    public Observable<GovLoginResp> govLogin(GovLoginEntity entity){
        return dispose(apiService.govLogin(entity));
    }

    public Observable<GovTeamBlock> getGovTeamBlock(){
        // These two calls have no Javadoc but follow the same apiService and dispose path as
        // govLogin.
        return dispose(apiService.getGovTeamBlock());
    }

    public Observable<GovPersonalEntity> getGovPersonalData(String personId){
        return dispose(apiService.getGovPersonalData(personId));
    }

    /**
     * 新增大客户
     */
    public Observable<String> addSpecialCustomer(AddSpecialCustomer add){
        return dispose(apiService.addSpecialCustomer(add));
    }



    public Observable<List<TradeInfo>> getTrade(){
        // The case calls go to caseApiService and through caseDispose, which turns the service's
        // ApiResult-wrapped stream into the plain payload type in the return, here List of
        // TradeInfo.
        return caseDispose(caseApiService.getTrade());
    }

    public Observable<CaseList> getCaseList(String trade){
        // Fetches case type 1 as a single page: page 1 with page_size 9999, so up to 9999 cases
        // come back in one response and no later page is ever requested; trade goes as the trade
        // query parameter exactly as given.
        return caseDispose(caseApiService.getCaseList("1", 1, 9999, trade));
    }

    public Observable<CaseVideo> getCaseVideo(String caseId){
        // Wraps the id in a CaseId with a fixed source label, because getCaseDetail takes a raw
        // body rather than a typed object.
        CaseId caseId1 = new CaseId();
        caseId1.setCaseId(caseId);
        caseId1.setSource("集团官网");
        // Serialises the CaseId to JSON text with Gson. FormBody.create resolves to RequestBody's
        // static create, so the body is this JSON string under the JSON media type, not form
        // fields.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(caseId1));
        // The caller receives only the CaseVideo payload, not the ApiResult wrapper.
        return caseDispose(caseApiService.getCaseDetail(requestBody));
    }

}
