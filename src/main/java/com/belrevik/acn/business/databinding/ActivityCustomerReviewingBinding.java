/*
 * Binds the activity_customer_reviewing layout to typed fields: a button, an image, a title bar
 * and a text view. inflate creates the view tree and hands it to bind. bind finds each of the four
 * views by id and either returns a binding over the ConstraintLayout root or throws with the name
 * of the first missing id.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsalor.propertycrm.rebulidcommonutils.view.title.TitleView;
import com.belrevik.acn.business.R;

public final class ActivityCustomerReviewingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so a missing btn_toMain is reported even when later views are also missing.
   */
  @NonNull
  public final Button btnToMain;

  @NonNull
  public final ImageView imgReview;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvReview;

  private ActivityCustomerReviewingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnToMain, @NonNull ImageView imgReview, @NonNull TitleView titleView,
      @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.btnToMain = btnToMain;
    this.imgReview = imgReview;
    this.titleView = titleView;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerReviewingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerReviewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, the root is added to the
    // parent by hand, so the parent must not be null then.
    View root = inflater.inflate(R.layout.activity_customer_reviewing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerReviewingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Checks btn_toMain, img_review, title_view and tv_review in turn. The first null result stops
    // the lookups and leaves id holding that view's id.
    missingId: {
      id = R.id.btn_toMain;
      Button btnToMain = (Button) rootView.findViewById(id);
      if (btnToMain == null) {
        break missingId;
      }

      id = R.id.img_review;
      ImageView imgReview = (ImageView) rootView.findViewById(id);
      if (imgReview == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_review;
      // Each cast assumes the view with that id has the declared type; a view of another type
      // throws ClassCastException rather than reaching the missing-view report.
      TextView tvReview = (TextView) rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView must itself be a ConstraintLayout
      // for this cast.
      return new ActivityCustomerReviewingBinding((ConstraintLayout) rootView, btnToMain, imgReview,
          titleView, tvReview);
    }
    // For example, a layout without tv_review passes the first three lookups, and the message
    // names <package>:id/tv_review.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
