/*
 * Binds file_recycler_item_layout, a LinearLayout row with a delete ImageView, a file-name
 * TextView and a preview TextView, so callers fill a row through direct fields. bind checks the
 * three ids in order and throws on the first one absent. Both inflate overloads end in bind, so an
 * inflated row is either fully bound or never returned.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class FileRecyclerItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView fileDeleteIv;

    @NonNull
    public final TextView fileNameTv;

    @NonNull
    public final TextView previewTv;

    private FileRecyclerItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView fileDeleteIv, @NonNull TextView fileNameTv,
            @NonNull TextView previewTv) {
        this.rootView = rootView;
        this.fileDeleteIv = fileDeleteIv;
        this.fileNameTv = fileNameTv;
        this.previewTv = previewTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached row with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false here, plus addView below, means bind always gets the row root rather
        // than the parent it was added to.
        View root = inflater.inflate(R.layout.file_recycler_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileRecyclerItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With fileNameTv missing but fileDeleteIv present, the first check passes, the second
        // breaks, and id still holds R.id.fileNameTv for the message.
        missingId: {
            id = R.id.fileDeleteIv;
            ImageView fileDeleteIv = rootView.findViewById(id);
            if (fileDeleteIv == null) {
                break missingId;
            }

            id = R.id.fileNameTv;
            TextView fileNameTv = rootView.findViewById(id);
            if (fileNameTv == null) {
                break missingId;
            }

            id = R.id.previewTv;
            TextView previewTv = rootView.findViewById(id);
            if (previewTv == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new FileRecyclerItemLayoutBinding((LinearLayout) rootView, fileDeleteIv,
                    fileNameTv, previewTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
