/*
 * Shows a bottom sheet with a three-column grid of trade options, marks the previously chosen
 * trade, and reports a new choice to a listener before closing. Tapping an item toggles it and
 * clears the rest, writing the flags onto the TradeInfo objects of the caller's list. The adapter
 * then looks up the selected item, and its id is compared with the previous id to decide whether
 * to notify. After the first layout the grid's height is fixed to its content height or 70% of the
 * total height, whichever is smaller. show places the window full-width at the bottom with a light
 * dim.
 */
package com.belrevik.acn.business.ui.dlgs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.TradeInfo;
import com.evsalor.propertycrm.rebulidcommonutils.util.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.acn.business.R;
import com.belrevik.acn.business.databinding.TradeConditionDgBinding;

import java.util.List;

import timber.log.Timber;

/**
 * 行业筛选半屏弹窗
 *
 */
public class TradeConditionDialog extends Dialog {

    private TradeConditionDgBinding binding;
    private OnTradeSelectListener tradeSelectListener;
    private ConditionAdapter conditionAdapter;
    /**
     * Id of the trade chosen before opening; compared with the new selection so the listener hears
     * only of a change.
     */
    private String lastSelected;
    private List<TradeInfo> tradeData;
    /**
     * Makes the global-layout callback size the grid once; changing layout params starts another
     * layout pass, which would fire it again.
     */
    private boolean resized;

    public TradeConditionDialog(Context context, String lastTradeId, List<TradeInfo> tradeData) {
        this(context, R.style.hintDialog);
        this.lastSelected = lastTradeId;
        this.tradeData = tradeData;
        Timber.d("trade dialog lastId:" + lastTradeId);
    }

    public TradeConditionDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dWindow = getWindow();
        if (dWindow != null) {
            dWindow.setWindowAnimations(R.style.dialogBottomIn);//添加动画
        }
    }

    public void setTradeSelectListener(OnTradeSelectListener tradeSelectListener) {
        this.tradeSelectListener = tradeSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TradeConditionDgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgSheetClose.setOnClickListener(view -> dismiss());
        binding.recyCondition.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The decoration adds only bottom spacing, so rows are separated vertically while columns
        // get no extra gap from it.
        binding.recyCondition.addItemDecoration(new SpacesItemDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.dp15)));
        conditionAdapter = new ConditionAdapter(getContext(), tradeData);
        conditionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // At most one item stays selected: the tapped item flips its flag and every other item
            // is cleared, so tapping the selected item leaves nothing selected.
            for (int index = 0; index < tradeData.size(); index++) {
                TradeInfo info = tradeData.get(index);
                if (index != position) {
                    info.setSelected(false);
                } else {
                    info.setSelected(!info.isSelected());
                }
            }
            adapter.notifyDataSetChanged();
            if (null != tradeSelectListener) {
                // With nothing selected, getSelectedInfo returns a new placeholder whose id and
                // name are set to "". E.g. with previous id 5, tapping the selected item 5
                // deselects it; the ids then differ, and the listener receives the placeholder.
                String selectedId = conditionAdapter.getSelectedInfo().getTradeId();
                Timber.d("trade dialog selectedId:" + selectedId);
                if (!lastSelected.equals(selectedId)) {
                    tradeSelectListener.tradeSelect(conditionAdapter.getSelectedInfo());
                }
            }
            // The sheet closes after every tap, whether or not the listener was called.
            dismiss();
        });
        binding.recyCondition.setAdapter(conditionAdapter);
        conditionAdapter.setDefaultSelectInfo();
        binding.recyCondition.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!resized) {
                //动态写死高度
                binding.recyCondition.measure(0, 0);
                int measuredHeight = binding.recyCondition.getMeasuredHeight();
                ConstraintLayout.LayoutParams recyParams = (ConstraintLayout.LayoutParams) binding.recyCondition.getLayoutParams();
                // E.g. a total height of 2000 px gives a 1400 px cap: a 600 px grid keeps
                // WRAP_CONTENT, while a 2000 px grid is fixed at 1400 px and scrolls.
                if (measuredHeight <= (int) (DisplayUtils.getTotalHeight(getContext()) * 0.7)) {
                    recyParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    recyParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    recyParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    recyParams.height = Math.min(measuredHeight, (int) (DisplayUtils.getTotalHeight(getContext()) * 0.7));
                }
                binding.recyCondition.setLayoutParams(recyParams);
                resized = true;
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Set after super.show so the shown window takes them; WRAP_CONTENT lets the sheet grow
        // with the grid up to the grid's own cap.
        lp.gravity = Gravity.BOTTOM;
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);
        // Replaces the window background with a transparent one, so only the layout's views are
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Inner class so it can read lastSelected from the dialog; each cell shows selection through
     * its text color and background.
     */
    class ConditionAdapter extends BaseQuickAdapter<TradeInfo, BaseViewHolder> {

        private final Context context;

        public ConditionAdapter(Context context, List<TradeInfo> lines) {
            super(R.layout.item_trade_grid, lines);
            this.context = context;
        }

        /**
         * Sets the flag on the first item whose id equals lastSelected and stops; it never clears
         * flags, so selections already on the items stay. The 全部 test accepts a matching id even
         * when lastSelected is "", while the general test needs a non-empty lastSelected.
         */
        public void setDefaultSelectInfo() {
            for (int index = 0; index < getData().size(); index++) {
                TradeInfo info = getData().get(index);
                if ("全部".equals(info.getTradeName()) && lastSelected.equals(info.getTradeId())) {
                    info.setSelected(true);
                    break;
                }
                if (!"".equals(lastSelected) && lastSelected.equals(info.getTradeId())) {
                    info.setSelected(true);
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Returns the first selected item in the data, or a new placeholder with id and name set
         * to "" when none is selected.
         */
        public TradeInfo getSelectedInfo() {
            TradeInfo info = new TradeInfo();
            info.setTradeId("");
            info.setTradeName("");
            for (int index = 0; index < getData().size(); index++) {
                TradeInfo item = getData().get(index);
                if (item.isSelected()) {
                    info = item;
                    break;
                }
            }
            return info;
        }

        @Override
        protected void convert(BaseViewHolder holder, TradeInfo item) {
            TextView tvLine = (TextView) holder.getView(R.id.tv_trade_tag);
            tvLine.setText(item.getTradeName());
            tvLine.setTextColor(ContextCompat.getColor(context, item.isSelected() ? R.color.color_E60044 : R.color.color_8C8C8C));
            tvLine.setBackgroundResource(item.isSelected() ? R.drawable.bg_trade_tag_selected : R.drawable.bg_trade_tag_normal);
        }
    }

    /**
     * Gives every item the same bottom offset and no top, left or right offset.
     */
    static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private final int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.bottom = space;
            outRect.top = 0;
            outRect.left = 0;
            outRect.right = 0;
        }
    }

    /**
     * Receives the newly selected TradeInfo, or the placeholder when the tapped item was
     * deselected.
     */
    public interface OnTradeSelectListener {
        void tradeSelect(TradeInfo info);
    }
}
