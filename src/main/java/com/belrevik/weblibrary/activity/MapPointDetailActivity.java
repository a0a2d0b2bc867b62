/*
 * Opens a premises detail page and closes itself right away. The point_detail extra and the
 * current time in whole seconds go into a map, which is serialized to JSON and encrypted with
 * AesUtil. The result becomes the id parameter of a URL opened through the
 * DailyReportDetailActivity route with a fixed title.
 */
package com.belrevik.weblibrary.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity;
import com.google.gson.Gson;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.utils.AesUtil;

import java.util.HashMap;
import java.util.Map;

public class MapPointDetailActivity extends BaseActivity {

    public static String KEY_POINT_DETAIL = "point_detail";

    @Override
    public int getLayoutResourceId() {

        return R.layout.common_empt_layout;
    }

    @Override
    public void initView() {

        String point_detail = getIntent().getStringExtra(KEY_POINT_DETAIL);

        Map map = new HashMap();
        // Seconds, not milliseconds: 1700000000123 ms becomes "1700000000".
        map.put("time", (System.currentTimeMillis() / 1000) + "");
        map.put("premisesId", point_detail);
        String jsonStr = new Gson().toJson(map);


        jsonStr = AesUtil.encryptString(jsonStr);

        String url = "https://res-idc.example/dcrm/pointDetail/index.html?id=" + jsonStr;
        ARouter.getInstance().build("/activity/DailyReportDetailActivity")
                .withString("report_detail", url)
                .withString("report_title", "楼盘详情")
                .navigation();
        finish();
    }

    @Override
    public void fetchData() {

    }


}
