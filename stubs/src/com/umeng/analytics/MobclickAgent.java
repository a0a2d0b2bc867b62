// Stand-in for UMeng common/analytics (fails Java 17's bytecode verifier and needs native code).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for UMeng analytics' MobclickAgent (UMeng common fails Java 17's verifier and needs
 * native code): custom events are recorded in memory, in order, and read back with
 * {@link #getEvents()}; they are logged when UMConfigure's log is on.
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";
    private static final List<Event> EVENTS = new ArrayList<>();

    /** One recorded custom event. */
    public static final class Event {
        public final String id;
        public final Map<String, String> attributes;
        public final long time;

        Event(String id, Map<String, String> attributes, long time) {
            this.id = id;
            this.attributes = attributes;
            this.time = time;
        }

        @Override
        public String toString() {
            return id + (attributes.isEmpty() ? "" : " " + attributes);
        }
    }

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId, Collections.emptyMap());
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        record(eventId, attributes == null ? Collections.emptyMap() : attributes);
    }

    private static void record(String eventId, Map<String, String> attributes) {
        if (eventId == null || eventId.isEmpty()) {
            return;
        }
        Event event = new Event(eventId, Collections.unmodifiableMap(new HashMap<>(attributes)), System.currentTimeMillis());
        synchronized (EVENTS) {
            EVENTS.add(event);
        }
        if (UMConfigure.isDebugLog()) {
            Log.i(TAG, "event " + event);
        }
    }

    /** The events recorded so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
