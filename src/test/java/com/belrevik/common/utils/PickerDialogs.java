package com.belrevik.common.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import org.robolectric.shadows.ShadowDialog;

/** Drives the picker PickerViewUtil shows (a dialog: a bar of cancel, title, confirm, then the wheels) as a user does. */
public final class PickerDialogs {

    private PickerDialogs() {
    }

    /** Whether a picker is on screen. */
    public static boolean showing() {
        return picker() != null;
    }

    /** The first wheel of the picker on screen, the last dialog shown holding one. */
    private static WheelView picker() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            View content = dialog.findViewById(android.R.id.content);
            if (dialog.isShowing() && content instanceof ViewGroup && ((ViewGroup) content).getChildAt(0) instanceof ViewGroup) {
                ViewGroup root = (ViewGroup) ((ViewGroup) content).getChildAt(0);
                if (root.getChildCount() > 1 && root.getChildAt(1) instanceof ViewGroup
                        && ((ViewGroup) root.getChildAt(1)).getChildAt(0) instanceof WheelView) {
                    return (WheelView) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
                }
            }
        }
        return null;
    }

    /** The first wheel of the picker on screen. */
    public static WheelView wheel() {
        WheelView wheel = picker();
        if (wheel == null) throw new AssertionError("no picker is showing");
        return wheel;
    }

    /** Turns the first wheel to the item and presses confirm. */
    public static void choose(int item) {
        WheelView wheel = wheel();
        wheel.setCurrentItem(item);
        ViewGroup root = (ViewGroup) wheel.getParent().getParent();
        View confirm = ((ViewGroup) root.getChildAt(0)).getChildAt(2);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
