package com.belrevik.weblibrary.activity;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.belrevik.acn.business.ui.page.MainAct;
import com.belrevik.acn.business.ui.widget.bottom.BottomTabNavigation;
import com.belrevik.common.dialog.AlertDialog;
import com.belrevik.weblibrary.R;
import com.evsalor.propertycrm.rebulidcommonutils.view.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The resource map as a user reaches it: MainAct of a signed-in user with a work city, and its
 * "资源" tab, which hosts MapActivity (a Fragment) by the route /activity/mapActivity; then what the
 * map shows. Location permission is granted; the stand-in location client reports this machine's
 * location (the acn.location.* properties, Hangzhou's centre unless a test sets them).
 */
final class MapScreen {

    static final String HANGZHOU_3KM = "共2个楼盘,64个梯内设备,20个梯外设备。";

    final Application app = RuntimeEnvironment.getApplication();
    final ActivityController<MainAct> controller;
    final MainAct main;
    final MapActivity map;
    final View root;

    private MapScreen(ActivityController<MainAct> controller, MapActivity map) {
        this.controller = controller;
        this.main = controller.get();
        this.map = map;
        this.root = map.getView();
    }

    /** Signs the phone in as PhoneLoginActivity does, past the guide, with location permission. */
    static void signedIn(String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(phone);
        app.getSharedPreferences("acn", Context.MODE_PRIVATE).edit().putBoolean("loginfrt", false).commit();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE");
    }

    /** The map of the phone's user. */
    static MapScreen open(String phone) throws Exception {
        signedIn(phone);
        return open();
    }

    /**
     * The app's launcher screen, then a tap on its "资源" tab; returns once the map's start-up has
     * answered (its first points, or its notice) and the lookups its first moves queued have run.
     */
    static MapScreen open() {
        ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class).setup();
        BottomTabNavigation tabs = controller.get().findViewById(com.belrevik.acn.business.R.id.bottom_navigation);
        tabs.getChildAt(1).performClick();
        idleUntil(() -> mapOf(controller.get()) != null);
        MapScreen screen = new MapScreen(controller, mapOf(controller.get()));
        idleUntil(() -> screen.text(R.id.tv_number).length() > 0 || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        screen.afterMapMove();
        return screen;
    }

    private static MapActivity mapOf(MainAct main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapActivity && f.getView() != null) {
                return (MapActivity) f;
            }
        }
        return null;
    }

    /** Closes the screen and what it left behind for the next test (popups, sticky events). */
    void close() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        controller.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    void click(int id) {
        root.findViewById(id).performClick();
        idleUntil(() -> true);
    }

    /** Waits for the summary of the points shown, no request running, then checks it. */
    void showsPoints(String summary) {
        idleUntil(() -> summary.equals(text(R.id.tv_number)) && !loading());
        assertEquals(summary, text(R.id.tv_number));
    }

    /** Whether a request of the map is running (its loading dialog shows meanwhile). */
    private static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets the lookups that finished map moves queue (500 ms later) run, one after the other as
     * time passes, each with its request.
     */
    void afterMapMove() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + 600;
        Duration next;
        while (!(next = looper.getNextScheduledTaskTime()).isZero() && next.toMillis() <= end) {
            looper.runOneTask();
            idleUntil(() -> !loading());
        }
    }

    /** What the map holds: markers and the distance circle (the stand-in map draws nothing). */
    @SuppressWarnings("unchecked")
    List<Overlay> overlays() {
        try {
            Field field = BaiduMap.class.getDeclaredField("overlays");
            field.setAccessible(true);
            return new ArrayList<>((List<Overlay>) field.get(map.getBaiduMap()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The titles (point ids) of the building markers on the map. */
    List<String> markers() {
        List<String> ids = new ArrayList<>();
        for (Overlay overlay : overlays()) {
            if (overlay instanceof Marker && ((Marker) overlay).getTitle() != null) {
                ids.add(((Marker) overlay).getTitle());
            }
        }
        return ids;
    }

    Circle circle() {
        for (Overlay overlay : overlays()) {
            if (overlay instanceof Circle) {
                return (Circle) overlay;
            }
        }
        return null;
    }

    Point onScreen(double latitude, double longitude) {
        return map.getBaiduMap().getProjection().toScreenLocation(new LatLng(latitude, longitude));
    }

    /** A finger tracing the closed outline through the points (x, y pairs) on the view. */
    static void trace(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        int n = xy.length / 2;
        for (int i = 0; i <= n; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + 10L * i, action, xy[2 * (i % n)], xy[2 * (i % n) + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idleUntil(() -> true);
    }

    /** The content of the pop-up window showing now. */
    View popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        idleUntil(() -> true);
        return popup.getContentView();
    }

    /** A tap on a row of a list, scrolled into view first. */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleUntil(() -> true);
    }

    /** The nested list in a row of a list (the chips of a filter group). */
    static RecyclerView nested(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recycleview);
    }

    /** The activity the screen started last, as Android starts it. */
    <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idleUntil(() -> true);
        return activity;
    }
}
