/*
 * Shows a two-tab filter screen, each tab holding a MapConditionsFragment, and loads the options
 * for both from one dictionary request. getFiltrateDicSuccess turns the reply into picker lists
 * and hands them to fragment 0 and then fragment 1. The starting tab comes from a ChooseBean saved
 * as JSON in the map_point_ssp preferences. The confirm button gives the current tab's fragment
 * its sale type and calls yes on it, and the right title action clears the saved choice after a
 * confirmation dialog.
 */
package com.belrevik.weblibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ChooseBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.FiltrateBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.FiltrateParams;
import com.evsalor.propertycrm.rebulidcommonutils.bean.TitleSetting;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.adapter.MapConditionPagerAdapter;
import com.belrevik.weblibrary.contract.MapConditionsContract;
import com.belrevik.weblibrary.event.MsgEvent;
import com.belrevik.weblibrary.fragment.MapConditionsFragment;
import com.belrevik.weblibrary.presenter.MapConditionsPresenter;
import com.belrevik.weblibrary.utils.DialogUtils;
import com.belrevik.weblibrary.utils.PickerViewUtil;
import com.belrevik.weblibrary.widget.MeasureViewpager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapConditionsActivity extends MVPBaseActivity<MapConditionsContract.MapConditionsView, MapConditionsPresenter> implements MapConditionsContract.MapConditionsView, ViewPager.OnPageChangeListener {



    /**
     * Comma-separated dictionary codes sent in fetchData; getInnerFiltrate sorts the returned
     * groups by these same three codes.
     */
    private static final String codes = "D00002,D00004,D00005";
    private MeasureViewpager vpScreenCondition;
    private TabLayout tlScreenCondition;
    private Button btnYes;

    private List<MapConditionsFragment> mFragmentList;
    /**
     * Index of the visible tab, kept current by onPageSelected and mapped to a sale type in
     * onClick.
     */
    private int mCurrentSelect = 0;
    private String mCityCode;
    public static final String KEY_CITY_CODE = "cityCode";
    public static final String KEY_CITY_NAME = "cityName";
    private String mCityName;
    private List<PickerViewUtil.WheelBean> mScreenTypeList;
    private List<PickerViewUtil.WheelBean> mPlanTimeList;
    private List<PickerViewUtil.WheelBean> mPlayTimes;
    private ArrayList<FiltrateBean.IndustryBean> mIndustryBeanList;
    private SPUtils spUtils;


    public static String KEY_MAP_CHOOSE_BEAN = "choose_bean";

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_map_condition;
    }

    @Override
    public void fetchData() {

        // The lists are created before the request is sent because getFiltrateDicSuccess clears
        // and fills them. That callback also reads mFragmentList, which initView builds.
        mScreenTypeList = new ArrayList<>();
        mPlanTimeList = new ArrayList<>();
        mPlayTimes = new ArrayList<>();
        mIndustryBeanList = new ArrayList<>();
        FiltrateParams params = new FiltrateParams();
        params.setCodes(codes);
        mPresenter.getFiltrateDic(params);


    }

    @Override
    public void initView() {
        btnYes = findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(this);
        vpScreenCondition = findViewById(R.id.vp_screen_condition);
        tlScreenCondition = findViewById(R.id.tl_screen_condition);
        // initTitle must run before initFragment, because it assigns mCityCode, mCityName and
        // spUtils, which initFragment reads.
        initTitle();
        initFragment();
    }

    private void initFragment() {

        String mapBean = spUtils.getString(KEY_MAP_CHOOSE_BEAN);
        // When no bean is stored, chooseBean is null and tab 0 stays selected. A saved saleType of
        // 2 selects tab 1, and any other value selects tab 0.
        ChooseBean chooseBean = new Gson().fromJson(mapBean, ChooseBean.class);
        if (chooseBean != null) {
            if (chooseBean.getSaleType() == 2) {
                mCurrentSelect = 1;
            } else {
                mCurrentSelect = 0;
            }
        }
        mFragmentList = new ArrayList<>();

        mFragmentList.add(new MapConditionsFragment());
        mFragmentList.add(new MapConditionsFragment());

        MapConditionPagerAdapter mapConditionPagerAdapter = new MapConditionPagerAdapter(getSupportFragmentManager(), mFragmentList);
        vpScreenCondition.setAdapter(mapConditionPagerAdapter);
        tlScreenCondition.setupWithViewPager(vpScreenCondition);
        // setCurrentItem runs before the listener is added, so onPageSelected does not fire for
        // this initial tab; mCurrentSelect already holds it.
        vpScreenCondition.setCurrentItem(mCurrentSelect);
        vpScreenCondition.addOnPageChangeListener(this);

        // Both fragments get the same city name and code as arguments.
        for (MapConditionsFragment mapConditionsFragment : mFragmentList) {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_CITY_NAME, mCityName);
            bundle.putString(KEY_CITY_CODE, mCityCode);
            mapConditionsFragment.setArguments(bundle);
        }
    }

    private void initTitle() {

        mCityCode = getIntent().getStringExtra(KEY_CITY_CODE);
        mCityName = getIntent().getStringExtra(KEY_CITY_NAME);

        spUtils = SPUtils.getInstance("map_point_ssp");
        TitleSetting setting = new TitleSetting.Builder()
                .setMiddleText(mCityName)
                .setRightText("清空")
                .showMiddleIcon(false)
                .showRightIcon(false)
                .setBackClick(false)
                .create();
        setTitle(setting);
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> {
            // On confirmation, the saved choice is removed, a MsgEvent built from 4, 404 and null
            // is posted on EventBus, and the screen closes.
            DialogUtils.getInstance().createCustomerDialog(MapConditionsActivity.this, "提示", "是否清楚当前筛选条件", () -> {
                spUtils.remove(KEY_MAP_CHOOSE_BEAN);
                MsgEvent<Object> msgEvent = new MsgEvent(4, 404, null);
                EventBus.getDefault().post(msgEvent);
                finish();
            });
        });
    }

    @Override
    public void onClick(View view) {
        // Tab 0 maps to sale type 1 and tab 1 to sale type 2, the inverse of the mapping in
        // initFragment.
        int saleType = mCurrentSelect == 0 ? 1 : 2;
        MapConditionsFragment fragment = mFragmentList.get(mCurrentSelect);
        fragment.setSaleType(saleType);
        fragment.yes();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }


    @Override
    public void getFiltrateDicSuccess(FiltrateBean bean) {
        // Order matters: getInnerFiltrate fills mScreenTypeList and mIndustryBeanList, which
        // getOuterFiltrate passes to fragment 1 without rebuilding.
        getInnerFiltrate(bean);
        getOuterFiltrate(bean);
    }

    private void getOuterFiltrate(FiltrateBean bean) {
        // These clear and refill the same list objects that getInnerFiltrate has just passed to
        // fragment 0, now with the outSaleSeconds and outSaleNumbers entries.
        mPlanTimeList.clear();
        mPlayTimes.clear();

        List<FiltrateBean.IndustryBean> outSaleSeconds = bean.getOutSaleSeconds();
        for (FiltrateBean.IndustryBean outSaleSecond : outSaleSeconds) {
            PickerViewUtil.WheelBean wheelBean = new PickerViewUtil.WheelBean(outSaleSecond.getName(), outSaleSecond.getCode());
            mPlanTimeList.add(wheelBean);
        }

        List<FiltrateBean.IndustryBean> outSaleNumbers = bean.getOutSaleNumbers();
        for (FiltrateBean.IndustryBean outSaleNumber : outSaleNumbers) {
            PickerViewUtil.WheelBean wheelBean = new PickerViewUtil.WheelBean(outSaleNumber.getName(), outSaleNumber.getCode());
            mPlayTimes.add(wheelBean);
        }

        chagngePosition();

        MapConditionsFragment fragment = mFragmentList.get(1);
        fragment.setData(mScreenTypeList, mPlanTimeList, mPlayTimes, mIndustryBeanList);

    }

    private void getInnerFiltrate(FiltrateBean bean) {
        mScreenTypeList.clear();
        mPlanTimeList.clear();
        mPlayTimes.clear();
        mIndustryBeanList.clear();
        //屏幕类型、计划时长、计划播放量
        List<FiltrateBean.DictionaryBean> dictionary = bean.getDictionary();
        for (FiltrateBean.DictionaryBean dictionaryBean : dictionary) {
            List<FiltrateBean.DictionaryBean.SubBean> subBeans = dictionaryBean.getSub();
            for (FiltrateBean.DictionaryBean.SubBean subBean : subBeans) {
                PickerViewUtil.WheelBean wheelBean = new PickerViewUtil.WheelBean(subBean.getName(), subBean.getCode());
                // Each sub-entry is routed by its group's code, and groups with any other code are
                // skipped.
                if (dictionaryBean.getCode().equals("D00002")) {
                    mScreenTypeList.add(wheelBean);
                } else if (dictionaryBean.getCode().equals("D00004")) {
                    mPlanTimeList.add(wheelBean);
                } else if (dictionaryBean.getCode().equals("D00005")) {
                    mPlayTimes.add(wheelBean);
                }
            }
        }

        //投放行业
        List<FiltrateBean.IndustryBean> industry = bean.getIndustry();
        mIndustryBeanList.addAll(industry);

        // Removes only the first screen type with code 002, then reverses the rest, so [A, 002, B,
        // C] becomes [C, B, A]. The loop breaks right after remove, so iteration does not continue
        // over the changed list.
        for (PickerViewUtil.WheelBean screenType : mScreenTypeList) {
            if (screenType.getCode().equals("002")) {
                mScreenTypeList.remove(screenType);
                break;
            }
        }

        Collections.reverse(mScreenTypeList);
        chagngePosition();
        MapConditionsFragment fragment = mFragmentList.get(0);
        fragment.setData(mScreenTypeList, mPlanTimeList, mPlayTimes, mIndustryBeanList);
    }

    private void chagngePosition() {
        // Moves the first entry named "300次/天" to the front and keeps the others in order, so [x,
        // 300次/天, y] becomes [300次/天, x, y]. With no match, the list is left unchanged.
        int index=-1;
        for (int i = 0; i < mPlayTimes.size(); i++) {
            if(mPlayTimes.get(i).getName().equals("300次/天")){
                index=i;
                break;
            }
        }
        if(index!=-1){
            PickerViewUtil.WheelBean wheelBean = mPlayTimes.get(index);
            mPlayTimes.remove(index);
            mPlayTimes.add(0,wheelBean);
        }
    }

    @Override
    public void onPageSelected(int i) {
        mCurrentSelect = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
