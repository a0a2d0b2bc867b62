/*
 * Taps a building's marker and checks that MapPointDetailActivity finishes at once, handing over
 * to DailyReportDetailActivity with the building's web page. The page URL carries the query as an
 * id encrypted with AES/ECB/PKCS5Padding and Base64-encoded without wraps. The test undoes that
 * encryption and checks the JSON inside for the premises id and the current time in seconds.
 */
package com.belrevik.weblibrary.activity;

import static com.belrevik.weblibrary.activity.MapScreen.HANGZHOU_3KM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.belrevik.weblibrary.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** A building's detail (MapPointDetailActivity), opened from its marker on the map. */
@RunWith(RobolectricTestRunner.class)
public class MapPointDetailActivityTest {

    /**
     * The ciphertext follows "id=" directly, so cutting off this prefix leaves only the Base64
     * text.
     */
    private static final String PAGE = "https://res-idc.example/dcrm/pointDetail/index.html?id=";

    private MapScreen screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.close();
        }
    }

    /**
     * A down and an up at the same point and time, dispatched straight to the view, which is how
     * the map sees a tap.
     */
    private static void tap(View view, Point at) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(t, t, action, at.x, at.y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void aTappedMarkerOpensTheBuildingsPageWithItsEncryptedId() throws Exception {
        screen = MapScreen.open("13800000001");
        screen.showsPoints(HANGZHOU_3KM);

        // The marker's coordinates are projected to screen pixels, so the tap lands on that
        // building.
        tap(screen.root.findViewById(R.id.mapview), screen.onScreen(30.271660, 120.164230));
        MapPointDetailActivity detail = screen.next(MapPointDetailActivity.class);
        assertTrue(detail.isFinishing());
        // The page is started with the application context, so the application's shadow records
        // it.
        Intent page = shadowOf(screen.app).getNextStartedActivity();
        assertEquals(DailyReportDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("楼盘详情", page.getStringExtra("report_title"));
        String url = page.getStringExtra("report_detail");
        assertTrue(url, url.startsWith(PAGE));

        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec("acnPointDetail16".getBytes(StandardCharsets.UTF_8), "AES"));
        // Base64 first, then AES decryption, gives the UTF-8 JSON query.
        String query = new String(aes.doFinal(Base64.decode(url.substring(PAGE.length()), Base64.NO_WRAP)), StandardCharsets.UTF_8);
        JsonObject sent = JsonParser.parseString(query).getAsJsonObject();
        assertEquals("P330102", sent.get("premisesId").getAsString());
        // The time is sent as a string of Unix seconds; up to 60 seconds of drift between sending
        // and checking is allowed.
        assertEquals(System.currentTimeMillis() / 1000, Long.parseLong(sent.get("time").getAsString()), 60);
    }
}
