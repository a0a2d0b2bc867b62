/*
 * Declares the binding for commercial_details_act_layout. Public fields expose its text views and
 * images, the itemLastBtn and itemNextBtn buttons with their linNextlast container, and the close
 * image; there are no bindable variables. The static inflate and bind methods hand the layout id
 * to the data binding library, which builds the concrete subclass and passes the looked-up views
 * into the protected constructor in parameter order.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevik.acn.business.R;

public abstract class CommercialDetailsActLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView brandNameTv;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView detailIv;

  @NonNull
  public final TextView industryTv;

  @NonNull
  public final Button itemLastBtn;

  @NonNull
  public final Button itemNextBtn;

  @NonNull
  public final LinearLayout linNextlast;

  @NonNull
  public final ImageView lookImage;

  @NonNull
  public final TextView mobilev;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Views must arrive in exactly this order, because the subclass reorders its index-based array
   * to fit it.
   */
  protected CommercialDetailsActLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressTv, TextView areaTv, TextView brandNameTv,
      ImageView close, ImageView detailIv, TextView industryTv, Button itemLastBtn,
      Button itemNextBtn, LinearLayout linNextlast, ImageView lookImage, TextView mobilev,
      TextView timeTv, TextView typeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.areaTv = areaTv;
    this.brandNameTv = brandNameTv;
    this.close = close;
    this.detailIv = detailIv;
    this.industryTv = industryTv;
    this.itemLastBtn = itemLastBtn;
    this.itemNextBtn = itemNextBtn;
    this.linNextlast = linNextlast;
    this.lookImage = lookImage;
    this.mobilev = mobilev;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
  }

  @NonNull
  public static CommercialDetailsActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommercialDetailsActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding the
    // library ties to this layout id.
    return ViewDataBinding.<CommercialDetailsActLayoutBinding>inflateInternal(inflater, R.layout.commercial_details_act_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommercialDetailsActLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommercialDetailsActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied, and the caller must attach
    // the root itself.
    return ViewDataBinding.<CommercialDetailsActLayoutBinding>inflateInternal(inflater, R.layout.commercial_details_act_layout, null, false, component);
  }

  public static CommercialDetailsActLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommercialDetailsActLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from commercial_details_act_layout.
    return (CommercialDetailsActLayoutBinding)bind(component, view, R.layout.commercial_details_act_layout);
  }
}
