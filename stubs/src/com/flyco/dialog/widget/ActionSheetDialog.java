// Stand-in for FlycoDialog's ActionSheetDialog (not served): only the members this app calls.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

/**
 * A dialog at the bottom of the screen listing the items, with a cancel button below them. Tapping
 * an item calls the item listener with its position (the dialog stays open: the listener decides);
 * cancel closes the dialog.
 */
public class ActionSheetDialog extends Dialog {

    private final float mDensity;
    private final LinearLayout mSheet;
    private final TextView mTitle;
    private final ListView mList;
    private final TextView mCancel;
    private float mItemTextSize = 17;
    private int mItemTextColor = Color.parseColor("#44A2FF");
    private float mCornerRadius = 5;
    private OnOperItemClickL mOnOperItemClickL;

    /**
     * @param animateView the view the sheet would animate from; this stand-in does not animate
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        // The library slides the sheet up from the bottom edge when it is shown and back down when
        // it is dismissed; here the window just appears and disappears like a plain dialog.
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(8);
        root.setPadding(pad, pad, pad, pad);

        mSheet = new LinearLayout(context);
        mSheet.setOrientation(LinearLayout.VERTICAL);
        mTitle = new TextView(context);
        mTitle.setText("提示");
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(Color.parseColor("#8F8F8F"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        mTitle.setPadding(pad, dp(10), pad, dp(10));
        mSheet.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mList = new ListView(context);
        mList.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setGravity(Gravity.CENTER);
                row.setTextColor(mItemTextColor);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemTextSize);
                return row;
            }
        });
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        mSheet.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(mSheet, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mCancel = new TextView(context);
        mCancel.setText("取消");
        mCancel.setGravity(Gravity.CENTER);
        mCancel.setTextColor(Color.parseColor("#44A2FF"));
        mCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        mCancel.setPadding(pad, dp(12), pad, dp(12));
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = pad;
        root.addView(mCancel, cancelParams);
        applyCorners();
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mTitle.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Item text size in sp. */
    public ActionSheetDialog itemTextSize(float itemTextSize) {
        mItemTextSize = itemTextSize;
        ((ArrayAdapter<?>) mList.getAdapter()).notifyDataSetChanged();
        return this;
    }

    public ActionSheetDialog itemTextColor(int itemTextColor) {
        mItemTextColor = itemTextColor;
        ((ArrayAdapter<?>) mList.getAdapter()).notifyDataSetChanged();
        return this;
    }

    /** The cancel button's text colour. */
    public ActionSheetDialog cancelText(int cancelTextColor) {
        mCancel.setTextColor(cancelTextColor);
        return this;
    }

    /** Corner radius of the item panel and the cancel button, in dp. */
    public ActionSheetDialog cornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        applyCorners();
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    private void applyCorners() {
        mSheet.setBackground(rounded());
        mCancel.setBackground(rounded());
    }

    private GradientDrawable rounded() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(mCornerRadius * mDensity);
        return drawable;
    }

    private int dp(float value) {
        return (int) (value * mDensity);
    }
}
