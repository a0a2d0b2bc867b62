/*
 * Collects map filter conditions into one ChooseBean: screen type, industry, play duration,
 * delivery frequency and a begin/end date range. initView restores a bean saved as JSON in the
 * "map_point_ssp" preferences when its city code matches the city passed in arguments, or starts a
 * fresh one. The host then fills the option lists through setData. The pickers, the industry
 * activity result and the calendar popup all write into that shared bean. yes() checks the
 * required fields and hands the bean on as a sticky EventBus message before finishing the host
 * activity.
 */
package com.belrevik.weblibrary.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.evsalor.propertycrm.rebulidcommonutils.base.BaseFragment;
import com.evsalor.propertycrm.rebulidcommonutils.bean.ChooseBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.FiltrateBean;
import com.evsalor.propertycrm.rebulidcommonutils.bean.FiltrateParams;
import com.evsalor.propertycrm.rebulidcommonutils.util.DateUtil;
import com.evsalor.propertycrm.rebulidcommonutils.util.Utils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.activity.SelectIndustryActivity;
import com.belrevik.weblibrary.event.MsgEvent;
import com.belrevik.weblibrary.utils.PickerViewUtil;
import com.belrevik.weblibrary.widget.CustomPopupWindow;
import com.belrevik.weblibrary.widget.dialog.CustomDialogListener;
import com.belrevik.weblibrary.widget.timeselect.MNCalendarVertical;
import com.belrevik.weblibrary.widget.timeselect.MNCalendarVerticalConfig;
import com.belrevik.weblibrary.widget.timeselect.OnCalendarRangeChooseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * All user choices live in chooseBean. Each picker callback, onActivityResult and the calendar
 * confirm button update it and the matching text view together, so the screen and the bean stay in
 * step.
 */
public class MapConditionsFragment extends BaseFragment {


    private TextView tvTimeend;

    private TextView tvScreentype;
    private LinearLayout llScreentype;
    private TextView tvIndustry;
    private LinearLayout llIndustry;
    private TextView tvTimelong;
    private LinearLayout llTimelong;
    private TextView tvDeliveryfrequency;
    private LinearLayout llDeliveryfrequency;
    /**
     * Opened in initView on the "map_point_ssp" file and read once there to restore an earlier
     * selection.
     */
    private SPUtils spUtils;

    private TextView  tvStarttimeinfo;
    private TextView  tvStarttimeweek;
    private TextView  tvTimestart;
    private RelativeLayout  rlTimestart;
    private TextView  tvDays;
    private View            line;
    private TextView  tvAlldata;
    private TextView  tvEndtimeinfo;
    private TextView  tvEndtimeweek;
    private RelativeLayout  rlTimeend;
    /**
     * These colours and the title format only feed the calendar configuration built in
     * initViewsStart.
     */
    private String colorWeek = "#333333";
    private String titleFormat = "yyyy年MM月";
    private String colorTitle = "#333333";
    private String colorSolar = "#333333";
    private String colorStartAndEndBg = "#fc7f1a";
    private String colorBeforeToday = "#BBBBBB";
    /**
     * Lives inside the shared popup view, so the chosen range stays on it between openings of the
     * popup.
     */
    private MNCalendarVertical mnCalendarVertical;

    //权益：D00002，联动：D00004，自媒体：D00005，
    private String codes                 = "D00002,D00004,D00005";
    /**
     * The "150次/天" entry found by setData. onClick moves it in or out of mPlayTimes depending on
     * the screen type shown.
     */
    PickerViewUtil.WheelBean mPlayTime;
    /**
     * Popup content inflated once by initViewsStart and reused by every showDatePickerView call.
     */
    private View                   view;
    private LinearLayout           ll_selectTime;
    /**
     * These four lists are created empty in initView and filled by setData, so setData must run
     * after initView.
     */
    private List<PickerViewUtil.WheelBean>        mScreenTypeList;
    private List<PickerViewUtil.WheelBean>        mPlanTimeList;
    private List<PickerViewUtil.WheelBean>        mPlayTimes;
    private ArrayList<FiltrateBean.IndustryBean> mIndustryBeanList;
    private String mCityCode;
    private String mCityName;
    /**
     * Set while the date popup is open and cleared by its dismiss listener, so repeated taps
     * cannot stack popups.
     */
    private boolean                mIsTimePickerShow;

