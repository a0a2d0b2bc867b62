/*
 * Lets the data-binding runtime turn an inflated view into its generated binding for this module's
 * layouts. getDataBinder looks up the layout id in IMPL_BY_LAYOUT, checks the root view's tag and
 * then builds the BindingImpl reflectively. getLayoutId does the reverse lookup, from a tag back
 * to a layout id, through InnerLayoutIdLookup, and convertBrIdToString maps BR ids to their names.
 * The two layout tables list the same 11 layouts and have to be changed together: a layout present
 * in only one of them would be mapped in one direction but not the other.
 */
package com.belrevik.acn.business;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * Maps this module's data-binding layouts to their BindingImpl classes. A layout's root view
 * carries the tag "layout/<name>_0", and a view is bound from a layout only when its tag matches.
 * The BindingImpl classes are looked up by name, so this mapper builds while some of them are
 * still left out of the build; binding such a layout fails with an IllegalStateException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The trailing dot matters because a simple class name is appended directly, giving for example
   * "com.belrevik.acn.business.databinding.EmptyLayoutBindingImpl".
   */
  private static final String BINDING_PACKAGE = "com.belrevik.acn.business.databinding.";

  /** Layout id to the name of its BindingImpl class. */
  private static final SparseArray<String> IMPL_BY_LAYOUT = new SparseArray<String>(11);

  static {
    // A layout id that is not in this table makes getDataBinder return null rather than throw.
    IMPL_BY_LAYOUT.put(R.layout.business_common_header, "BusinessCommonHeaderBindingImpl");
    IMPL_BY_LAYOUT.put(R.layout.cases_case_frg, "CasesCaseFrgBindingImpl");
    IMPL_BY_LAYOUT.put(R.layout.cases_video_dialog, "CasesVideoDialogBindingImpl");
    IMPL_BY_LAYOUT.put(R.layout.cmn_play_ad_screen_inner, "CmnPlayAdScreenInnerBindingImpl");
    IMPL_BY_LAYOUT.put(R.layout.commercial_details_act_layout, "CommercialDetailsActLayoutBindingImpl");
    IMPL_BY_LAYOUT.put(R.layout.empty_layout, "EmptyLayoutBindingImpl");
    IMPL_BY_LAYOUT.put(R.layout.project_frg_layout, "ProjectFrgLayoutBindingImpl");
    IMPL_BY_LAYOUT.put(R.layout.project_order_details_layout, "ProjectOrderDetailsLayoutBindingImpl");
    IMPL_BY_LAYOUT.put(R.layout.seeting_act_layout, "SeetingActLayoutBindingImpl");
    IMPL_BY_LAYOUT.put(R.layout.week_start_date_item, "WeekStartDateItemBindingImpl");
    IMPL_BY_LAYOUT.put(R.layout.week_start_date_sheet, "WeekStartDateSheetBindingImpl");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The layout id is checked first, so the tag of a view from another layout is never read or
    // validated here.
    String impl = IMPL_BY_LAYOUT.get(layoutId);
    if (impl == null) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Example: for R.layout.empty_layout the entry name is "empty_layout", so the expected tag is
    // "layout/empty_layout_0". A tag of "layout/empty_layout_1", or any tag that is not a String,
    // fails this check.
    String layoutName = view.getResources().getResourceEntryName(layoutId);
    if (!("layout/" + layoutName + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
    }
    try {
      // The reflective call looks for the public (DataBindingComponent, View) constructor that
      // each BindingImpl declares, as CasesVideoDialogBindingImpl does. The component may be null.
      return (ViewDataBinding) Class.forName(BINDING_PACKAGE + impl)
          .getConstructor(DataBindingComponent.class, View.class)
          .newInstance(component, view);
    } catch (InvocationTargetException e) {
      // An exception thrown inside the BindingImpl constructor arrives wrapped. A RuntimeException
      // cause, such as a ClassCastException from a view cast, is rethrown unchanged; any other
      // cause, including an Error, is wrapped with the class name as the message.
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw new IllegalStateException(impl, cause);
    } catch (ReflectiveOperationException e) {
      // This catch has to come after the InvocationTargetException catch, because that class is a
      // subclass of ReflectiveOperationException. It receives a missing class, a missing
      // constructor, or a failure to instantiate or access the class.
      throw new IllegalStateException(impl + " is not in the build", e);
    }
  }

  /**
   * Only layouts with a merge root are bound from several views; this module has none.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, which is never a valid resource id. Example:
    // "layout/empty_layout_0" gives R.layout.empty_layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not listed. Example: BR.viewEvent (2) gives
    // "viewEvent".
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * As nested classes, the holders are initialized only on first use, so a table is filled only
   * when its lookup method is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.bindEvent, "bindEvent");
      sKeys.put(BR.viewEvent, "viewEvent");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 11 matches the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/business_common_header_0", R.layout.business_common_header);
      sKeys.put("layout/cases_case_frg_0", R.layout.cases_case_frg);
      sKeys.put("layout/cases_video_dialog_0", R.layout.cases_video_dialog);
      sKeys.put("layout/cmn_play_ad_screen_inner_0", R.layout.cmn_play_ad_screen_inner);
      sKeys.put("layout/commercial_details_act_layout_0", R.layout.commercial_details_act_layout);
      sKeys.put("layout/empty_layout_0", R.layout.empty_layout);
      sKeys.put("layout/project_frg_layout_0", R.layout.project_frg_layout);
      sKeys.put("layout/project_order_details_layout_0", R.layout.project_order_details_layout);
      sKeys.put("layout/seeting_act_layout_0", R.layout.seeting_act_layout);
      sKeys.put("layout/week_start_date_item_0", R.layout.week_start_date_item);
      sKeys.put("layout/week_start_date_sheet_0", R.layout.week_start_date_sheet);
    }
  }
}
