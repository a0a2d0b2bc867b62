/*
 * Converts any Throwable from a Retrofit or RxJava call into an ApiException that carries a
 * category code from Error and a message the user can read. handleException tests the throwable's
 * type in a fixed order: Retrofit HttpException, ServerException, Gson JsonSyntaxException, socket
 * and DNS failures, and then everything else. For HTTP failures it reads the error body to detect
 * an expired token or a failed login against the token endpoint, and it shows a toast in those
 * cases. Other HTTP failures get a message chosen from the exception text. Messages come from
 * string resources read through Utils.getContext().
 */
package com.evsalor.propertycrm.rebulidcommonutils.api.exception;

import android.text.TextUtils;

import com.evsalor.propertycrm.rebulidcommonutils.R;
import com.evsalor.propertycrm.rebulidcommonutils.util.NetWorkUtils;
import com.evsalor.propertycrm.rebulidcommonutils.util.Utils;
import com.google.gson.JsonSyntaxException;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ExceptionEngine {

    /**
     * Substrings looked for in the error body of a failed token request, to choose which toast to
     * show.
     */
    private static final String longinErrorDesc1 = "User is disabled";
    private static final String longinErrorDesc2 = "Bad credentials";


    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new ApiException(httpException, Error.HTTP_ERROR);
            ex.setErrorCode(httpException.code());
            String message = null;
            Response response = null;
            try {
                // Reading the OkHttp body consumes it. If the read throws, message stays null, so
                // both the token check and the login check are skipped and control falls to the
                // status-text branch.
                message = httpException.response().errorBody().string();
                response = httpException.response();

            } catch (IOException ex1) {
                ex1.printStackTrace();
            }
            if (message != null && message.contains("invalid_token")) {
                ex.setCode(Error.INVALID_TOKEN);
                // An expired token sets the message and also shows a toast at once.
                ex.setMsg(Utils.getContext().getString(R.string.login_expired));
                ToastUtils.show(R.string.login_expired);
            } else if (message != null && response.raw().request().url().url().getPath().contains("auth/oauth/token")) {
                // response is non-null here, because a non-null message means the read succeeded
                // and the next assignment ran. No message is set in this branch, and a toast
                // appears only when the body matches one of the two descriptions above.
                ex.setCode(Error.LOGIN_ERROR);
                if (message.contains(longinErrorDesc1)) {
                    ToastUtils.show("用户未激活");
                } else if (message.contains(longinErrorDesc2)) {
                    ToastUtils.show("用户名不存在或者密码错误");
                }
            } else {
                // This matches Retrofit's exception text, such as "HTTP 401 Unauthorized", not the
                // numeric code. 400 and 401 share the not-logged-in message, and "500" is matched
                // anywhere in the text, so "HTTP 500 ..." gets the server-error message.
                if (!TextUtils.isEmpty(e.getMessage()) && (e.getMessage().contains("HTTP 401") || e.getMessage().contains("HTTP 400"))) {
                    //没有登录
                    ex.setMsg(Utils.getContext().getString(R.string.un_authorized));
                } else if (e.getMessage().contains("HTTP 403")) {
                    ex.setMsg(Utils.getContext().getString(R.string.unauthroized_forbidden));
                } else if (e.getMessage().contains("500")) {
                    ex.setMsg(Utils.getContext().getString(R.string.server_error));
                } else {
                    ex.setMsg(e.getMessage());
                }
            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            ex = new ApiException(resultException, Error.SERVER_ERROR);
            // The server's own error code and message pass through unchanged, while the category
            // stays SERVER_ERROR.
            ex.setErrorCode(resultException.getCode());
            ex.setMsg(resultException.getMsg());

            return ex;
        } else if (e instanceof JsonSyntaxException) {
            JsonSyntaxException jsonSyntaxException = (JsonSyntaxException) e;
            // Parse failures are filed under HTTP_ERROR and have no category of their own.
            ex = new ApiException(jsonSyntaxException, Error.HTTP_ERROR);
            ex.setMsg(Utils.getContext().getString(R.string.data_parse_execption));
            return ex;
        } else if (e instanceof SocketException || e instanceof SocketTimeoutException || e instanceof UnknownHostException) {

            // With no connection, socket failures become NETWORK_ERROR with the time-out text.
            // With a connection, they count as HTTP_ERROR with the generic network message.
            if (!NetWorkUtils.isNetworkConnected(Utils.getContext())) {

                ex = new ApiException(e, Error.NETWORK_ERROR);
                ex.setMsg(Utils.getContext().getString(R.string.network_time_out));
            } else {
                ex = new ApiException(e, Error.HTTP_ERROR);
                ex.setMsg(Utils.getContext().getString(R.string.network_error));
            }

            return ex;
        } else {          //未知错误
            ex = new ApiException(e, Error.UNKNOWN);
            // The message may be null if the throwable carries none.
            ex.setMsg(e.getMessage());

            return ex;
        }
    }
}
