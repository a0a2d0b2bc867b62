package com.evsalor.propertycrm.rebulidcommonutils.http;

import com.evsalor.propertycrm.rebulidcommonutils.BuildConfig;

/**
 * Retrofit for the customer case server (BuildConfig.CASE_BASE_URL), serving CaseApiService, over
 * the client RetrofitManager builds.
 */
public class CaseRetrofitManager {

    public static <T> T getHttpsApiService(Class<T> service) {
        return RetrofitManager.create(BuildConfig.CASE_BASE_URL).create(service);
    }
}
