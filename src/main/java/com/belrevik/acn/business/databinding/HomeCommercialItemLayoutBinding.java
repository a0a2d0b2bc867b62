/*
 * Binds home_commercial_item_layout: a RelativeLayout root holding eight required children, namely
 * four TextViews, two Buttons, an ImageView and a nested LinearLayout. inflate creates the tree
 * and passes its root to bind. bind resolves the children one by one in field order and constructs
 * the holder only after every lookup returns non-null; otherwise it throws with the resource name
 * of the first missing id. Callers then reach each child through a final public field instead of
 * repeated findViewById calls.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class HomeCommercialItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView adsType;

    @NonNull
    public final ImageView commercialIconIv;

    /**
     * commercialItemLl is found with findViewById on the root, which searches the whole subtree,
     * so it may sit at any depth below the RelativeLayout.
     */
    @NonNull
    public final LinearLayout commercialItemLl;

    @NonNull
    public final TextView discoveryAreaName;

    @NonNull
    public final Button itemDetailBtn;

    @NonNull
    public final Button itemNextBtn;

    @NonNull
    public final TextView itemNo;

    @NonNull
    public final TextView moreBusinessTv;

    private HomeCommercialItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView adsType, @NonNull ImageView commercialIconIv,
            @NonNull LinearLayout commercialItemLl, @NonNull TextView discoveryAreaName,
            @NonNull Button itemDetailBtn, @NonNull Button itemNextBtn, @NonNull TextView itemNo,
            @NonNull TextView moreBusinessTv) {
        this.rootView = rootView;
        this.adsType = adsType;
        this.commercialIconIv = commercialIconIv;
        this.commercialItemLl = commercialItemLl;
        this.discoveryAreaName = discoveryAreaName;
        this.itemDetailBtn = itemDetailBtn;
        this.itemNextBtn = itemNextBtn;
        this.itemNo = itemNo;
        this.moreBusinessTv = moreBusinessTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCommercialItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCommercialItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout params; attachment is left to addView, so
        // the returned binding's root is the item itself.
        View root = inflater.inflate(R.layout.home_commercial_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCommercialItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the eight searches, and the block is exited by break at
        // the first null, so later ids are never checked. For example, if adsType and
        // commercialIconIv exist but commercialItemLl does not, the third check breaks and the
        // error names commercialItemLl.
        missingId: {
            id = R.id.adsType;
            TextView adsType = rootView.findViewById(id);
            if (adsType == null) {
                break missingId;
            }

            id = R.id.commercialIconIv;
            ImageView commercialIconIv = rootView.findViewById(id);
            if (commercialIconIv == null) {
                break missingId;
            }

            id = R.id.commercialItemLl;
            // findViewById is generic, so a view with this id that is not a LinearLayout fails
            // with ClassCastException here rather than returning null.
            LinearLayout commercialItemLl = rootView.findViewById(id);
            if (commercialItemLl == null) {
                break missingId;
            }

            id = R.id.discoveryAreaName;
            TextView discoveryAreaName = rootView.findViewById(id);
            if (discoveryAreaName == null) {
                break missingId;
            }

            id = R.id.itemDetailBtn;
            Button itemDetailBtn = rootView.findViewById(id);
            if (itemDetailBtn == null) {
                break missingId;
            }

            id = R.id.itemNextBtn;
            Button itemNextBtn = rootView.findViewById(id);
            if (itemNextBtn == null) {
                break missingId;
            }

            id = R.id.itemNo;
            TextView itemNo = rootView.findViewById(id);
            if (itemNo == null) {
                break missingId;
            }

            id = R.id.moreBusinessTv;
            TextView moreBusinessTv = rootView.findViewById(id);
            if (moreBusinessTv == null) {
                break missingId;
            }

            // Reached only with all eight locals non-null; the root must be a RelativeLayout for
            // the cast.
            return new HomeCommercialItemLayoutBinding((RelativeLayout) rootView, adsType,
                    commercialIconIv, commercialItemLl, discoveryAreaName, itemDetailBtn,
                    itemNextBtn, itemNo, moreBusinessTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
