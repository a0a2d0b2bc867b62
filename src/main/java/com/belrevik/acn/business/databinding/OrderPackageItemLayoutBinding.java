/*
 * Gives typed access to the views of the order_package_item_layout resource. inflate builds the
 * view tree and hands its root to bind, which looks up eight child views by id and stores them,
 * with the LinearLayout root, in final fields of one holder. bind can also be called alone on a
 * view already inflated from that layout. The holder only returns the references it was given and
 * never reads or changes the views.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

@SuppressWarnings("all")
public final class OrderPackageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customNameTv;

  @NonNull
  public final EditText inputCycleEt;

  @NonNull
  public final RelativeLayout itemDeleteRl;

  @NonNull
  public final TextView itemStartTv;

  @NonNull
  public final LinearLayout itemTimeSelectLl;

  @NonNull
  public final TextView planNoTv;

  @NonNull
  public final EditText pointInputEt;

  @NonNull
  public final LinearLayout selectCustomLl;

  /**
   * The constructor is private, so an instance only comes from bind, which has already checked
   * that each reference is non-null.
   */
  private OrderPackageItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customNameTv, @NonNull EditText inputCycleEt,
      @NonNull RelativeLayout itemDeleteRl, @NonNull TextView itemStartTv,
      @NonNull LinearLayout itemTimeSelectLl, @NonNull TextView planNoTv,
      @NonNull EditText pointInputEt, @NonNull LinearLayout selectCustomLl) {
    this.rootView = rootView;
    this.customNameTv = customNameTv;
    this.inputCycleEt = inputCycleEt;
    this.itemDeleteRl = itemDeleteRl;
    this.itemStartTv = itemStartTv;
    this.itemTimeSelectLl = itemTimeSelectLl;
    this.planNoTv = planNoTv;
    this.pointInputEt = pointInputEt;
    this.selectCustomLl = selectCustomLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPackageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling inflate(inflater, null, false) gives a root with no parent, so the inflater has no
    // parent from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPackageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToParent is false, so the inflater can build layout params
    // from the parent without attaching. The root is attached by hand afterwards, which means bind
    // always gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.order_package_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPackageItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // The only normal way out of this block is the return. Reaching the lines after it therefore
    // always means a lookup failed, with id still set to that view's id.
    missingId: {
      id = R.id.customNameTv;
      TextView customNameTv = rootView.findViewById(id);
      if (customNameTv == null) {
        break missingId;
      }

      // Example: if customNameTv is found but inputCycleEt is not, id equals R.id.inputCycleEt
      // when the block breaks here, and the six later lookups never run.
      id = R.id.inputCycleEt;
      EditText inputCycleEt = rootView.findViewById(id);
      if (inputCycleEt == null) {
        break missingId;
      }

      id = R.id.itemDeleteRl;
      RelativeLayout itemDeleteRl = rootView.findViewById(id);
      if (itemDeleteRl == null) {
        break missingId;
      }

      id = R.id.itemStartTv;
      TextView itemStartTv = rootView.findViewById(id);
      if (itemStartTv == null) {
        break missingId;
      }

      id = R.id.itemTimeSelectLl;
      LinearLayout itemTimeSelectLl = rootView.findViewById(id);
      if (itemTimeSelectLl == null) {
        break missingId;
      }

      id = R.id.planNoTv;
      TextView planNoTv = rootView.findViewById(id);
      if (planNoTv == null) {
        break missingId;
      }

      id = R.id.pointInputEt;
      EditText pointInputEt = rootView.findViewById(id);
      if (pointInputEt == null) {
        break missingId;
      }

      id = R.id.selectCustomLl;
      LinearLayout selectCustomLl = rootView.findViewById(id);
      if (selectCustomLl == null) {
        break missingId;
      }

      return new OrderPackageItemLayoutBinding((LinearLayout) rootView, customNameTv, inputCycleEt,
          itemDeleteRl, itemStartTv, itemTimeSelectLl, planNoTv, pointInputEt, selectCustomLl);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    // NullPointerException is unchecked, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
