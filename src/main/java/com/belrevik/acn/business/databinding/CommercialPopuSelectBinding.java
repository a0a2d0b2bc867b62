/*
 * Binds the commercial_popu_select layout. inflate expands the layout and passes the root to bind,
 * which finds two buttons and two RecyclerViews by id in a fixed order and keeps them in final
 * fields. The first absent view stops the lookups and is reported by resource name in a
 * NullPointerException, so no partial binding is returned.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class CommercialPopuSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTitle;

  private CommercialPopuSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnSet,
      @NonNull Button btnSure, @NonNull RecyclerView rvContent, @NonNull RecyclerView rvTitle) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.btnSure = btnSure;
    this.rvContent = rvContent;
    this.rvTitle = rvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommercialPopuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommercialPopuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout parameters; attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.commercial_popu_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommercialPopuSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the absent view. For example, if
    // btn_set is found but btn_sure is not, the message names btn_sure.
    missingId: {
      id = R.id.btn_set;
      Button btnSet = rootView.findViewById(id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CommercialPopuSelectBinding((LinearLayout) rootView, btnSet, btnSure, rvContent,
          rvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
