/*
 * Binds the common_web layout: it inflates the layout or takes an already inflated root, looks up
 * the WebView and the included header by id, and wraps them with the LinearLayout root in one
 * immutable holder. Both inflate overloads end in bind, which is the only place where the required
 * views are checked.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class CommonWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView commonWeb;

    @NonNull
    public final BusinessCommonHeaderBinding contractLayout;

    private CommonWebBinding(@NonNull LinearLayout rootView, @NonNull WebView commonWeb,
            @NonNull BusinessCommonHeaderBinding contractLayout) {
        this.rootView = rootView;
        this.commonWeb = commonWeb;
        this.contractLayout = contractLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; parent only supplies layout params, and attaching is done
        // separately below so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.common_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonWebBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so on a break the message below names the first
        // missing view in order: commonWeb, then contractLayout.
        missingId: {
            id = R.id.commonWeb;
            WebView commonWeb = rootView.findViewById(id);
            if (commonWeb == null) {
                break missingId;
            }

            id = R.id.contractLayout;
            View contractLayout = rootView.findViewById(id);
            if (contractLayout == null) {
                break missingId;
            }
            // The included header's own views are resolved by its binding class from the include
            // root.
            BusinessCommonHeaderBinding binding = BusinessCommonHeaderBinding.bind(contractLayout);

            // The cast requires the layout's root to be a LinearLayout; any other root type ends
            // in ClassCastException.
            return new CommonWebBinding((LinearLayout) rootView, commonWeb, binding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
