/*
 * Binds the dialog_paytime sheet: a ConstraintLayout root holding three CheckBox and TextView
 * pairs keyed 30, 60 and 90, two dividers, a close ImageView and a title. inflate produces the
 * tree and always routes through bind. bind looks up the ten child views in declaration order and
 * builds the holder only when all are found. The fields are final, so a holder stays tied to the
 * view tree it was bound to.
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

public final class DialogPaytimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * cb30, cb60 and cb90 pair with tv30, tv60 and tv90 only by id suffix; this class keeps no
     * link between a box and its label and enforces no single choice among the boxes.
     */
    @NonNull
    public final CheckBox cb30;

    @NonNull
    public final CheckBox cb60;

    @NonNull
    public final CheckBox cb90;

    /**
     * divider and divider2 are plain View fields, so their lookups accept any view type.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final ImageView imgSheetClose;

    @NonNull
    public final TextView sheetTitle;

    @NonNull
    public final TextView tv30;

    @NonNull
    public final TextView tv60;

    @NonNull
    public final TextView tv90;

    private DialogPaytimeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb30,
            @NonNull CheckBox cb60, @NonNull CheckBox cb90, @NonNull View divider,
            @NonNull View divider2, @NonNull ImageView imgSheetClose, @NonNull TextView sheetTitle,
            @NonNull TextView tv30, @NonNull TextView tv60, @NonNull TextView tv90) {
        this.rootView = rootView;
        this.cb30 = cb30;
        this.cb60 = cb60;
        this.cb90 = cb90;
        this.divider = divider;
        this.divider2 = divider2;
        this.imgSheetClose = imgSheetClose;
        this.sheetTitle = sheetTitle;
        this.tv30 = tv30;
        this.tv60 = tv60;
        this.tv90 = tv90;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaytimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment; the root then lacks parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaytimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; attachment, when asked for, happens
        // once through addView, so the returned root stays the layout's own.
        View root = inflater.inflate(R.layout.dialog_paytime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaytimeBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups share one id variable: each assigns it before searching, so a break leaves
        // id at the view that failed. With cb_30 through divider2 present and img_sheet_close
        // missing, the first five checks pass and the sixth breaks, naming img_sheet_close.
        missingId: {
            id = R.id.cb_30;
            CheckBox cb30 = rootView.findViewById(id);
            if (cb30 == null) {
                break missingId;
            }

            id = R.id.cb_60;
            CheckBox cb60 = rootView.findViewById(id);
            if (cb60 == null) {
                break missingId;
            }

            id = R.id.cb_90;
            CheckBox cb90 = rootView.findViewById(id);
            if (cb90 == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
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

            id = R.id.tv_30;
            TextView tv30 = rootView.findViewById(id);
            if (tv30 == null) {
                break missingId;
            }

            id = R.id.tv_60;
            TextView tv60 = rootView.findViewById(id);
            if (tv60 == null) {
                break missingId;
            }

            id = R.id.tv_90;
            TextView tv90 = rootView.findViewById(id);
            if (tv90 == null) {
                break missingId;
            }

            // Constructor arguments must follow the parameter order; swapping two views of the
            // same type, such as tv30 and tv60, would still compile.
            return new DialogPaytimeBinding((ConstraintLayout) rootView, cb30, cb60, cb90, divider,
                    divider2, imgSheetClose, sheetTitle, tv30, tv60, tv90);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
