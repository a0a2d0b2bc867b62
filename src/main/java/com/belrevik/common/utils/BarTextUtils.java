/*
 * Switches status bar text and icons between dark and light, first through vendor-specific window
 * hooks reached by reflection, then through the platform flag available from API 23.
 * setStatusBarLightMode runs the attempts in a fixed order and stops at the first that succeeds.
 * Each vendor helper swallows every exception and reports failure as false. A screen width is also
 * measured once and cached for the process.
 */
package com.belrevik.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 类描述：Bar 文字和菜单(白色模式、黑色模式)
 */
public class BarTextUtils {

    /**
     * Zero means not yet measured; getScreenWidth fills it once and returns that value on every
     * later call, even if the display size changes.
     */
    private static int screenWidth;

    /**
     * 设置android 状态栏亮色模式（深色字体）
     *
     * @param activity Activity对象
     * @return 1:MIUI 2:Flyme 3:android6.0
     * @return = 0: 否则0
     */
    public static int setStatusBarLightMode(Activity activity) {
        // Order matters: a vendor hook that succeeds returns 1 or 2 before the platform flag is
        // tried, so the return code tells which path took effect. Below API 19 nothing is
        // attempted and 0 is returned.
        if (Build.VERSION.SDK_INT >= 19) {
            if (onMIUISetStatusBarLightMode(activity, true)) {
                return 1;
            }
            if (onFlymeSetStatusBarLightMode(activity.getWindow(), true)) {
                return 2;
            }
            if (Build.VERSION.SDK_INT >= 23) {
                // setSystemUiVisibility replaces the whole flag set, so any other visibility flags
                // already on the decor view are dropped here.
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                return 3;
            }
        }
        return 0;
    }

    /**
     * 设置flyme 状态栏字体深色
     *
     * @param window 应用页面window对象
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean onFlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // If either hidden field is absent, getDeclaredField throws, the catch below
                // absorbs it and the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit comes from a static field, hence the null target; the value it is
                // combined with is read from this window's own attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Writing the params back through setAttributes is what makes the window apply the
                // changed flags.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置MIUI状态栏字体深色
     *
     * @param activity Activity对象
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean onMIUISetStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // 加载MIUI的LayoutParams类
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                // 获取字段对象
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The constant is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                //得到setExtraFlags方法
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {    //状态栏亮色且黑色字体
                    // To turn the mode on, the flag is passed both as the value and as the mask;
                    // passing 0 with the same mask turns it off.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {       //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                // Set before the platform call, so a true result reflects the reflective hook
                // alone.
                result = true;

                //同时通过系统API设置状态栏模式
                if (Build.VERSION.SDK_INT >= 23) {
                    if (dark) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        // SYSTEM_UI_FLAG_VISIBLE is 0, so this also removes the fullscreen layout
                        // flag set in the dark branch.
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            } catch (Exception e) {

            }
        }
        return result;
    }

    /***
     * 获取屏幕宽度
     * @param context: 上下文
     */
    public static int getScreenWidth(Context context) {
        if (screenWidth == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            screenWidth = point.x;
        }
        return screenWidth;
    }

}
