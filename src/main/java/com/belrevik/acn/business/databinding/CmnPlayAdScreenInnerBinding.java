/*
 * Declares the binding for the cmn_play_ad_screen_inner layout. Public fields expose its images,
 * the ad cover frame, six guidelines and the player view, and a bindable ViewEvent variable is
 * held for the subclass to apply. The static inflate and bind methods hand the layout id to the
 * data binding library, which builds the concrete subclass and passes the looked-up views into the
 * protected constructor. setViewEvent is abstract, so storing the variable and scheduling a rebind
 * are left to the implementing class.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belrevik.acn.business.R;
import com.belrevik.acn.business.utils.ViewEvent;

public abstract class CmnPlayAdScreenInnerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView adAbove;

  @NonNull
  public final AppCompatImageView adBelow;

  @NonNull
  public final FrameLayout adCover;

  @NonNull
  public final AppCompatImageView frame;

  @NonNull
  public final Guideline guidelineAbove;

  @NonNull
  public final Guideline guidelineBelow;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final PlayerView playerView;

  /**
   * Written only through setViewEvent and read back by getViewEvent and by the subclass when it
   * rebinds; null is allowed.
   */
  @Bindable
  protected ViewEvent mViewEvent;

  /**
   * The views arrive already looked up and are stored as given, in exactly this parameter order;
   * the first three arguments go to ViewDataBinding.
   */
  protected CmnPlayAdScreenInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView adAbove, AppCompatImageView adBelow, FrameLayout adCover,
      AppCompatImageView frame, Guideline guidelineAbove, Guideline guidelineBelow,
      Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineTop, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAbove = adAbove;
    this.adBelow = adBelow;
    this.adCover = adCover;
    this.frame = frame;
    this.guidelineAbove = guidelineAbove;
    this.guidelineBelow = guidelineBelow;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.playerView = playerView;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static CmnPlayAdScreenInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmnPlayAdScreenInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding tied to this layout id.
    return ViewDataBinding.<CmnPlayAdScreenInnerBinding>inflateInternal(inflater, R.layout.cmn_play_ad_screen_inner, root, attachToRoot, component);
  }

  @NonNull
  public static CmnPlayAdScreenInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmnPlayAdScreenInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<CmnPlayAdScreenInnerBinding>inflateInternal(inflater, R.layout.cmn_play_ad_screen_inner, null, false, component);
  }

  public static CmnPlayAdScreenInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmnPlayAdScreenInnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cmn_play_ad_screen_inner.
    return (CmnPlayAdScreenInnerBinding)bind(component, view, R.layout.cmn_play_ad_screen_inner);
  }
}
