/*
 * Runs the process-wide start-up in onCreate. It records the instance and begins tracking the
 * front activity, then initialises the utility, log, preference and database helpers, then the
 * router and the app routes, then the chat helper, and last the share and map SDKs. Routes are
 * registered only after ARouter.init. IMHelper.init runs once the router is ready, which it uses
 * to open the login screen when an account event arrives.
 */
package com.belrevik.im;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.belrevik.acn.business.AppRoutes;
import com.belrevik.common.entity.CommonConstants;
import com.evsalor.propertycrm.rebulidcommonutils.db.manager.DaoManager;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.evsalor.propertycrm.rebulidcommonutils.util.Utils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * The Application: does the start-up work that the modules rely on and that nothing else does.
 */
public class IMApplication extends Application {

    private static final String UMENG_APP_KEY = "UMENG_APP_KEY_PLACEHOLDER";
    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    private static final String WX_APP_SECRET = "WX_APP_SECRET_PLACEHOLDER";
    private static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";
    private static final String QQ_APP_KEY = "QQ_APP_KEY_PLACEHOLDER";

    /**
     * Set in onCreate; null before then.
     */
    private static IMApplication instance;
    /**
     * Static, so it outlives a single Application object in the same process. initRouter reads it
     * to know whether ARouter has already been started.
     */
    private static boolean routerStarted;

    private final LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks();

    public static IMApplication getInstance() {
        return instance;
    }

    public LifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered first, so the first activity created is already recorded.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        CommonConstants.APPLICATION_ID = getPackageName();
        Utils.init(this);
        com.blankj.utilcode.util.Utils.init(this);
        // The count check stops a second DebugTree from being planted when onCreate runs again in
        // the same process; two trees would print every log line twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        PreferenceHelper.getInstance().init(this);
        DaoManager.initDb();
        initRouter();
        // chat: the kit, its user provider and the listeners (ChatPresenter)
        IMHelper.getInstance().init(this);
        // "official" is the channel name passed to UMConfigure.
        UMConfigure.init(this, UMENG_APP_KEY, "official", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
        // Privacy consent is given before initialize. setCoordType comes after it, so the map SDK
        // works in BD09LL latitude/longitude.
        SDKInitializer.setAgreePrivacy(this, true);
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    /**
     * ARouter finds no route tables on the JVM (it scans dex files): its own group is added before
     * init, so that interceptors and injection work. A later start (a new Application in the same
     * process) first drops the router bound to the previous one.
     */
    private void initRouter() {
        if (routerStarted) {
            ARouter.getInstance().destroy();
        }
        try {
            // A failure here ends start-up with an IllegalStateException instead of going on
            // without the router's own group.
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (Exception e) {
            throw new IllegalStateException("ARouter's own routes", e);
        }
        ARouter.init(this);
        // Set only after init succeeded, so a later start calls destroy only on a router that was
        // actually started.
        routerStarted = true;
        AppRoutes.INSTANCE.register();
    }

    /** Keeps the activity in front, for the modules that must know it. */
    public static class LifecycleCallbacks implements ActivityLifecycleCallbacks {
        /**
         * A weak reference, so a finished activity can be garbage-collected even while it is still
         * recorded here.
         */
        private WeakReference<Activity> current = new WeakReference<>(null);

        public Activity current() {
            return current.get();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            current = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Both creation and resume record the activity, so returning to an earlier screen
            // makes it the current one again.
            current = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only when the destroyed activity is the recorded one; destroying a
            // background activity leaves the front one in place.
            if (current.get() == activity) {
                current = new WeakReference<>(null);
            }
        }
    }
}
