/*
 * Binds the dialog_kanbo_service sheet: a ConstraintLayout root with two CheckBoxes, their two
 * labels, a divider, a close ImageView and a title. bind resolves all seven views in a fixed
 * order. It either returns a holder with every field set or throws on the first missing view, so
 * callers never see a partly bound instance. inflate only builds the tree and hands its root to
 * bind.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class DialogKanboServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbNeed;

    @NonNull
    public final CheckBox cbNotneed;

    /**
     * Typed as plain View, so a widget of any class under R.id.divider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgSheetClose;

    @NonNull
    public final TextView sheetTitle;

    @NonNull
    public final TextView tvNeed;

    @NonNull
    public final TextView tvNotneed;

    private DialogKanboServiceBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbNeed,
            @NonNull CheckBox cbNotneed, @NonNull View divider, @NonNull ImageView imgSheetClose,
            @NonNull TextView sheetTitle, @NonNull TextView tvNeed, @NonNull TextView tvNotneed) {
        this.rootView = rootView;
        this.cbNeed = cbNeed;
        this.cbNotneed = cbNotneed;
        this.divider = divider;
        this.imgSheetClose = imgSheetClose;
        this.sheetTitle = sheetTitle;
        this.tvNeed = tvNeed;
        this.tvNotneed = tvNotneed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogKanboServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogKanboServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; when attachToParent is true
        // the root is then added by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_kanbo_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogKanboServiceBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each of the seven searches, so when the block is left by break
        // it still holds the id that came back null; for example, a layout that lacks tv_need but
        // has the five views checked before it reports tv_need.
        missingId: {
            id = R.id.cb_need;
            CheckBox cbNeed = rootView.findViewById(id);
            if (cbNeed == null) {
                break missingId;
            }

            id = R.id.cb_notneed;
            CheckBox cbNotneed = rootView.findViewById(id);
            if (cbNotneed == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.img_sheet_close;
            ImageView imgSheetClose = rootView.findViewById(id);
            if (imgSheetClose == null) {
                break missingId;
            }

            id = R.id.sheet_title;
            TextView sheetTitle = rootView.findViewById(id);
            if (sheetTitle == null) {
                break missingId;
            }

            id = R.id.tv_need;
            TextView tvNeed = rootView.findViewById(id);
            if (tvNeed == null) {
                break missingId;
            }

            id = R.id.tv_notneed;
            TextView tvNotneed = rootView.findViewById(id);
            if (tvNotneed == null) {
                break missingId;
            }

            // Every local is non-null at this point, because each null check above breaks out of
            // the block before reaching here.
            return new DialogKanboServiceBinding((ConstraintLayout) rootView, cbNeed, cbNotneed,
                    divider, imgSheetClose, sheetTitle, tvNeed, tvNotneed);
        }
        // Only reached by a break; the exception type is NullPointerException even though the
        // cause is a missing view, so callers catching by type must catch that.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
