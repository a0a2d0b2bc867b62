/*
 * Binds each MineFunction to a row: its text comes from a string resource id, its arrow visibility
 * from isHasArrow, and its icon from a drawable resource id.
 */
package com.belrevik.acn.business.ui.adps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.acn.business.R;
import com.belrevik.acn.business.data.MineFunction;

import java.util.List;

public class MineFunctionAdapter extends BaseQuickAdapter<MineFunction, BaseViewHolder> {

    public MineFunctionAdapter(@Nullable List<MineFunction> items) {
        super(R.layout.item_mine_function, items);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineFunction item) {
        // The int overload treats getNameResId as a string resource id, so it must name an
        // existing string resource.
        helper.setText(R.id.tv_function_name, item.getNameResId());
        // When the flag is false, setVisible makes the arrow INVISIBLE rather than GONE, so it
        // keeps its layout space.
        helper.setVisible(R.id.img_function_arrow, item.isHasArrow());
        helper.setImageResource(R.id.img_function, item.getNormalIconResId());
    }
}
