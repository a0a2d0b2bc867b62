// Stand-in for the maker's in-house library com.xc.* (not public).
package com.xc.xccomponent.widget.watcher.view.helper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the maker's in-house image watcher (com.xc.xccomponent, not public): shows the
 * image at a URL full screen on black, loaded through Glide; a tap on it closes it.
 */
public class WatcherHelper {

    private WatcherHelper() {
    }

    public static void startWatcher(Activity activity, String url) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(activity).load(url).into(imageView);
        dialog.show();
    }
}
