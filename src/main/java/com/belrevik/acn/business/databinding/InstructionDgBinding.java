/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a NestedScrollView, an ImageView,
 * a LinearLayout and a TextView. inflate builds the layout and passes the root to bind, which
 * finds each ID in turn and constructs the binding only when all four exist, otherwise throwing
 * with the name of the first missing ID.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class InstructionDgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The NestedScrollView is looked up on its own, and so is the LinearLayout; bind finds each of
   * them anywhere under the root.
   */
  @NonNull
  public final NestedScrollView hintScroll;

  @NonNull
  public final ImageView imgSheetClose;

  @NonNull
  public final LinearLayout linScrollContent;

  @NonNull
  public final TextView sheetTitle;

  /**
   * Private so instances come only from bind, with every argument already non-null.
   */
  private InstructionDgBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView hintScroll, @NonNull ImageView imgSheetClose,
      @NonNull LinearLayout linScrollContent, @NonNull TextView sheetTitle) {
    this.rootView = rootView;
    this.hintScroll = hintScroll;
    this.imgSheetClose = imgSheetClose;
    this.linScrollContent = linScrollContent;
    this.sheetTitle = sheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static InstructionDgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation, then attaches manually when asked;
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static InstructionDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.instruction_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionDgBinding bind(@NonNull View rootView) {
    // Holds the most recent ID so the failure message names the view that was not found.
    int id;
    missingId: {
      id = R.id.hint_scroll;
      NestedScrollView hintScroll = (NestedScrollView) rootView.findViewById(id);
      if (hintScroll == null) {
        break missingId;
      }

      id = R.id.img_sheet_close;
      ImageView imgSheetClose = (ImageView) rootView.findViewById(id);
      if (imgSheetClose == null) {
        break missingId;
      }

      id = R.id.lin_scroll_content;
      LinearLayout linScrollContent = (LinearLayout) rootView.findViewById(id);
      if (linScrollContent == null) {
        break missingId;
      }

      id = R.id.sheet_title;
      TextView sheetTitle = (TextView) rootView.findViewById(id);
      if (sheetTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException.
      return new InstructionDgBinding((ConstraintLayout) rootView, hintScroll, imgSheetClose,
          linScrollContent, sheetTitle);
    }
    // For example, with sheet_title missing, id still holds R.id.sheet_title and the message ends
    // with id/sheet_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