    public static final String KEY_CITY_CODE        = "cityCode";
    public static final String KEY_CITY_NAME        = "cityName";
    /**
     * Preferences key whose value is the JSON form of a ChooseBean.
     */
    public static       String KEY_MAP_CHOOSE_BEAN  = "choose_bean";
    private ChooseBean         chooseBean;
    private static final String INDUSTRY_KEY      = "industry_key";
    private static final String INDUSTRY_CODE_KEY = "industry_select_code";
    /**
     * Matched in onActivityResult to recognise the industry activity's reply.
     */
    private static final int    INDUSTRY_REQUEST_CODE = 9999;

    @Override
    protected void handArguments() {
        // With no arguments, the city code and name stay null.
        if (getArguments() == null) {
            return;
        }
        // Missing keys give an empty string rather than null.
        mCityCode = getArguments().getString(KEY_CITY_CODE, "");
        mCityName = getArguments().getString(KEY_CITY_NAME, "");
    }

    /**
     * Nothing is loaded here; option data reaches the fragment only through setData.
     */
    @Override
    protected void fetchData() {
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_map_condition;
    }

    @Override
    protected void initView(View rootView) {
        tvStarttimeinfo =   rootView.findViewById(R.id.tv_starttimeinfo);
        tvStarttimeweek =   rootView.findViewById(R.id.tv_starttimeweek);
        tvTimestart =   rootView.findViewById(R.id.tv_timestart);
        rlTimestart =   rootView.findViewById(R.id.rl_timestart);
        tvDays =   rootView.findViewById(R.id.tv_days);
        line =   rootView.findViewById(R.id.line);
        tvAlldata =   rootView.findViewById(R.id.tv_alldata);
        tvEndtimeinfo =   rootView.findViewById(R.id.tv_endtimeinfo);
        tvEndtimeweek =   rootView.findViewById(R.id.tv_endtimeweek);
        tvTimeend =   rootView.findViewById(R.id.tv_timeend);
        rlTimeend =   rootView.findViewById(R.id.rl_timeend);


        tvScreentype = rootView.findViewById(R.id.tv_screentype);
        llScreentype = rootView.findViewById(R.id.ll_screentype);


        tvIndustry = rootView.findViewById(R.id.tv_industry);
        llIndustry = rootView.findViewById(R.id.ll_industry);

        tvTimelong = rootView.findViewById(R.id.tv_timelong);
        llTimelong = rootView.findViewById(R.id.ll_timelong);

        tvDeliveryfrequency = rootView.findViewById(R.id.tv_deliveryfrequency);
        llDeliveryfrequency = rootView.findViewById(R.id.ll_deliveryfrequency);


        ll_selectTime = (LinearLayout) rootView.findViewById(R.id.ll_selectTime);
        // The fragment itself is the click listener, and onClick tells the rows apart by view id.
        ll_selectTime.setOnClickListener(this);
        llScreentype.setOnClickListener(this);
        llIndustry.setOnClickListener(this);
        llTimelong.setOnClickListener(this);
        llDeliveryfrequency.setOnClickListener(this);


        spUtils = SPUtils.getInstance("map_point_ssp");
        // When nothing usable is stored this yields no bean, and the check below then creates a
        // new one.
        chooseBean = new Gson().fromJson(spUtils.getString(KEY_MAP_CHOOSE_BEAN), ChooseBean.class);

        // A saved selection is reused only for the same city. In that case its names are shown at
        // once, and another city starts from scratch.
        if (chooseBean == null || !TextUtils.equals(chooseBean.getCityCode(), mCityCode)) {
            chooseBean = new ChooseBean();
        } else {
            initPreChoose();
        }


        // Always overwritten, so the bean carries the current city even when it was restored.
        chooseBean.setCityCode(mCityCode);
        chooseBean.setCityName(mCityName);

        mScreenTypeList = new ArrayList<>();
        mPlanTimeList = new ArrayList<>();
        mPlayTimes = new ArrayList<>();
        mIndustryBeanList = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        // Begin and end are boxed values that may be null. Defaults come from Utils.getDate (true
        // for begin, false for end) before setTimeUI, which unboxes them.
        if (chooseBean.getBeginTime() == null) {
            chooseBean.setBeginTime(Utils.getDate(true).getTime());
        }
        if (chooseBean.getEndTime() == null) {
            chooseBean.setEndTime(Utils.getDate(false).getTime());
        }
        setTimeUI();
        // Must run before any tap on the time row, because showDatePickerView uses the view and
        // calendar prepared here.
        initViewsStart();

        new FiltrateParams().setCodes(codes);

    }

