/*
 * Builds and shows three bottom-sheet filter popups for a map screen: a building-attribute filter,
 * a distance or district filter, and a crowd-tag or hot-search-industry sort. Each show method
 * inflates a popup two-thirds of the screen tall and shows a mask view while it is open. It wires
 * a reset button and a confirm button: reset restores cached defaults or clears selections, and
 * confirm writes the current choices to a shared-preferences store and calls back through
 * PopuBtnYesClick. One singleton holds the popup fields and the outside-dismiss flag, so every
 * caller shares that state, and the dismiss listener hides the mask, clears the field and reports
 * how the popup closed.
 */
package com.belrevik.weblibrary.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ConditionBean;
import com.google.gson.Gson;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.adapter.BaiduSortHotSearchAdapter;
import com.belrevik.weblibrary.adapter.BaiduSortPeopleAdapter;
import com.belrevik.weblibrary.adapter.MapMoreAdapter;
import com.belrevik.weblibrary.adapter.MapPopuDistanceAdapter;
import com.belrevik.weblibrary.adapter.MapPopuDistanceAreaAdapter;
import com.belrevik.weblibrary.adapter.MapPopuDistanceTwoAdapter;
import com.belrevik.weblibrary.bean.BaiduSortLabelData;
import com.belrevik.weblibrary.bean.BuildFilterBean;
import com.belrevik.weblibrary.bean.CityAreaBean;
import com.belrevik.weblibrary.bean.DistanceModel;

import java.util.ArrayList;
import java.util.List;

public class MapViewUILayer {
    /**
     * Each field is non-null only while its popup exists; the dismiss listeners reset it to null,
     * so the next show call builds a fresh popup.
     */
    private CustomPopupWindow popupWindow, popupWindowDistance, mapMorepopu, mapCrowedPopu, mapmarkerpopu;

    private final Gson mGson = new Gson();
    /**
     * Every read and write in this class goes through this one named preferences store, both the
     * cached defaults used by reset and the saved choices written on confirm.
     */
    private final SPUtils spUtils;

    public static final int POP_DEFAULT = -1;
    public static final int POP_DISTANCE = 0;
    public static final int POP_SORT = 2;
    public static final int POP_BUILDING = 1;
    public static final int POP_CROWED = 2;

    /**
     * Row titles handed to MapMoreAdapter in this order; the adapter, not this class, decides what
     * each row edits.
     */
    private final String[] moretitle = {"楼宇类型", "房价区间（每平米）", "入住率", "楼龄（年）", "车位数（个）", "物业费（每平米）"};
    /**
     * Names of the two left-hand tabs in the distance popup; index 0 shows distance options and
     * index 1 shows district options.
     */
    private final String[] distanceArea = {"距离", "行政区域"};
    private final String[] mPeopleTagTile = {"性别占比", "已婚情况占比", "教育水平占比", "年龄占比", "私家车拥有情况占比", "消费水平", "收入水平"};
    /**
     * Shared by all three popups: each show call sets it to true, and only a confirm click sets it
     * to false before dismissing, so popDismiss can tell a confirm from any other close.
     */
    private boolean isDismissByOutSideClick = true;

    private MapViewUILayer() {
        spUtils = SPUtils.getInstance("map_point_ssp");
    }

    private static MapViewUILayer instance;


    /**
     * Lazily creates the single instance on the first call and returns that same object
     * afterwards.
     */
    public static MapViewUILayer getInstance() {
        if (null == instance) {
            instance = new MapViewUILayer();
        }
        return instance;
    }


