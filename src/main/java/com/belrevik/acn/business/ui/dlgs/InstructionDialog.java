/*
 * Builds a bottom sheet that lists text items under a title, inflating each item from its own
 * layout into a vertical container inside a scroll view. Callers set the title, the items (as a
 * list or a string-array resource) and the single-content flag before the first show, because
 * onCreate reads them once to build the views. The scroll area's height is chosen in one of two
 * ways. Special content gets a fixed 60% of DisplayUtils.getTotalHeight. Other content gets its
 * wrapped height capped at 70%, worked out after the first layout pass.
 */
package com.belrevik.acn.business.ui.dlgs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.evsalor.propertycrm.rebulidcommonutils.util.DisplayUtils;
import com.belrevik.acn.business.R;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * 直播服务说明半屏弹窗
 *
 */
public class InstructionDialog extends Dialog {

    private Context context;
    private NestedScrollView scrollView;
    private LinearLayout hintContent;
    private String title;
    private List<String> contentData;
    /**
     * True when the scroll area gets the fixed 60% height instead of a measured one;
     * setContentData always sets it, and setContentRes sets it only for R.array.service_hint.
     */
    private boolean special;
    /**
     * When true each item is shown as body text only; when false each item is split into a
     * subtitle and a body.
     */
    private boolean singleContent;
    /**
     * Guards the global-layout callback so the scroll height is computed once; setting new layout
     * params starts another layout pass, which would otherwise fire the callback again.
     */
    private boolean resized;

    public InstructionDialog(Context context) {
        this(context, R.style.hintDialog);
    }

    public InstructionDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Window features must be requested before content is set, and content is set later in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
    }

    public void setSingleContent(boolean singleContent) {
        this.singleContent = singleContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentData(List<String> contentData) {
        this.special = true;
        this.contentData = contentData;
    }

    public void setContentRes(@ArrayRes int itemRes) {
        this.special = itemRes == R.array.service_hint;
        // Arrays.asList wraps the resource array as a fixed-size list; the items are only read
        // afterwards.
        this.contentData = Arrays.asList(context.getResources().getStringArray(itemRes));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instruction_dg);
        ((TextView) findViewById(R.id.sheet_title)).setText(title);
        scrollView = findViewById(R.id.hint_scroll);
        hintContent = findViewById(R.id.lin_scroll_content);
        if (hintContent != null) {
            // Clears any existing children so the container holds only the items added below.
            hintContent.removeAllViews();
            if (special) {
                ConstraintLayout.LayoutParams scrollParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
                scrollParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Example: with a total height of 2000 px the scroll area is fixed at 1200 px,
                // whatever the item count.
                scrollParams.height = (int) (DisplayUtils.getTotalHeight(getContext()) * 0.6);
                Timber.d("hintContent special hint height:" + scrollParams.height);
                scrollView.setLayoutParams(scrollParams);
            } else {
                // The container's width is known only after layout, so the natural height is
                // measured inside this callback rather than directly in onCreate.
                hintContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    Timber.d("hintContent onGlobalLayout");
                    if (!resized) {
                        //动态写死高度
                        hintContent.measure(View.MeasureSpec.makeMeasureSpec(hintContent.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        // The measure above holds the laid-out width and leaves the height
                        // UNSPECIFIED, so this is the content's natural wrapped height with no
                        // screen limit.
                        int measuredHeight = hintContent.getMeasuredHeight();
                        Timber.d("hintContent hint measuredHeight:" + measuredHeight);
                        ConstraintLayout.LayoutParams scrollParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
                        // Content up to 70% of the total height keeps WRAP_CONTENT; e.g. with 2000
                        // px total, 900 px of content stays wrapped at 900 px.
                        if (measuredHeight <= (int) (DisplayUtils.getTotalHeight(getContext()) * 0.7)) {
                            Timber.d("hintContent hint case 1");
                            scrollParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            scrollParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            Timber.d("hintContent hint case 2");
                            scrollParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            // This branch runs only when the measured height exceeds the cap, so
                            // the minimum is always the cap: 1800 px of content with a 1400 px cap
                            // gives 1400 px, and the rest scrolls.
                            scrollParams.height = Math.min(measuredHeight, (int) (DisplayUtils.getTotalHeight(getContext()) * 0.7));
                        }
                        Timber.d("hintContent hint final height:" + scrollParams.height);
                        scrollView.setLayoutParams(scrollParams);
                        resized = true;
                    }
                });
            }
            AppCompatTextView subTitle, subContent;
            // Items are added in list order. Every item after the first gets a top margin, dp14 in
            // single-content mode and dp22 otherwise, so the first item sits flush with the top.
            for (int index = 0; index < contentData.size(); index++) {
                String item = contentData.get(index);
                LinearLayout itemView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.instruction_eachitem, null);
                subTitle = itemView.findViewById(R.id.tv_instruction_subtitle);
                subContent = itemView.findViewById(R.id.tv_instruction_subcontent);
                if (singleContent) {
                    subTitle.setVisibility(View.GONE);
                    subContent.setText(item);
                    LinearLayout.LayoutParams contentParam = (LinearLayout.LayoutParams) subContent.getLayoutParams();
                    // With the subtitle hidden, the body's own top margin is zeroed so spacing
                    // comes only from the per-item margin.
                    contentParam.topMargin = 0;
                    subContent.setLayoutParams(contentParam);
                    if (index > 0) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = DisplayUtils.getDimen(getContext(), R.dimen.dp14);
                        hintContent.addView(itemView, layoutParams);
                    } else {
                        hintContent.addView(itemView);
                    }
                } else {
                    // Each item is split on ';' into subtitle and body, e.g. "Fee;Paid monthly"
                    // gives subtitle "Fee" and body "Paid monthly"; text after a second ';' is not
                    // shown.
                    subTitle.setText(item.split(";")[0]);
                    subContent.setText(item.split(";")[1]);
                    if (index > 0) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = DisplayUtils.getDimen(getContext(), R.dimen.dp22);
                        hintContent.addView(itemView, layoutParams);
                    } else {
                        hintContent.addView(itemView);
                    }
                }
            }

        }
        ((ImageView) findViewById(R.id.img_sheet_close)).setOnClickListener(view -> InstructionDialog.this.dismiss());
        // Back presses and outside touches do not close the sheet, leaving the close icon as the
        // way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, so the attributes apply to the shown window: full screen width in
        // pixels, anchored to the bottom.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        lp.width = metrics.widthPixels;
        Window w = getWindow();
        w.setAttributes(lp);
        w.setGravity(Gravity.BOTTOM);
    }
}
