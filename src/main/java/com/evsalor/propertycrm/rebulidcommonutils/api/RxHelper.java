/*
 * Supplies the RxJava functions that HttpApi chains onto each request: two unwrap ApiResult and
 * one converts errors.
 */
package com.evsalor.propertycrm.rebulidcommonutils.api;

import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ExceptionEngine;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ServerException;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ApiResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RxHelper {
    public static  class HttpResultFunc<T> implements Function<Throwable, Observable<T>>{
        @Override
        public Observable<T> apply(Throwable throwable) {
            return Observable.error(ExceptionEngine.handleException(throwable));
        }
    }

    public static class ServerResultFunc<T> implements Function<ApiResult<T>,T>{
        @Override
        public T apply(ApiResult<T> entity) {
            // A ServerException thrown inside map reaches onError, where HttpResultFunc passes it
            // through ExceptionEngine.
            if(!entity.isSuccess()){
                throw new ServerException(entity.code,entity.msg);
            }
            // A null payload is replaced with an empty string because RxJava 2 does not allow map
            // to return null.
            return entity.data == null ? (T)"" : entity.data;
        }
    }

    public static class CaseResultFunc<T> implements Function<ApiResult<T>,T>{
        @Override
        public T apply(ApiResult<T> entity) {
            // Skips the isSuccess check, so the payload is returned even for a failed envelope.
            return entity.data == null ? (T)"" : entity.data;
        }
    }
}
