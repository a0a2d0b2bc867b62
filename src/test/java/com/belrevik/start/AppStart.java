/*
 * Launches the app the way the launcher would and prints what ends up on screen. It resolves the
 * launcher activity from the manifest, builds it through setup, then builds each activity the
 * previous one started. There are at most five hops, and each activity is logged with whether it
 * is finishing. The last activity built counts as the shown screen. Its view tree is walked
 * depth-first, printing every visible non-empty text.
 */
package com.belrevik.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (README): starts the app under Robolectric as Android does (the Application,
 * then the manifest's launcher activity), follows the activities it opens, and prints the screen
 * that shows with its texts. Not one of the tests: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // With no launcher activity, get(0) throws and the run stops.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // setClassName makes the query intent explicit, so the loop can read the class name
        // through getComponent.
        Intent intent = launcher.setClassName(app, info.activityInfo.name);
        Activity shown = null;
        // Five hops at most, so activities that keep opening one another cannot loop forever; the
        // loop also ends when no new activity was started.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                            .asSubclass(Activity.class), intent).setup();
            shown = controller.get();
            System.out.println("Started: " + shown.getClass().getName()
                    + (shown.isFinishing() ? " (finished)" : ""));
            // Takes the next intent started in the app, or null, which ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
        // shown is the last activity built, even one that is finishing. It cannot be null, because
        // the first intent is never null.
        System.out.println("Screen: " + shown.getClass().getName());
        print(shown.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // An invisible view hides its whole subtree, so the walk returns before its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only non-empty texts print. Every line uses the same indent, so nesting does not show in
        // the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
