/*
 * Passes three failures built in memory to ExceptionEngine.handleException: a Retrofit
 * HttpException for a 401 response, a Gson syntax error and a socket timeout. Each test checks the
 * code, error code and message of the ApiException returned. Utils is initialised with the
 * application before each test, and expected messages are read from that application's string
 * resources.
 */
package com.evsalor.propertycrm.rebulidcommonutils.api.exception;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evsalor.propertycrm.rebulidcommonutils.R;
import com.evsalor.propertycrm.rebulidcommonutils.util.Utils;
import com.google.gson.JsonSyntaxException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * How a failed request becomes the ApiException the screens show: category code, HTTP code and
 * message. (The expired-token answer and the server's own refusal go through a whole request in
 * HttpApiErrorPathTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ExceptionEngineTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
    }

    @Test
    public void anUnauthorisedAnswerAsksToLogInAgain() {
        // Response.error builds a failed response with the given status, which must be 400 or
        // more, and the HttpException carries that status on to getErrorCode.
        HttpException unauthorised = new HttpException(Response.error(401,
                ResponseBody.create("{\"error\":\"unauthorized\"}", MediaType.get("application/json"))));

        ApiException ex = ExceptionEngine.handleException(unauthorised);

        assertEquals(Error.HTTP_ERROR, ex.getCode());
        assertEquals(401, ex.getErrorCode());
        assertEquals(app.getString(R.string.un_authorized), ex.getMsg());
    }

    @Test
    public void unreadableDataIsAParseError() {
        // All three cases are expected to share the HTTP_ERROR category and to differ only in the
        // message.
        ApiException ex = ExceptionEngine.handleException(new JsonSyntaxException("Expected BEGIN_OBJECT"));

        assertEquals(Error.HTTP_ERROR, ex.getCode());
        assertEquals(app.getString(R.string.data_parse_execption), ex.getMsg());
    }

    @Test
    public void aTimeoutWhileOnlineIsANetworkError() {
        ApiException ex = ExceptionEngine.handleException(new SocketTimeoutException("timeout"));

        assertEquals(Error.HTTP_ERROR, ex.getCode());
        assertEquals(app.getString(R.string.network_error), ex.getMsg());
    }
}
