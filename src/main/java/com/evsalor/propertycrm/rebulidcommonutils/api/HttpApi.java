/*
 * Base class for API wrappers. Its constructor builds three Retrofit service proxies, and its
 * helpers run a request on the IO thread, deliver results on the Android main thread, unwrap the
 * ApiResult envelope and convert errors through ExceptionEngine. Subclasses choose the main
 * service type through initService, while the other two types default to JYApiService and
 * CaseApiService and can be overridden.
 */
package com.evsalor.propertycrm.rebulidcommonutils.api;

import com.evsalor.propertycrm.rebulidcommonutils.bean.ApiResult;
import com.evsalor.propertycrm.rebulidcommonutils.http.CaseRetrofitManager;
import com.evsalor.propertycrm.rebulidcommonutils.http.JYRetrofitManager;
import com.evsalor.propertycrm.rebulidcommonutils.http.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class HttpApi<T> {
    protected T apiService;
    protected JYApiService jyApiService;
    protected CaseApiService caseApiService;

    protected HttpApi() {
        // initService runs from this constructor before any subclass field initializers, so an
        // override must not depend on subclass instance fields.
        Class<T> clazz = initService();
        T t = RetrofitManager.getHttpsApiService(clazz);
        apiService = t;
        Class<JYApiService> cls = initJYService();
        JYApiService iJY = JYRetrofitManager.getHttpsApiService(cls);
        jyApiService = iJY;

        Class<CaseApiService> caseClazz = initCaseService();
        CaseApiService CaseT = CaseRetrofitManager.getHttpsApiService(caseClazz);
        caseApiService = CaseT;
    }

    /**
     * 初始化ApiService
     *
     * @return ApiService子类的class对象
     */
    protected abstract Class<T> initService();

    protected Class<JYApiService> initJYService() {
        return JYApiService.class;
    }

    protected Class<CaseApiService> initCaseService() {
        return CaseApiService.class;
    }

    /**
     * 统一处理数据和切换线程
     */
    protected  <E> Observable<E> caseDispose(Observable<ApiResult<E>> observable) {
        // Unlike dispose, CaseResultFunc does not check isSuccess, so a failed envelope still
        // emits its data. onErrorResumeNext comes last so it converts both network errors and
        // exceptions thrown inside map.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RxHelper.CaseResultFunc<E>())
                .onErrorResumeNext(new RxHelper.HttpResultFunc<E>());
    }

    protected  <E> Observable<E> dispose(Observable<ApiResult<E>> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RxHelper.ServerResultFunc<E>())
                .onErrorResumeNext(new RxHelper.HttpResultFunc<E>());
    }

    /**
     * 统一处理线程
     */
    protected  <E> Observable<E> disposeOriginal(Observable<E> observable) {
        // Used for responses without the ApiResult envelope, such as loginAcn and bindPhone.
        // Errors are still converted, but no success check happens.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxHelper.HttpResultFunc<E>());
    }
}
