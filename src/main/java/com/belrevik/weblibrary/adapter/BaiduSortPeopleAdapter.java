/*
 * Shows one section per people-tag category, each with a title, a divider except after the last
 * row, and a three-column grid of options. The section's position, 0 to 6, picks which PeopleTag
 * list (gender, marriage, education, age, private car, consumption, income) fills a new
 * MapSortSecAdapter. Tapping an option toggles its name in mChoosed, the one list every nested
 * adapter receives. setPeopleTag swaps the tag data and rebinds all sections.
 */
package com.belrevik.weblibrary.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.bean.BaiduSortLabelData;
import com.belrevik.weblibrary.widget.FullyGridLayoutManager;

import java.util.List;

public class BaiduSortPeopleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context mContext;
    /**
     * While null, convert returns at once and rows stay unbound.
     */
    BaiduSortLabelData.LableValues.PeopleTag mPeopleTag;
    /**
     * The same list is passed to each nested adapter and changed by clicks, so choices persist
     * across sections and rebinds and are visible to the caller.
     */
    private final List<String> mChoosed;

    public BaiduSortPeopleAdapter(int layoutResId, List<String> data, Context context, BaiduSortLabelData.LableValues.PeopleTag peopleTag, List<String> choosed) {
        super(layoutResId, data);
        mContext = context;
        mPeopleTag = peopleTag;
        mChoosed = choosed;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (mPeopleTag == null) {
            return;
        }
        View bottomdivider = helper.getView(R.id.bottom_divider);
        // Hides the divider only on the last row.
        bottomdivider.setVisibility(helper.getLayoutPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.titleinfo, item);

        // A new layout manager and nested adapter are built on each bind, so the only selection
        // state that survives is mChoosed.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(mContext, 3);

        RecyclerView recyclerView = helper.getView(R.id.recycleview);
        recyclerView.setLayoutManager(fullyGridLayoutManager);
        MapSortSecAdapter mapMoreSecAdapter = new MapSortSecAdapter(R.layout.ssp_item_mapmoresec, null, mChoosed);
        // Assumes the rows of data are in this category order; a position of 7 or more leaves the
        // nested adapter with no data.
        switch (helper.getLayoutPosition()) {
            case 0:
                mapMoreSecAdapter.setNewData(mPeopleTag.getGender());
                break;
            case 1:
                mapMoreSecAdapter.setNewData(mPeopleTag.getMarriage());
                break;
            case 2:
                mapMoreSecAdapter.setNewData(mPeopleTag.getEducation());
                break;
            case 3:
                mapMoreSecAdapter.setNewData(mPeopleTag.getAge());
                break;
            case 4:
                mapMoreSecAdapter.setNewData(mPeopleTag.getPrivate_car());
                break;
            case 5:
                mapMoreSecAdapter.setNewData(mPeopleTag.getConsumption());
                break;
            case 6:
                mapMoreSecAdapter.setNewData(mPeopleTag.getIncome());
                break;
            default:
                break;

        }

        RecyclerView moresecrev = helper.getView(R.id.recycleview);
        moresecrev.setAdapter(mapMoreSecAdapter);
        mapMoreSecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles by name: removes it if present, otherwise adds it; equal names in two
                // categories therefore share one selection.
                String dictDetailBean = mapMoreSecAdapter.getData().get(position).getName();
                if (mChoosed.contains(dictDetailBean)) {
                    mChoosed.remove(dictDetailBean);
                } else {
                    mChoosed.add(dictDetailBean);
                }

                // Only the nested grid is redrawn, to update its check marks.
                mapMoreSecAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setPeopleTag(BaiduSortLabelData.LableValues.PeopleTag peopleTag) {
        mPeopleTag = peopleTag;
        notifyDataSetChanged();
    }
}
