/*
 * Wraps the PDF preview layout by inflating it or taking an already inflated root, then looking up
 * the back-button container and the PDFView by id and keeping direct references to them. Callers
 * use inflate for a new view tree and bind for an existing one. Both paths end in bind, which
 * fails fast and names the missing view's resource in the exception.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.belrevik.acn.business.R;

public final class OtherPdfOreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout orderBackRl;

  @NonNull
  public final PDFView pdfView;

  private OtherPdfOreviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout orderBackRl, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.orderBackRl = orderBackRl;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherPdfOreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherPdfOreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // the add is done separately, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.other_pdf_oreview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherPdfOreviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.orderBackRl;
      RelativeLayout orderBackRl = rootView.findViewById(id);
      if (orderBackRl == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise it throws
      // ClassCastException instead of the NullPointerException below.
      return new OtherPdfOreviewLayoutBinding((RelativeLayout) rootView, orderBackRl, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
