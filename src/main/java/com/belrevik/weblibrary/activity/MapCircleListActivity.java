/*
 * Lists the items passed in the key_map_circle extra in a vertical RecyclerView through
 * MapPointAdapter, with the item count formatted into the title.
 */
package com.belrevik.weblibrary.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.bean.TitleSetting;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.adapter.MapPointAdapter;

import java.util.List;

public class MapCircleListActivity extends BaseActivity {
    public static final String KEY_MAP_CIRCLE = "key_map_circle";
    RecyclerView recyclerView;

    @Override
    public int getLayoutResourceId() {
        return R.layout.ssp_activity_map_circle_list;
    }

    @Override
    public void initView() {
        recyclerView=findViewById(R.id.recyclerView);
    }

    @Override
    public void fetchData() {
        // Uses recyclerView, so it depends on initView having run first. The title takes the list
        // size; for example, 5 items put 5 into the ssp_region_list format.
        List map_circle = (List) getIntent().getSerializableExtra(KEY_MAP_CIRCLE);
        MapPointAdapter mapPointAdapter = new MapPointAdapter(map_circle);


        TitleSetting.Builder builder = new TitleSetting.Builder();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        builder.showRightIcon(false)
                .showMiddleIcon(false)
                .setMiddleText(String.format(getString(R.string.ssp_region_list),map_circle.size()));
        setTitle(builder.create());
        recyclerView.setAdapter(mapPointAdapter);
    }
}
