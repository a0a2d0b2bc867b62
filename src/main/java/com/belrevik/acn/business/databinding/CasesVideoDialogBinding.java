/*
 * Data-binding base class for cases_video_dialog. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. bind goes through ViewDataBinding.bind,
 * which asks the data-binding mapper for the binding; for this layout, the business module's
 * DataBinderMapperImpl answers by checking the root tag and constructing
 * CasesVideoDialogBindingImpl. The public fields are filled by the subclass from its slot array,
 * so their order in the constructor must match that subclass's arguments.
 */
package com.belrevik.acn.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belrevik.acn.business.R;

/**
 * Data-binding base for R.layout.cases_video_dialog: the video player, its play control and the
 * case texts. The concrete instance comes from inflateInternal or bind, which resolve it by this
 * layout id.
 */
public abstract class CasesVideoDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView heat;

  @NonNull
  public final ImageView imgVideoDownload;

  @NonNull
  public final ImageView imgVideoShare;

  @NonNull
  public final TextView industry;

  @NonNull
  public final ImageView play;

  @NonNull
  public final LinearLayout playControl;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes 0 for _localFieldCount, as the layout observes no fields. The view
   * arguments arrive in alphabetical field order, not in slot order.
   */
  protected CasesVideoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView duration, TextView heat, ImageView imgVideoDownload,
      ImageView imgVideoShare, TextView industry, ImageView play, LinearLayout playControl,
      PlayerView playerView, SeekBar seekBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.duration = duration;
    this.heat = heat;
    this.imgVideoDownload = imgVideoDownload;
    this.imgVideoShare = imgVideoShare;
    this.industry = industry;
    this.play = play;
    this.playControl = playControl;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.title = title;
  }

  @NonNull
  public static CasesVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CasesVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cases_video_dialog and resolves the concrete binding for
    // it. Attaching to root follows attachToRoot.
    return ViewDataBinding.<CasesVideoDialogBinding>inflateInternal(inflater, R.layout.cases_video_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CasesVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CasesVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<CasesVideoDialogBinding>inflateInternal(inflater, R.layout.cases_video_dialog, null, false, component);
  }

  @NonNull
  public static CasesVideoDialogBinding bind(@NonNull View view) {
    // The view must be the root of an inflated cases_video_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CasesVideoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper rejects a root whose tag is not "layout/cases_video_dialog_0" with an
    // IllegalArgumentException, and a root with no tag with a RuntimeException.
    return (CasesVideoDialogBinding)bind(component, view, R.layout.cases_video_dialog);
  }
}