    /**
     * Copies only the stored names into the four selector rows; codes stay in the bean. Called
     * from initView on restore and from setData after defaults are applied.
     */
    private void initPreChoose() {
        tvScreentype.setText(chooseBean.getTypeName());
        tvIndustry.setText(chooseBean.getTradeName());
        tvTimelong.setText(chooseBean.getSecondName());
        tvDeliveryfrequency.setText(chooseBean.getCountName());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_selectTime) {

            // The current range is preselected in the calendar. Both times are non-null because
            // initView filled them in.
            showDatePickerView(getString(R.string.ssp_select_time),
                    new Date(chooseBean.getBeginTime()), new Date(chooseBean.getEndTime()));
        } else if (id == R.id.ll_screentype) {
            PickerViewUtil.onSelectSinglePicker(getContext(), mScreenTypeList, tvScreentype,
                    new PickerViewUtil.onSelectCallback() {
                @Override
                public void callback(PickerViewUtil.WheelBean bean) {
                    // Code and name are stored together; isMustSelect tests the code and
                    // initPreChoose shows the name.
                    chooseBean.setType(bean.getCode());
                    chooseBean.setTypeName(bean.getName());
                    // "上屏" preselects the 300-per-day delivery frequency
                    if (bean.getName().equals("上屏")) {
                        // If no entry is named "300次/天", the frequency already chosen stays as it
                        // is.
                        for (PickerViewUtil.WheelBean playTime : mPlayTimes) {
                            if (playTime.getName().equals("300次/天")) {
                                tvDeliveryfrequency.setText(playTime.getName());
                                chooseBean.setCount(playTime.getCode());
                                chooseBean.setCountName(playTime.getName());
                                break;
                            }
                        }
                    }
                }
            });

        } else if (id == R.id.ll_industry) {
            Map<String, Serializable> params = new HashMap<>();

            // The full industry list and the current trade code go to the activity, so it can show
            // the options and mark the existing choice.
            params.put(INDUSTRY_KEY, mIndustryBeanList);
            params.put(INDUSTRY_CODE_KEY, chooseBean.getTrade());

            Intent intent = new Intent(getLifecycleActivity(), SelectIndustryActivity.class);
            // Each map entry becomes an extra under the same key. Its value is Serializable, which
            // matches the putExtra overload.
            for (String key : params.keySet()) {
                intent.putExtra(key, params.get(key));
            }

            // The reply arrives in onActivityResult under INDUSTRY_REQUEST_CODE.
            startActivityForResult(intent, INDUSTRY_REQUEST_CODE);
        } else if (id == R.id.ll_timelong) {
            PickerViewUtil.onSelectSinglePicker(getContext(), mPlanTimeList, tvTimelong,
                    new PickerViewUtil.onSelectCallback() {
                @Override
                public void callback(PickerViewUtil.WheelBean bean) {
                    chooseBean.setSecond(bean.getCode());
                    chooseBean.setSecondName(bean.getName());
                }
            });
        } else if (id == R.id.ll_deliveryfrequency) {
            // the 150-per-day option is only offered for the "联动" screen type
            if (mPlayTime != null) {
                // Removing before any re-add keeps at most one copy. For example, with mPlayTimes
                // [150, 300] and type "联动" the list is [150, 300] again; with another type it
                // becomes [300].
                mPlayTimes.remove(mPlayTime);

                // Tests the text shown in the row, not chooseBean, so a restored or default type
                // counts once initPreChoose has shown it.
                if (tvScreentype.getText().toString().trim().equals("联动")) {
                    mPlayTimes.add(0, mPlayTime);
                }
            }

            // Opens on whatever the list holds after the adjustment above.
            PickerViewUtil.onSelectSinglePicker(getContext(), mPlayTimes, tvDeliveryfrequency,
                    new PickerViewUtil.onSelectCallback() {
                @Override
                public void callback(PickerViewUtil.WheelBean bean) {
                    // Overwrites any frequency preselected by the screen type callback.
                    chooseBean.setCount(bean.getCode());
                    chooseBean.setCountName(bean.getName());
                }
            });
        }
    }

    /**
     * A time of zero shows a placeholder. DateUtil.getTime is given seconds, so 86,400,000 ms
     * becomes 86,400, while getWeek and the Date objects take milliseconds.
     */
    private void setTimeUI() {
        tvTimestart.setText(chooseBean.getBeginTime()==0 ? getString(R.string.ssp_please_select):
                DateUtil.getTime(chooseBean.getBeginTime ()/1000L,DateUtil.DATE_FORMAT_DATE_DAY) );
        tvTimeend.setText(chooseBean.getEndTime() ==0 ? getString(R.string.ssp_please_select):
                DateUtil.getTime(chooseBean.getEndTime ()/1000L,DateUtil.DATE_FORMAT_DATE_DAY));
        tvStarttimeweek.setText(chooseBean.getBeginTime()==0 ?getString( R.string.ssp_no):
                 DateUtil.getWeek(chooseBean.getBeginTime ()));
        tvEndtimeweek.setText(chooseBean.getEndTime() ==0 ?getString(R.string.ssp_no) : DateUtil.getWeek(chooseBean.getEndTime ()));
        // The day count with its "天" suffix appears only when the begin time is non-zero and
        // daysBetween is positive; otherwise the field is cleared.
        tvDays.setText(chooseBean.getBeginTime() == 0 || chooseBean.getBeginTime() == 0
                || DateUtil.daysBetween(new Date(chooseBean.getBeginTime()),new Date( chooseBean.getEndTime())) <= 0
                                       ? ""
                                       : DateUtil.daysBetween(new Date(chooseBean.getBeginTime ()),new Date( chooseBean.getEndTime()))+ "天" );
    }

    /**
     * Checks fields in a fixed order and toasts only the first missing one. Type, duration and
     * frequency must be non-empty codes, and both times must be non-null; the trade is not
     * checked.
     */
    private boolean isMustSelect() {
        if (TextUtils.isEmpty(chooseBean.getType())) {
            ToastUtils.show(getString(R.string.ssp_please_select_screen_type));
            return false;
        } else if (TextUtils.isEmpty(chooseBean.getSecond())) {
            ToastUtils.show(getString(R.string.ssp_please_select_time_long));
            return false;
        } else if (TextUtils.isEmpty(chooseBean.getCount())) {
            ToastUtils.show(getString(R.string.ssp_please_select_deliveryfrequency));
            return false;
        } else if (chooseBean.getBeginTime() == null) {
            ToastUtils.show(getString(R.string.ssp_please_select_start_time));
            return false;
        } else if (chooseBean.getEndTime() == null) {
            ToastUtils.show(getString(R.string.ssp_please_select_end_time));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 初始时间
     */
    private void initViewsStart() {

        // Inflated without a parent because the view is later given to a popup window instead of
        // the fragment layout.
        view = LayoutInflater.from(getContext()).inflate(R.layout.ssp_popu_scheme_starttime, null);

        mnCalendarVertical = view.findViewById(R.id.mnCalendarVertical);

        // Built once per fragment view. The calendar shows twelve months, and lunar dates are
        // turned off.
        MNCalendarVerticalConfig config = new MNCalendarVerticalConfig.Builder()
                .setMnCalendar_showLunar(false)
                .setMnCalendar_colorWeek(colorWeek)
                .setMnCalendar_titleFormat(titleFormat)
                .setMnCalendar_colorTitle(colorTitle)
                .setMnCalendar_colorSolar(colorSolar)
                .setMnCalendar_colorStartAndEndBg(colorStartAndEndBg)
                .setMnCalendar_colorBeforeToday(colorBeforeToday)
                .setMnCalendar_issingine(false)
                .setMnCalendar_countMonth(12)
                .build();

        mnCalendarVertical.setConfig(config);

    }

    /**
     * 时间选择器
     */
    private void showDatePickerView(String title, Date dateBegin, Date dateEnd) {
        // Returns at once while a popup is already showing; the dismiss listener below clears the
        // flag.
        if (mIsTimePickerShow) {
            return;
        }
        mIsTimePickerShow = true;
        TextView canle = (TextView) view.findViewById(R.id.popu_canle);
        TextView popu_title = (TextView) view.findViewById(R.id.popu_title);
        TextView yes = (TextView) view.findViewById(R.id.popu_yes);

        // The popup height is two thirds of the display height, for example 1920 px gives 1280.
        Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        // Null dates leave the calendar's current start or end as it is.
        if (dateBegin != null) {
            mnCalendarVertical.setStartDate(dateBegin);
        }
        if (dateEnd != null) {
            mnCalendarVertical.setEndDate(dateEnd);
        }
        // A new window is built each time around the same content view, with a dimmed background
        // and outside taps enabled.
        CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder(getContext())
                .setOutsideTouchable(true)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, height * 2 / 3)
                .setAnimationStyle(R.style.AnimUp)
                .setView(view)
                .setBackGroundLevel(0.5f)
                .create();


        popu_title.setText(title);

        canle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel calls setPreSelectTime on the calendar before closing. chooseBean is left
                // unchanged.
                mnCalendarVertical.setPreSelectTime();
                customPopupWindow.dismiss();
            }
        });

        LinearLayout layout = view.findViewById(R.id.layout);
        // Tapping this layout only closes the popup, without calling setPreSelectTime.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopupWindow.dismiss();
            }
        });


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSelectTime is given a listener. Only when it calls onPositiveClick is the
                // calendar range copied into chooseBean, the labels refreshed and the popup
                // closed.
                mnCalendarVertical.setSelectTime(new CustomDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        chooseBean.setBeginTime(mnCalendarVertical.getStartDate().getTime());
                        chooseBean.setEndTime(mnCalendarVertical.getEndDate().getTime());
                        setTimeUI();
                        customPopupWindow.dismiss();
                    }
                });
            }
        });

        // Runs on every way the popup closes, which lets the next tap open it again.
        customPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIsTimePickerShow = false;
            }
        });
        // Range changes while picking are ignored; the range is read only on confirm.
        mnCalendarVertical.setOnCalendarRangeChooseListener(new OnCalendarRangeChooseListener() {
            @Override
            public void onRangeDate(Date start, Date end) {
            }
        });
        // Anchored to the fragment's root view and shown at the bottom, centred horizontally.
        customPopupWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -1 is Activity.RESULT_OK. A cancelled or empty reply leaves the industry
        // unchanged.
        if (requestCode == INDUSTRY_REQUEST_CODE ) {
            if (resultCode == -1) {
                if(data != null) {
                    // These extra keys must match what SelectIndustryActivity puts in its result.
                    chooseBean.setTrade(data.getStringExtra("industry_select_code"));
                    chooseBean.setTradeName(data.getStringExtra("industry_select_name"));
                    tvIndustry.setText(chooseBean.getTradeName());
                }
            }
        }
    }

    /**
     * Appends to the lists made in initView, so a second call would add duplicates. It also finds
     * the 150 entry and sets defaults when trade, count and duration are all empty.
     */
    public void setData(List<PickerViewUtil.WheelBean> mScreenTypeList,
                        List<PickerViewUtil.WheelBean> mPlanTimeList,
                        List<PickerViewUtil.WheelBean> mPlayTimes,
                        ArrayList<FiltrateBean.IndustryBean> indexList) {
        this.mScreenTypeList.addAll(mScreenTypeList);
        this.mPlanTimeList.addAll(mPlanTimeList);
        this.mPlayTimes.addAll(mPlayTimes);


        // Only the first "150次/天" entry is kept. If there is none, mPlayTime stays null and
        // onClick leaves the list alone.
        for (PickerViewUtil.WheelBean playTime : this.mPlayTimes) {
            if (playTime.getName().equals("150次/天")) {
                mPlayTime = playTime;
                break;
            }
        }



        this.mIndustryBeanList.addAll(indexList);
        // The screen type is not part of this test, so a bean with only a type set still gets
        // every default, the type included.
        if (chooseBean != null && TextUtils.isEmpty(chooseBean.getTrade()) &&
                TextUtils.isEmpty(chooseBean.getCount()) &&
                TextUtils.isEmpty(chooseBean.getSecond())
        ) {
            // Defaults are the first screen type, first industry, third duration and first
            // frequency. Each list must be non-empty, and the duration list must hold at least
            // three entries, or these get calls throw.
            chooseBean.setType(this.mScreenTypeList.get(0).getCode());
            chooseBean.setTypeName(this.mScreenTypeList.get(0).getName());
            chooseBean.setTrade(this.mIndustryBeanList.get(0).getCode());
            chooseBean.setTradeName(this.mIndustryBeanList.get(0).getName());
            chooseBean.setSecond(this.mPlanTimeList.get(2).getCode());
            chooseBean.setSecondName(this.mPlanTimeList.get(2).getName());
            chooseBean.setCount(this.mPlayTimes.get(0).getCode());
            chooseBean.setCountName(this.mPlayTimes.get(0).getName());
            initPreChoose();
        }

    }


/**
 * Does nothing but the toast when a required field is missing. Otherwise it posts the bean with
 * the numbers 4 and 402 and closes the host activity.
 */
public void yes() {
    if (isMustSelect()) {

        MsgEvent<ChooseBean> msgEvent = new MsgEvent<>(4, 402, chooseBean);

        // Posted sticky, so a subscriber that registers after this activity finishes still gets
        // the latest bean.
        EventBus.getDefault().postSticky(msgEvent);
        requireActivity().finish();
    }
}

    /**
     * chooseBean is created in initView, so this must not be called before the view is built.
     */
    public void setSaleType(int saleType) {
        chooseBean.setSaleType(saleType);
    }
}
