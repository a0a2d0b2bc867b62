package com.belrevik.acn.business.ui.page.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.belrevik.acn.business.ui.page.contract.SearchContract;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.entity.CommercialListEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity;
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
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Paging of the company search: a refresh asks for page 1 and replaces the list, a load-more asks
 * for the next page and appends, and a page shorter than a full one ends the paging.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPresenterPagingTest {

    /** Companies the search finds: 19, so page 1 is full (15) and page 2 holds the last 4. */
    private static final int FOUND = 19;

    private HttpServer server;
    private final List<String> pagesAsked = new ArrayList<>();
    private final View view = new View();
    private final SearchPresenter presenter = new SearchPresenter();

    private class View implements SearchContract.SearchView {
        List<QccSearchEntity.ListBean> shown = new ArrayList<>();
        int answers;
        boolean noMore;

        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void setCustomerData(List<QccSearchEntity.ListBean> data) { shown = new ArrayList<>(data); }
        @Override public void loadMoreComplete() { answers++; }
        @Override public void nonMoreData(boolean isLoadSuccess) { noMore = true; }
        @Override public void setSearchData(List<CommercialListEntity.ListBean> data) { }
        @Override public void showLoadingState() { }
        @Override public void showEmptyState() { }
        @Override public void showErrorState() { }
        @Override public void showNoNetState() { }
        @Override public void showContentState() { }
        @Override public void refreshCompleted() { }
        @Override public void refreshCompletedWithError(String error) { }
        @Override public void hiddenProgressDialog() { }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        PreferenceHelper.getInstance().init(app);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Uri uri = Uri.parse(exchange.getRequestURI().toString());
            int page = Integer.parseInt(uri.getQueryParameter("pageNum"));
            int size = Integer.parseInt(uri.getQueryParameter("pageSize"));
            pagesAsked.add(page + "/" + size);
            StringBuilder list = new StringBuilder();
            for (int i = (page - 1) * size; i < Math.min(page * size, FOUND); i++) {
                list.append(list.length() == 0 ? "" : ",").append("{\"name\":\"公司").append(i + 1).append("\"}");
            }
            byte[] bytes = ("{\"code\":200,\"msg\":\"ok\",\"data\":{\"pageNum\":" + page + ",\"pageSize\":" + size
                    + ",\"total\":" + FOUND + ",\"list\":[" + list + "]}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        presenter.attachView(view);
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop(0);
        // CommApi keeps its services for the process: let the next user build them for its server.
        Field api = CommApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, null);
    }

    private void search(boolean refresh) throws InterruptedException {
        int before = view.answers;
        presenter.searchCustomer(refresh, "电梯");
        long end = System.currentTimeMillis() + 10_000;
        while (view.answers == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void refreshStartsOverAndLoadMoreAppendsUntilAShortPage() throws Exception {
        search(true);
        assertEquals(15, view.shown.size());
        assertEquals(false, view.noMore);

        search(false);
        assertEquals(19, view.shown.size());
        assertEquals("公司19", view.shown.get(18).getName());
        assertEquals(true, view.noMore);

        search(true);
        assertEquals(15, view.shown.size());
        assertEquals("[1/15, 2/15, 1/15]", pagesAsked.toString());
    }
}
