/*
 * Shows one section per building filter, each with a title, a divider except after the last row,
 * and a four-column grid of options. The section's position, 0 to 5, picks which BuildFilterBean
 * list fills a new MapMoreSecAdapter. Taps change the options' checked flags through
 * setMoreChoose, so choices live in the model's items and survive rebinds. setMapMoreModel swaps
 * the model and rebinds every section.
 */
package com.belrevik.weblibrary.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.bean.BuildFilterBean;
import com.belrevik.weblibrary.widget.FullyGridLayoutManager;

import java.util.List;

public class MapMoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context context;
    /**
     * While null, convert returns at once and rows stay unbound.
     */
    private BuildFilterBean mapMoreModel;

    public MapMoreAdapter(int layoutResId, List<String> data, Context context, BuildFilterBean mapMoreModel) {
        super(layoutResId, data);
        this.context = context;
        this.mapMoreModel = mapMoreModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (mapMoreModel == null) {
            return;
        }
        View bottomdivider = helper.getView(R.id.bottom_divider);
        bottomdivider.setVisibility(helper.getLayoutPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.titleinfo, item);

        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(context, 4);

        RecyclerView recyclerView = helper.getView(R.id.recycleview);
        recyclerView.setLayoutManager(fullyGridLayoutManager);
        // Built fresh on every bind; selection is kept in the items' checked flags, not in the
        // adapter.
        MapMoreSecAdapter mapMoreSecAdapter = new MapMoreSecAdapter(R.layout.ssp_item_mapmoresec, null);
        // Assumes the rows of data follow this category order; any other position leaves the grid
        // with no data.
        switch (helper.getLayoutPosition()) {
            case 0:
                mapMoreSecAdapter.setNewData(mapMoreModel.getBuildingType());
                break;
            case 1:
                mapMoreSecAdapter.setNewData(mapMoreModel.getPremiseAvgFee());
                break;
            case 2:
                mapMoreSecAdapter.setNewData(mapMoreModel.getOccupancyRate());
                break;
            case 3:
                mapMoreSecAdapter.setNewData(mapMoreModel.getBuildingAge());
                break;
            case 4:
                mapMoreSecAdapter.setNewData(mapMoreModel.getParkingNum());
                break;
            case 5:
                mapMoreSecAdapter.setNewData(mapMoreModel.getPropertyRent());
                break;
        }

        RecyclerView moresecrev = helper.getView(R.id.recycleview);
        moresecrev.setAdapter(mapMoreSecAdapter);
        mapMoreSecAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setMoreChoose updates the flags, then only the nested grid is redrawn.
                setMoreChoose(mapMoreSecAdapter, position);
                mapMoreSecAdapter.notifyDataSetChanged();
            }
        });
    }


    public void setMapMoreModel(BuildFilterBean mapMoreModel) {
        this.mapMoreModel = mapMoreModel;
        notifyDataSetChanged();
    }

    // 第一项为"不限"：选中时清除其他选项；其他选项全部取消时重新选中第一项
    private void setMoreChoose(MapMoreSecAdapter mapMoreSecAdapter, int position) {

        // Tapping the first item clears every flag and checks only it.
        if (position == 0) {
            for (int i = 0; i < mapMoreSecAdapter.getData().size(); i++) {
                mapMoreSecAdapter.getData().get(i).setChecked(false);
            }
            mapMoreSecAdapter.getData().get(0).setChecked(true);
        } else {
            // Any other tap first unchecks the first item, then flips the tapped one.
            mapMoreSecAdapter.getData().get(0).setChecked(false);
            if (mapMoreSecAdapter.getData().get(position).isChecked()) {
                mapMoreSecAdapter.getData().get(position).setChecked(false);
            } else {
                mapMoreSecAdapter.getData().get(position).setChecked(true);
            }

            // If any item is still checked the method stops; with [first checked, A, B], tapping A
            // checks A and returns here, and tapping A again leaves none checked, so the first
            // item is checked again below.
            for (int i = 0; i < mapMoreSecAdapter.getData().size(); i++) {
                if (mapMoreSecAdapter.getData().get(i).isChecked()) {
                    return;
                }
            }
            mapMoreSecAdapter.getData().get(0).setChecked(true);

        }

    }
}
