/*
 * View binding for cases_mixed_frg, whose root must be a NestedScrollView. Both inflate overloads
 * end in bind. bind finds the five child views by id, in alphabetical order, and stops at the
 * first one that is absent. No view is looked up more than once, and the binding keeps only these
 * references, with no state of its own.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

/**
 * Holds the views of cases_mixed_frg: the three fragment containers and the two "more" links.
 */
public final class CasesMixedFrgBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView caseMore;

  @NonNull
  public final FrameLayout casePager;

  @NonNull
  public final FrameLayout productPager;

  @NonNull
  public final TextView videoMore;

  @NonNull
  public final FrameLayout videoPager;

  private CasesMixedFrgBinding(@NonNull NestedScrollView rootView, @NonNull TextView caseMore,
      @NonNull FrameLayout casePager, @NonNull FrameLayout productPager,
      @NonNull TextView videoMore, @NonNull FrameLayout videoPager) {
    this.rootView = rootView;
    this.caseMore = caseMore;
    this.casePager = casePager;
    this.productPager = productPager;
    this.videoMore = videoMore;
    this.videoPager = videoPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CasesMixedFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasesMixedFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the returned View is the layout root, which bind
    // expects. Attachment, if asked for, happens separately in the next step.
    View root = inflater.inflate(R.layout.cases_mixed_frg, parent, false);
    // Calling this with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasesMixedFrgBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error path after the block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.case_more;
      TextView caseMore = rootView.findViewById(id);
      if (caseMore == null) {
        break missingId;
      }

      id = R.id.case_pager;
      FrameLayout casePager = rootView.findViewById(id);
      if (casePager == null) {
        break missingId;
      }

      // This uses the same R.id.product_pager id as CasesListActBinding. Each binding searches
      // only under its own root, so the two do not clash.
      id = R.id.product_pager;
      FrameLayout productPager = rootView.findViewById(id);
      if (productPager == null) {
        break missingId;
      }

      id = R.id.video_more;
      TextView videoMore = rootView.findViewById(id);
      if (videoMore == null) {
        break missingId;
      }

      id = R.id.video_pager;
      FrameLayout videoPager = rootView.findViewById(id);
      if (videoPager == null) {
        break missingId;
      }

      // If the layout's root is not a NestedScrollView, this cast throws a ClassCastException even
      // when every child was found.
      return new CasesMixedFrgBinding((NestedScrollView) rootView, caseMore, casePager,
          productPager, videoMore, videoPager);
    }
    // Reached only through a break. Example: if video_more is absent, the exception names its
    // resource, such as "package:id/video_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
