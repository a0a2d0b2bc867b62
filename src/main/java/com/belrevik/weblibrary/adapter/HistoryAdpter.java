/*
 * Shows search strings: in history mode as plain text, otherwise with the first case-insensitive
 * occurrence of key coloured red.
 */
package com.belrevik.weblibrary.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.weblibrary.R;

import java.util.List;

public class HistoryAdpter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String key;
    private boolean isHistory;

    public HistoryAdpter(@Nullable List<String> data, String key, boolean isHistory) {
        super(R.layout.ssp_item_search_history, data);
        this.key = key;
        this.isHistory = isHistory;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (isHistory) {
            helper.setText(R.id.tv_search_result, item);
        } else {
            // A null or empty key shows the text unstyled.
            if (!TextUtils.isEmpty(key)) {
                int keyLength = key.length();
                // Both sides are upper-cased for a case-insensitive match; for key "ab" and item
                // "xAbc", startIndex is 1 and the span covers indexes 1 to 3, "Ab".
                int startIndex = item.toUpperCase().indexOf(key.toUpperCase());
                if (startIndex >= 0) {
                    SpannableStringBuilder style = new SpannableStringBuilder(item);
                    // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at its
                    // edges.
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_red)), startIndex, keyLength + startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_search_result, style);
                } else {
                    helper.setText(R.id.tv_search_result, item);
                }
            } else {
                helper.setText(R.id.tv_search_result, item);
            }
        }

    }
}
