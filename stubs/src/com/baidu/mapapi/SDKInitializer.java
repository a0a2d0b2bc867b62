// Stand-in for the Baidu Map SDK (not served): a plain map model and search, no rendering.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu Map SDK's SDKInitializer (the SDK is not served). As in the SDK, the
 * privacy agreement must be given before {@link #initialize(Context)}; the application context it
 * keeps is what {@code BitmapDescriptorFactory.fromResource} decodes resources with.
 */
public class SDKInitializer {

    private static boolean agreePrivacy;
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context ctx) {
        if (!agreePrivacy) {
            throw new IllegalStateException("SDKInitializer.setAgreePrivacy(context, true) must be called before initialize");
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }

    /** The context given to {@link #initialize(Context)}; fails when the SDK was not initialised. */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("SDKInitializer.initialize(context) has not been called");
        }
        return context;
    }
}