    /**
     * Shows the building filter over the given anchor view, editing a BuildFilterBean, and reports
     * confirm or dismissal through popuBtnClick with outSideClickDismissFlag passed back
     * unchanged.
     */
    public void showBuildingPop(View view, View mask, final Context context, BuildFilterBean morePopModel, final PopuBtnYesClick popuBtnClick, final int outSideClickDismissFlag) {

        // Wrapped in a one-element array so the lambdas below, which may only capture effectively
        // final locals, can still replace the model when reset reloads it.
        final BuildFilterBean[] mapMoreModel = {morePopModel};
        //筛选
        if (null != mapMorepopu && mapMorepopu.isShowing()) {
            // If the filter is already open, the call returns before the mask is shown or a new
            // popup is built.
            return;
        }
        mask.setVisibility(View.VISIBLE);
        isDismissByOutSideClick = true;
        // Height is two-thirds of the screen, for example 1600 px on a 2400 px tall screen; width
        // fills the parent.
        mapMorepopu = new CustomPopupWindow.Builder(context)
                .setView(R.layout.ssp_popu_list)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 2 / 3)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener((view1, layoutResId) -> {
                    final RecyclerView mRecyclerView = view1.findViewById(R.id.popu_recyclerview);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                    Button btnSet = view1.findViewById(R.id.btn_set);
                    Button btnSure = view1.findViewById(R.id.btn_sure);
                    List<String> models = new ArrayList<>();
                    // Copies the titles into a fresh list each time the popup is built, so the
                    // adapter never receives the array itself.
                    for (int i = 0; i < moretitle.length; i++) {
                        models.add(moretitle[i]);
                    }
                    MapMoreAdapter mapMoreAdapter = new MapMoreAdapter(R.layout.ssp_item_mapmore, models, context, mapMoreModel[0]);
                    mRecyclerView.setAdapter(mapMoreAdapter);
                    btnSet.setOnClickListener(view2 -> {
                        // Reset replaces the working model with the cached default parsed from
                        // preferences and gives it to the adapter; nothing is saved until confirm.
                        mapMoreModel[0] = mGson.fromJson(spUtils.getString("cachecitymoredata"), BuildFilterBean.class);
                        mapMoreAdapter.setMapMoreModel(mapMoreModel[0]);
                        mapMoreAdapter.notifyDataSetChanged();
                    });
                    btnSure.setOnClickListener(view2 -> {
                        // Confirm saves whatever model the array holds at that moment, so a reset
                        // followed by confirm saves the cached default.
                        spUtils.put("mapsavemore", mGson.toJson(mapMoreModel[0]));
                        // The flag must be false before dismiss so that the dismiss listener,
                        // which reads it, reports a confirm rather than an outside close.
                        isDismissByOutSideClick = false;
                        mapMorepopu.dismiss();
                        popuBtnClick.btnYesClick();
                    });
                })

