/*
 * Gives typed access to the two text views of the instruction_eachitem layout, a LinearLayout
 * holding a subtitle and a subcontent text view. Both inflate overloads end in bind, which finds
 * each child by id once. bind throws with the name of the first absent view, and otherwise builds
 * an instance whose fields never change afterwards.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.belrevik.acn.business.R;

public final class InstructionEachitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvInstructionSubcontent;

  @NonNull
  public final AppCompatTextView tvInstructionSubtitle;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * passed its null check.
   */
  private InstructionEachitemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvInstructionSubcontent,
      @NonNull AppCompatTextView tvInstructionSubtitle) {
    this.rootView = rootView;
    this.tvInstructionSubcontent = tvInstructionSubcontent;
    this.tvInstructionSubtitle = tvInstructionSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionEachitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionEachitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout params and the attach is done by hand below; parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.instruction_eachitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionEachitemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.tv_instruction_subcontent;
      AppCompatTextView tvInstructionSubcontent = rootView.findViewById(id);
      if (tvInstructionSubcontent == null) {
        break missingId;
      }

      id = R.id.tv_instruction_subtitle;
      AppCompatTextView tvInstructionSubtitle = rootView.findViewById(id);
      if (tvInstructionSubtitle == null) {
        break missingId;
      }

      return new InstructionEachitemBinding((LinearLayout) rootView, tvInstructionSubcontent,
          tvInstructionSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
