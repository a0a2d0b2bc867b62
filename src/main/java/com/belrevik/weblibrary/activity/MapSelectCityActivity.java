/*
 * Lets the user pick a map city from a list cached as JSON in the "map_point_ssp" preferences. The
 * list is sorted by the first pinyin letter of each name, and a side bar of letters jumps to each
 * group. The GPS-located city, read from the same preferences, is shown at the top and can be
 * chosen by tapping it. Either choice is saved under "current_city" and posted as a sticky
 * EventBus event before the screen closes. When the choice matches the city passed in, the screen
 * just closes.
 */
package com.belrevik.weblibrary.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.bean.CityBean;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.adapter.MapCityAdapter;
import com.belrevik.weblibrary.event.MsgEvent;
import com.belrevik.weblibrary.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图页面——选择城市
 *
 */
public class MapSelectCityActivity extends BaseActivity {
    TextView tvCityName;
    RecyclerView recycleview;
    SideBar sidebar;

    private List<CityBean.CityEntity> listCity = new ArrayList<>();
    private MapCityAdapter mapCityAdapter;
    private CityBean cityBeans;
    private CityBean.CityEntity locateCity; // 定位到的城市
    private CityBean.CityEntity preCity; // 之前选中的预选城市
    private Gson mGson;
    private SPUtils spUtils;
    /**
     * Collects the side bar letters; setListABCD appends to it once, after sorting.
     */
    private StringBuffer stringbuffer = new StringBuffer();
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_map_city;
    }

    @Override
    public void initView() {
        tvCityName = (TextView) findViewById(R.id.current_city);
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
        sidebar = (SideBar) findViewById(R.id.sidebar);
        findViewById(R.id.current_city).setOnClickListener(this);
        spUtils = SPUtils.getInstance("map_point_ssp");
        mGson = new Gson();
        // Pinyin is set up with the city dictionary before fillNameAndSort converts the names, so
        // this call must come before the cached list is processed.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        linearLayoutManager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(linearLayoutManager);

        String cacheCities = spUtils.getString("cachecitydata"); // 城市列表
        // When no cached list parses, cityBeans is null, the list stays empty, and both the
        // sorting and the side bar setup are skipped.
        cityBeans = mGson.fromJson(cacheCities, CityBean.class);
        setDefaultTitle(getString(R.string.ssp_mapcity_title));
        if (cityBeans != null) {
            fillNameAndSort();
        }
        mapCityAdapter = new MapCityAdapter(R.layout.ssp_item_city, listCity);
        recycleview.setAdapter(mapCityAdapter);

        // 之前选中的预选城市
        preCity = (CityBean.CityEntity) getIntent().getSerializableExtra("current_city");
        // 定位到的城市
        String locatedCity = spUtils.getString("gps_located_city"); // 定位到的城市
        // The located city must be present in the preferences, because its name is put on the top
        // label right away.
        locateCity = mGson.fromJson(locatedCity, CityBean.CityEntity.class);
        tvCityName.setText(locateCity.getCityName());

        mapCityAdapter.setOnItemClickListener((adapter, view, i) -> {
            CityBean.CityEntity cityBean = mapCityAdapter.getData().get(i);
            // Picking the city that was already selected just closes the screen, without saving or
            // posting anything.
            if (cityBean.getCityName().equals(preCity.getCityName())) {
                finish();
            } else {
                // Saves the choice as JSON under "current_city" and posts it as a sticky event, so
                // a subscriber that registers later still receives it.
                spUtils.put("current_city", new Gson().toJson(cityBean));
                MsgEvent<CityBean.CityEntity> msgEvent = new MsgEvent<>(4, 401, cityBean);
                EventBus.getDefault().postSticky(msgEvent);
                finish();
            }
        });
    }

    /**
     * 城市列表——按拼音排序
     */
    private void fillNameAndSort() {
        if (cityBeans == null || cityBeans.getList() == null) return;
        for (int i = 0; i < cityBeans.getList().size(); i++) {
            listCity.add(cityBeans.getList().get(i));
            // Only the first character of the pinyin is kept, e.g. "BEI,JING" gives "B"; this
            // letter is both the sort key and the section letter.
            String pinyin = Pinyin.toPinyin(listCity.get(i).getCityName(), ",");
            pinyin = pinyin.substring(0, 1);
            listCity.get(i).setPingyin(pinyin);
        }

        // 对list进行排序
        Collections.sort(listCity, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                CityBean.CityEntity home1 = (CityBean.CityEntity) o1;
                CityBean.CityEntity home2 = (CityBean.CityEntity) o2;
                return home1.getPingyin().compareTo(home2.getPingyin());  //正序
            }
        });

        setListABCD();

        // A touch on the side bar scrolls to the first city with that letter; -1 from
        // getLetterPosition means no city has it, so nothing scrolls.
        sidebar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onChanged(String letter, int position) {
                int localpostion = mapCityAdapter.getLetterPosition(letter);
                if (localpostion != -1) {
                    linearLayoutManager.scrollToPositionWithOffset(localpostion, 0);
                }
            }
        });
    }

    /**
     * 城市列表——右侧字母
     */
    private void setListABCD() {
        // Appends one letter for each run of equal letters in the sorted list, e.g. A, A, B, C, C
        // gives "ABC". On the first entry only, "当" is replaced with "#".
        for (int i = 0; i < listCity.size(); i++) {
            if (i == 0) {
                stringbuffer.append(listCity.get(i).getPingyin().substring(0, 1).replace("当", "#"));
            } else {
                if (!listCity.get(i).getPingyin().equals(listCity.get(i - 1).getPingyin())) {
                    stringbuffer.append(listCity.get(i).getPingyin().substring(0, 1));
                } else {
                    continue;
                }
            }
        }
        sidebar.setLetters(stringbuffer.toString());
    }

    @Override
    public void onClick(View v) {
        // An empty located-city label shows a toast instead of selecting anything.
        if (TextUtils.isEmpty(tvCityName.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.ssp_toast_chose_city));
        } else {
            // When the located city differs from the one passed in, it takes the city code of the
            // first cached entry with the same name, if there is one. It is then saved and posted
            // the same way as a list selection.
            if (!locateCity.getCityName().equals(preCity.getCityName())) {
                if (cityBeans != null && cityBeans.getList() != null) {
                    for (CityBean.CityEntity city : cityBeans.getList()) {
                        if (city.getCityName().equals(locateCity.getCityName())) {
                            locateCity.setCityCode(city.getCityCode());
                            break;
                        }
                    }
                }
                // 选中定位城市
                spUtils.put("current_city", new Gson().toJson(locateCity));
                MsgEvent<CityBean.CityEntity> msgEvent = new MsgEvent<>(4, 401, locateCity);
                EventBus.getDefault().postSticky(msgEvent); // 发送消息到地图页——预选城与非预选城切换（选择效果）
                finish();
            } else {
                finish();
            }
            finish();
        }
    }

    @Override
    public void fetchData() {

    }
}
