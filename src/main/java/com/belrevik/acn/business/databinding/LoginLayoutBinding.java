/*
 * Binds the login_layout view tree: a root LinearLayout, two ConstraintLayout containers
 * enterpriseLogin and personLogin, and four text views. inflate creates the tree and hands it to
 * bind, which resolves the six children in a fixed order and stops at the first absent one,
 * reporting its resource name in a NullPointerException. Every field is set once in the private
 * constructor, so instances only come from bind or inflate and their references never change
 * afterwards.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class LoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout enterpriseLogin;

  @NonNull
  public final ConstraintLayout personLogin;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final TextView textview6;

  @NonNull
  public final TextView textview7;

  /**
   * Four parameters share the TextView type, so their order here must match the call in bind;
   * swapping two would still compile but bind the wrong views.
   */
  private LoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout enterpriseLogin, @NonNull ConstraintLayout personLogin,
      @NonNull TextView textview4, @NonNull TextView textview5, @NonNull TextView textview6,
      @NonNull TextView textview7) {
    this.rootView = rootView;
    this.enterpriseLogin = enterpriseLogin;
    this.personLogin = personLogin;
    this.textview4 = textview4;
    this.textview5 = textview5;
    this.textview6 = textview6;
    this.textview7 = textview7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps a single path that always ends in
    // bind on the new root, whether or not the caller wants it attached.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Each step overwrites id before searching, so when a lookup returns null the value left
    // behind names exactly that view; for example, if only textview5 is absent, the block breaks
    // with id equal to R.id.textview5 and the message names it.
    missingId: {
      id = R.id.enterpriseLogin;
      ConstraintLayout enterpriseLogin = rootView.findViewById(id);
      if (enterpriseLogin == null) {
        break missingId;
      }

      id = R.id.personLogin;
      ConstraintLayout personLogin = rootView.findViewById(id);
      if (personLogin == null) {
        break missingId;
      }

      id = R.id.textview4;
      TextView textview4 = rootView.findViewById(id);
      if (textview4 == null) {
        break missingId;
      }

      id = R.id.textview5;
      TextView textview5 = rootView.findViewById(id);
      if (textview5 == null) {
        break missingId;
      }

      id = R.id.textview6;
      TextView textview6 = rootView.findViewById(id);
      if (textview6 == null) {
        break missingId;
      }

      id = R.id.textview7;
      TextView textview7 = rootView.findViewById(id);
      if (textview7 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other type throws
      // ClassCastException only after all six lookups have succeeded.
      return new LoginLayoutBinding((LinearLayout) rootView, enterpriseLogin, personLogin,
          textview4, textview5, textview6, textview7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
