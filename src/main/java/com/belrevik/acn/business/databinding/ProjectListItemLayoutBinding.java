/*
 * Holds references to one project list row: a next button, six text views for order id, name,
 * cycle, sign, sign body and status, and two LinearLayout containers. inflate builds the row from
 * project_list_item_layout, optionally adds it to a parent, and hands it to bind. bind looks up
 * the nine ids in the order the fields are declared. The first lookup that finds nothing ends the
 * search and produces a NullPointerException carrying that view's resource name. If every lookup
 * succeeds, every field is non-null.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class ProjectListItemLayoutBinding implements ViewBinding {
  /**
   * The row's root is returned by getRoot and is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button itemNextBtn;

  @NonNull
  public final TextView itemOrderCycleTv;

  @NonNull
  public final TextView itemOrderIdTv;

  @NonNull
  public final TextView itemOrderNameTv;

  @NonNull
  public final TextView itemOrderSignTv;

  @NonNull
  public final TextView itemOrderSignbodyTv;

  @NonNull
  public final TextView itemOrderStatusTv;

  @NonNull
  public final LinearLayout projectLinearLayout;

  @NonNull
  public final LinearLayout projectNameLl;

  private ProjectListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button itemNextBtn, @NonNull TextView itemOrderCycleTv,
      @NonNull TextView itemOrderIdTv, @NonNull TextView itemOrderNameTv,
      @NonNull TextView itemOrderSignTv, @NonNull TextView itemOrderSignbodyTv,
      @NonNull TextView itemOrderStatusTv, @NonNull LinearLayout projectLinearLayout,
      @NonNull LinearLayout projectNameLl) {
    this.rootView = rootView;
    this.itemNextBtn = itemNextBtn;
    this.itemOrderCycleTv = itemOrderCycleTv;
    this.itemOrderIdTv = itemOrderIdTv;
    this.itemOrderNameTv = itemOrderNameTv;
    this.itemOrderSignTv = itemOrderSignTv;
    this.itemOrderSignbodyTv = itemOrderSignbodyTv;
    this.itemOrderStatusTv = itemOrderStatusTv;
    this.projectLinearLayout = projectLinearLayout;
    this.projectNameLl = projectNameLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so layout params declared on the row's
    // root are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row itself rather than the parent, and bind
    // needs the row as its root.
    View root = inflater.inflate(R.layout.project_list_item_layout, parent, false);
    if (attachToParent) {
      // This add only runs when asked, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Leaving this block by break skips the constructor call, and id then holds the id of the
    // lookup that failed. For example, if only projectNameLl is absent, eight lookups succeed and
    // the message ends with that view's name.
    missingId: {
      id = R.id.itemNextBtn;
      Button itemNextBtn = rootView.findViewById(id);
      if (itemNextBtn == null) {
        break missingId;
      }

      id = R.id.itemOrderCycleTv;
      TextView itemOrderCycleTv = rootView.findViewById(id);
      if (itemOrderCycleTv == null) {
        break missingId;
      }

      id = R.id.itemOrderIdTv;
      TextView itemOrderIdTv = rootView.findViewById(id);
      if (itemOrderIdTv == null) {
        break missingId;
      }

      id = R.id.itemOrderNameTv;
      TextView itemOrderNameTv = rootView.findViewById(id);
      if (itemOrderNameTv == null) {
        break missingId;
      }

      id = R.id.itemOrderSignTv;
      TextView itemOrderSignTv = rootView.findViewById(id);
      if (itemOrderSignTv == null) {
        break missingId;
      }

      id = R.id.itemOrderSignbodyTv;
      TextView itemOrderSignbodyTv = rootView.findViewById(id);
      if (itemOrderSignbodyTv == null) {
        break missingId;
      }

      id = R.id.itemOrderStatusTv;
      TextView itemOrderStatusTv = rootView.findViewById(id);
      if (itemOrderStatusTv == null) {
        break missingId;
      }

      id = R.id.projectLinearLayout;
      LinearLayout projectLinearLayout = rootView.findViewById(id);
      if (projectLinearLayout == null) {
        break missingId;
      }

      id = R.id.projectNameLl;
      LinearLayout projectNameLl = rootView.findViewById(id);
      if (projectNameLl == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded, and the root must be a LinearLayout or the
      // cast throws.
      return new ProjectListItemLayoutBinding((LinearLayout) rootView, itemNextBtn,
          itemOrderCycleTv, itemOrderIdTv, itemOrderNameTv, itemOrderSignTv, itemOrderSignbodyTv,
          itemOrderStatusTv, projectLinearLayout, projectNameLl);
    }
    // getResourceName gives the full package:type/name form of the missing id, which is then used
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
