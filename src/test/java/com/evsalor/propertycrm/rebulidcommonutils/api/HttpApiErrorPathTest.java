package com.evsalor.propertycrm.rebulidcommonutils.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.Error;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.entity.LoginEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.OpportunityPageEntity;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.evsalor.propertycrm.rebulidcommonutils.http.ServerSetting;
import com.evsalor.propertycrm.rebulidcommonutils.util.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

/**
 * A request of the main API from start to end: the saved token goes out as the Bearer header,
 * and the answer comes back to the subscriber as the ApiException the screens act on.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpApiErrorPathTest {

    private HttpServer server;
    private final AtomicReference<String> authorization = new AtomicReference<>();
    private int status;
    private String body;

    /** The home page request, made through HttpApi as CommApi makes it. */
    private static class HomeApi extends HttpApi<CommApiService> {
        @Override
        protected Class<CommApiService> initService() {
            return CommApiService.class;
        }

        Observable<OpportunityPageEntity> home() {
            return dispose(apiService.indexPage());
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        PreferenceHelper.getInstance().init(app);
        LoginEntity login = new LoginEntity();
        login.setUserId("1001");
        login.setToken("tok-1001");
        PreferenceHelper.getInstance().saveUserMainParams(login);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            authorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop(0);
    }

    private ApiException requestHome() throws InterruptedException {
        AtomicReference<ApiException> error = new AtomicReference<>();
        new HomeApi().home().subscribe(new SimpleSubscriber<OpportunityPageEntity>() {
            @Override
            protected void onError(ApiException ex) {
                error.set(ex);
            }

            @Override
            public void onNext(OpportunityPageEntity entity) {
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no error reached the subscriber", error.get());
        return error.get();
    }

    @Test
    public void anExpiredTokenReachesTheScreenAsHttp401() throws Exception {
        status = 401;
        body = "{\"error\":\"invalid_token\",\"error_description\":\"Invalid access token\"}";

        ApiException ex = requestHome();

        assertEquals("Bearer tok-1001", authorization.get());
        assertEquals(Error.INVALID_TOKEN, ex.getCode());
        // HomePresenter opens the login screen on this code.
        assertEquals(401, ex.getErrorCode());
    }

    @Test
    public void aRefusalKeepsTheServersCodeAndMessage() throws Exception {
        status = 200;
        body = "{\"code\":500,\"msg\":\"客户不存在\",\"data\":null}";

        ApiException ex = requestHome();

        assertEquals(Error.SERVER_ERROR, ex.getCode());
        assertEquals(500, ex.getErrorCode());
        assertEquals("客户不存在", ex.getMsg());
    }
}
