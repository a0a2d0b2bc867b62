/*
 * Declares three case endpoints, each returning an Observable of an ApiResult wrapper: a detail
 * lookup posted with a prebuilt body, a paged list filtered by case type and trade, and the trade
 * list.
 */
package com.evsalor.propertycrm.rebulidcommonutils.api;

import com.evsalor.propertycrm.rebulidcommonutils.bean.ApiResult;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.CaseList;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.CaseVideo;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.TradeInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 客户案例API接口
 */
public interface CaseApiService {


    @POST("getCasesById")
    Observable<ApiResult<CaseVideo>> getCaseDetail(@Body RequestBody requestBody);

    /**
     * Each argument becomes the query parameter named in its annotation, so page_size travels as
     * written.
     */
    @GET("cases")
    Observable<ApiResult<CaseList>> getCaseList(@Query("case_type") String caseType, @Query("page") int page,
                                                @Query("page_size") int page_size, @Query("trade") String trade);

    @GET("getTradeSet")
    Observable<ApiResult<List<TradeInfo>>> getTrade();
}
