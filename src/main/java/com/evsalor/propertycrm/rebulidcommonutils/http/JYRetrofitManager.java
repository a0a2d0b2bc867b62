package com.evsalor.propertycrm.rebulidcommonutils.http;

import com.evsalor.propertycrm.rebulidcommonutils.BuildConfig;

/**
 * Retrofit for the map and point server (BuildConfig.JY_BASE_URL), serving JYApiService, over the
 * client RetrofitManager builds.
 */
public class JYRetrofitManager {

    public static <T> T getHttpsApiService(Class<T> service) {
        return RetrofitManager.create(BuildConfig.JY_BASE_URL).create(service);
    }
}
