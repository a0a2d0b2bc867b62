package com.evsalor.propertycrm.rebulidcommonutils.http;

import android.text.TextUtils;

import com.evsalor.propertycrm.rebulidcommonutils.BuildConfig;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the main server (BuildConfig.BASE_URL), serving CommApiService. The OkHttp client
 * is shared with JYRetrofitManager and CaseRetrofitManager: it puts the saved login token on every
 * request as "Authorization: Bearer token" (the server's OAuth2 answer for a bad one is the
 * "invalid_token" that ExceptionEngine looks for), and sends no header while no token is saved.
 */
public class RetrofitManager {

    private static final long TIME_OUT_SECONDS = 30;

    private static OkHttpClient sClient;

    public static <T> T getHttpsApiService(Class<T> service) {
        return create(BuildConfig.BASE_URL).create(service);
    }

    /**
     * The base URL goes through ServerSetting, so the setting in force when a service is made
     * decides the host it calls.
     */
    static Retrofit create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(ServerSetting.redirect(baseUrl))
                .client(client())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // Read on every request, so a login or logout takes effect at once.
                        String token = PreferenceHelper.getInstance().getToken();
                        Request request = chain.request();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return sClient;
    }
}
