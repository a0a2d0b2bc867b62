/*
 * Gives typed access to the views of the activity_offer_order_detail layout: a bottom container,
 * two text actions, a title bar and a web view, each captured once as a final field. inflate
 * builds the view tree, optionally adds it to a parent, then passes the root to bind; callers can
 * also call bind on a tree they already inflated. bind looks the views up in a fixed order and
 * throws on the first one not found, so a returned instance never holds a null field.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsalor.propertycrm.rebulidcommonutils.view.title.TitleView;
import com.belrevik.acn.business.R;

public final class ActivityOfferOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

  @NonNull
  public final AppCompatTextView createOrder;

  @NonNull
  public final AppCompatTextView share;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final WebView webView;

  private ActivityOfferOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomContainer, @NonNull AppCompatTextView createOrder,
      @NonNull AppCompatTextView share, @NonNull TitleView titleView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.createOrder = createOrder;
    this.share = share;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // the parent; parent is still passed so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.activity_offer_order_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferOrderDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayoutCompat bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.createOrder;
      AppCompatTextView createOrder = rootView.findViewById(id);
      if (createOrder == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatTextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityOfferOrderDetailBinding((ConstraintLayout) rootView, bottomContainer,
          createOrder, share, titleView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