                .setOutsideTouchable(true)
                .create();
        // Runs on every close, whether by confirm or by an outside touch; setting the field to
        // null lets the guard above allow the next show.
        mapMorepopu.setOnDismissListener(() -> {
            mask.setVisibility(View.GONE);
            mapMorepopu = null;
            popuBtnClick.popDismiss(isDismissByOutSideClick, outSideClickDismissFlag);
        });
        mapMorepopu.showAtLocationWithNoMaxAvailableHeight(view);
    }

    /**
     * Shows the distance or district picker; the left list chooses which of the two adapters fills
     * the right list, and confirm saves both models and passes the tab that was last selected.
     */
    public void showDownPopDistance(View view, View mask, final Context context, DistanceModel distanceModel, CityAreaBean cityAreaBean, final PopuBtnYesClick popuBtnClick, final int outSideClickDismissFlag) {
        // Holds the last tapped left tab, starting at 0 (distance), and is sent to
        // btnYesClick(int) on confirm.
        final int[] selIndex = {0};
        final DistanceModel[] distanceModels = {distanceModel};
        final CityAreaBean[] cityAreaBeans = {cityAreaBean};

        isDismissByOutSideClick = true;
        // The mask is made visible before the already-showing check, unlike in showBuildingPop.
        mask.setVisibility(View.VISIBLE);
        if (popupWindowDistance != null && popupWindowDistance.isShowing()) {
            return;
        }
        popupWindowDistance = new CustomPopupWindow.Builder(context)
                .setView(R.layout.ssp_popu_map_select)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 2 / 3)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener((view1, layoutResId) -> {
                    final RecyclerView leftListView = view1.findViewById(R.id.rv_title);
                    final RecyclerView rightListView = view1.findViewById(R.id.rv_content);
                    Button btnSet = view1.findViewById(R.id.btn_set);
                    Button btnSure = view1.findViewById(R.id.btn_sure);
                    leftListView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
                    rightListView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
                    List<CityAreaBean.ValueBean> popuDatas = new ArrayList<>();
                    // ValueBean is an inner class, so each tab entry needs its own CityAreaBean
                    // outer instance.
                    CityAreaBean.ValueBean popuBean = new CityAreaBean().new ValueBean();
                    popuBean.setName(distanceArea[0]);
                    popuBean.setChecked(true);
                    popuDatas.add(popuBean);
                    CityAreaBean.ValueBean popuBean2 = new CityAreaBean().new ValueBean();
                    popuBean2.setName(distanceArea[1]);
                    popuBean2.setChecked(false);
                    popuDatas.add(popuBean2);

                    final MapPopuDistanceAdapter leftAdapter = new MapPopuDistanceAdapter(R.layout.ssp_item_customer_all_choose_title, popuDatas);
                    leftListView.setAdapter(leftAdapter);
                    // Both right-hand adapters are built up front; tab clicks only swap which one
                    // is attached, so their selections survive switching tabs.
                    final MapPopuDistanceTwoAdapter distanceTwoAdapter = new MapPopuDistanceTwoAdapter(R.layout.ssp_item_popup_menu, distanceModels[0].getConditionBeans());
                    final MapPopuDistanceAreaAdapter areaAdapter = new MapPopuDistanceAreaAdapter(R.layout.ssp_item_popup_menu, cityAreaBeans[0].getRegionBeans());
                    rightListView.setAdapter(distanceTwoAdapter);
                    // Tapping a tab checks only that tab, attaches the matching adapter and
                    // reloads its data from the current model, so after a reset the tab shows the
                    // reloaded lists.
                    leftAdapter.setOnItemClickListener((adapter, view2, position) -> {
                        selIndex[0] = position;
                        if (position == 0) {
                            for (int i = 0; i < popuDatas.size(); i++) {
                                if (i == position) {
                                    popuDatas.get(position).setChecked(true);
                                } else
                                    popuDatas.get(i).setChecked(false);
                            }
                            rightListView.setAdapter(distanceTwoAdapter);
                            distanceTwoAdapter.setNewData(distanceModels[0].getConditionBeans());
                            distanceTwoAdapter.notifyDataSetChanged();
                            leftAdapter.notifyDataSetChanged();
                        } else if (position == 1) {
                            for (int i = 0; i < popuDatas.size(); i++) {
                                if (i == position) {
                                    popuDatas.get(position).setChecked(true);
                                } else
                                    popuDatas.get(i).setChecked(false);
                            }
                            rightListView.setAdapter(areaAdapter);
                            areaAdapter.setNewData(cityAreaBeans[0].getRegionBeans());
                            areaAdapter.notifyDataSetChanged();
                            leftAdapter.notifyDataSetChanged();
                        }
                    });

                    // Distance options are single-select: the tapped row is checked and every
                    // other row is unchecked.
                    distanceTwoAdapter.setOnItemClickListener((adapter, view2, position) -> {
                        List<ConditionBean> data = distanceTwoAdapter.getData();
                        for (int i = 0; i < distanceTwoAdapter.getData().size(); i++) {
                            if (i == position) {
                                data.get(position).setChecked(true);
                            } else
                                data.get(i).setChecked(false);
                        }
                        distanceTwoAdapter.notifyDataSetChanged();
                    });
                    // District options are multi-select under the rules in setBuldingTypeChoose.
                    areaAdapter.setOnItemClickListener((adapter, view2, position) -> {
                        setBuldingTypeChoose(areaAdapter, position);
                        areaAdapter.notifyDataSetChanged();
                    });

                    btnSet.setOnClickListener(view2 -> {
                        // Reset reloads both models from their cached JSON and pushes the new
                        // lists into the two adapters; the saved keys are written only on confirm.
                        distanceModels[0] = mGson.fromJson(spUtils.getString("cachedistancedata"), DistanceModel.class);
                        cityAreaBeans[0] = mGson.fromJson(spUtils.getString("cachecityareadata"), CityAreaBean.class);
                        distanceTwoAdapter.setNewData(distanceModels[0].getConditionBeans());
                        areaAdapter.setNewData(cityAreaBeans[0].getRegionBeans());
                        distanceTwoAdapter.notifyDataSetChanged();
                        areaAdapter.notifyDataSetChanged();
                    });

                    btnSure.setOnClickListener(view2 -> {
                        // Both models are saved on every confirm, whichever tab is selected.
                        spUtils.put("mapsavedistance", mGson.toJson(distanceModels[0]));
                        spUtils.put("mapsavecityarea", mGson.toJson(cityAreaBeans[0]));
                        isDismissByOutSideClick = false;
                        popupWindowDistance.dismiss();
                        popuBtnClick.btnYesClick(selIndex[0]);
                    });

                })
                .setOutsideTouchable(true)
                .create();
        // Same close handling as the building filter, but it clears the field that showSortPop
        // also uses.
        popupWindowDistance.setOnDismissListener(() -> {
            mask.setVisibility(View.GONE);
            popupWindowDistance = null;
            popuBtnClick.popDismiss(isDismissByOutSideClick, outSideClickDismissFlag);
        });
        popupWindowDistance.showAtLocationWithNoMaxAvailableHeight(view);
    }


    // Item 0 acts as "all": choosing it clears the others, and it is re-checked when nothing else stays checked.
    private void setBuldingTypeChoose(MapPopuDistanceAreaAdapter adapter, int position) {
        if (position == 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setChecked(false);
            }
            adapter.getData().get(0).setChecked(true);
        } else {
            // Choosing a specific district always clears item 0 first, then toggles the tapped
            // item.
            adapter.getData().get(0).setChecked(false);
            if (adapter.getData().get(position).isChecked()) {
                adapter.getData().get(position).setChecked(false);
            } else {
                adapter.getData().get(position).setChecked(true);
            }
            // Example with items [all, A, B] and only A checked: tapping A unchecks it, this loop
            // finds nothing checked, and item 0 is checked again.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isChecked()) {
                    return;
                }
            }
            adapter.getData().get(0).setChecked(true);
        }
    }

    /**
     * Shows the sort popup with a crowd-tag tab and a hot-search-industry tab; idsList must hold
     * at least two lists, index 0 for people-tag selections and index 1 for hot-search names.
     */
    public void showSortPop(View view, View mask, final Context context, BaiduSortLabelData labelData, final List<List<String>> idsList, final PopuBtnYesClick popuBtnYesClick, final int popTagFlag) {
        final BaiduSortLabelData[] sortLabelData = {labelData};
        isDismissByOutSideClick = true;
        mask.setVisibility(View.VISIBLE);
        // Uses the same field as the distance popup, so while either one is open a call to the
        // other returns here without building a new popup.
        if (popupWindowDistance != null && popupWindowDistance.isShowing()) {
            return;
        }
        popupWindowDistance = new CustomPopupWindow.Builder(context)
                .setView(R.layout.ssp_popu_map_select)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 2 / 3)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener((view1, layoutResId) -> {
                    final RecyclerView leftListView = view1.findViewById(R.id.rv_title);
                    final RecyclerView rightListView = view1.findViewById(R.id.rv_content);
                    Button btnSet = view1.findViewById(R.id.btn_set);
                    Button btnSure = view1.findViewById(R.id.btn_sure);
                    leftListView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
                    rightListView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
                    List<CityAreaBean.ValueBean> popuDatas = new ArrayList<>();
                    CityAreaBean.ValueBean popuBean = new CityAreaBean().new ValueBean();
                    // Tab names come from string resources here, not from a field array as in the
                    // distance popup.
                    popuBean.setName(context.getString(R.string.ssp_crowd_tag));
                    popuBean.setChecked(true);
                    popuDatas.add(popuBean);
                    CityAreaBean.ValueBean popuBean2 = new CityAreaBean().new ValueBean();
                    popuBean2.setName(context.getString(R.string.ssp_hot_search_industry));
                    popuBean2.setChecked(false);
                    popuDatas.add(popuBean2);

                    final MapPopuDistanceAdapter leftAdapter = new MapPopuDistanceAdapter(R.layout.ssp_item_customer_all_choose_title, popuDatas);
                    leftListView.setAdapter(leftAdapter);

                    final List<String> peopleDatas = new ArrayList<>();
                    for (int i = 0; i < mPeopleTagTile.length; i++) {
                        peopleDatas.add(mPeopleTagTile[i]);
                    }
                    // The selection lists from idsList are handed to the adapters, and the same
                    // lists are toggled, cleared and saved below.
                    final BaiduSortPeopleAdapter peopleAdapter = new BaiduSortPeopleAdapter(R.layout.ssp_item_mapmore, peopleDatas, context, sortLabelData[0].getValues().getPeopleTag(), idsList.get(0));
                    final BaiduSortHotSearchAdapter hotSearchAdapter = new BaiduSortHotSearchAdapter(R.layout.ssp_item_popup_menu, sortLabelData[0].getValues().getHotSearchTrade(), idsList.get(1));
                    rightListView.setAdapter(peopleAdapter);
                    // Switching tabs here does not record an index; confirm calls the no-argument
                    // btnYesClick.
                    leftAdapter.setOnItemClickListener((adapter, view2, position) -> {

                        if (position == 0) {
                            for (int i = 0; i < popuDatas.size(); i++) {
                                if (i == position) {
                                    popuDatas.get(position).setChecked(true);
                                } else
                                    popuDatas.get(i).setChecked(false);
                            }
                            rightListView.setAdapter(peopleAdapter);
                            peopleAdapter.setPeopleTag(sortLabelData[0].getValues().getPeopleTag());
                            peopleAdapter.notifyDataSetChanged();
                            leftAdapter.notifyDataSetChanged();
                        } else if (position == 1) {
                            for (int i = 0; i < popuDatas.size(); i++) {
                                if (i == position) {
                                    popuDatas.get(position).setChecked(true);
                                } else
                                    popuDatas.get(i).setChecked(false);
                            }
                            rightListView.setAdapter(hotSearchAdapter);
                            hotSearchAdapter.setNewData(sortLabelData[0].getValues().getHotSearchTrade());
                            hotSearchAdapter.notifyDataSetChanged();
                            leftAdapter.notifyDataSetChanged();
                        }
                    });

                    // Hot-search rows are toggled by their name: tapping adds the name to the
                    // second selection list if it is missing and removes it if it is present.
                    hotSearchAdapter.setOnItemClickListener((adapter, view2, position) -> {
                        String id = hotSearchAdapter.getData().get(position).getName();
                        List<String> ids = idsList.get(1);
                        if (ids.contains(id)) {
                            ids.remove(id);
                        } else {
                            ids.add(id);
                        }
                        hotSearchAdapter.notifyDataSetChanged();
                    });

                    btnSet.setOnClickListener(view2 -> {
                        // Reset clears each selection list in place rather than replacing it, so
                        // the lists handed to the adapters stay the ones that confirm saves.
                        for (List sel : idsList) {
                            sel.clear();
                        }
                        peopleAdapter.notifyDataSetChanged();
                        hotSearchAdapter.notifyDataSetChanged();
                    });

                    btnSure.setOnClickListener(view2 -> {
                        isDismissByOutSideClick = false;
                        // Saves the people-tag selections and the hot-search names under separate
                        // keys as JSON arrays.
                        spUtils.put("mapsortpeople", mGson.toJson(idsList.get(0)));
                        spUtils.put("mapsorthot", mGson.toJson(idsList.get(1)));
                        popupWindowDistance.dismiss();
                        popuBtnYesClick.btnYesClick();
                    });

                })
                .setOutsideTouchable(true)
                .create();
        // Passes popTagFlag back unchanged together with whether the popup closed without confirm.
        popupWindowDistance.setOnDismissListener(() -> {
            mask.setVisibility(View.GONE);
            popupWindowDistance = null;
            popuBtnYesClick.popDismiss(isDismissByOutSideClick, popTagFlag);
        });
        popupWindowDistance.showAtLocationWithNoMaxAvailableHeight(view);
    }

    /**
     * Callback for the popups: the no-argument btnYesClick runs on confirm in the building and
     * sort popups, btnYesClick(int) runs on confirm in the distance popup with the selected tab
     * index, and popDismiss runs on every close with the caller's flag.
     */
    public interface PopuBtnYesClick {
        void btnYesClick();

        void btnYesClick(int index);

        void popDismiss(boolean isOutSideDismiss, int popTag);
    }
}
