/*
 * Starts an ACTION_SEND intent wrapped in the system chooser, built from values collected by the
 * nested Builder. The Builder must be filled in before build(). The ShareLocal holds that Builder
 * and reads its fields only when shareBySystem runs.
 */
package com.belrevik.common.utils.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares a local file through the system chooser.
 */
public class ShareLocal {

    private final Builder builder;

    private ShareLocal(Builder builder) {
        this.builder = builder;
    }

    /**
     * Opens the chooser; with a request code set, the result comes back to the activity's
     * onActivityResult.
     */
    public void shareBySystem() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(builder.contentType);
        intent.putExtra(Intent.EXTRA_STREAM, builder.shareFileUri);
        // The read grant lets the chosen app open the content URI even though it holds no
        // permission of its own for it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, builder.title);
        // -1 is the Builder's default and means no request code was set; any other value, 0
        // included, asks for a result.
        if (builder.requestCode != -1) {
            builder.activity.startActivityForResult(chooser, builder.requestCode);
        } else {
            builder.activity.startActivity(chooser);
        }
    }

    public static class Builder {

        private final Activity activity;
        /**
         * Without setContentType, the chooser offers every app that accepts a file of any type.
         */
        private String contentType = "*/*";
        private Uri shareFileUri;
        private String title;
        private int requestCode = -1;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnActivityResult(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public ShareLocal build() {
            return new ShareLocal(this);
        }
    }
}
