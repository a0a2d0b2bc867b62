/*
 * Shows one labelled row: a title, optional content text, an optional trailing icon, an optional
 * clickable summary icon and a divider line below. The constructor reads every styled attribute
 * into fields, with sp, dp or colour-resource defaults, and inflates the row layout.
 * onFinishInflate then pushes those fields into the child views. With no AttributeSet the view was
 * built in code and no inflater will call onFinishInflate, so the constructor calls it itself.
 * Public setters change the title, icon and line mode after setup.
 */
package com.evsalor.propertycrm.rebulidcommonutils.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evsalor.propertycrm.rebulidcommonutils.R;

public class TextLabelLineView extends ConstraintLayout {
    //标题
    private String labelTitleString;
    //标题颜色
    private int labelTitleColor;
    //标题字体大小
    private int labelTitleSize;
    //标题字体样式
    private int labelTitleStyle;
    //字体内容
    private String labelContentString;
    //字体内容颜色
    private int labelContentColor;
    //字体内容大小
    private int labelContentSize;
    //是否显示content
    private boolean isShowContent;
    //下一条图标资源
    private int labelNextIconResource;
    //是否显示下一条图标
    private boolean isShowNextIcon;
    //线条的高度
    private int underLineHeight;
    //距离左边界距离
    private int underLineLeftMargin;
    //距离右边界距离
    private int underLineRightMargin;
    //线条的颜色
    private int underLineColor;

    /**
     * Drawable resource id for the summary icon; 0 means onFinishInflate hides the icon.
     */
    private int summaryIconRes;
    //是否显示底部线条
    private boolean isShowUnderLine;

    private AppCompatTextView labelTitle;
    private AppCompatTextView labelContent;
    private AppCompatImageView labelNextIcon;
    private AppCompatImageView labelSummaryIcon;
    private SummaryClickListener summaryClickListener;

    /**
     * The icon's click handler calls the listener passed here, and each call installs a new
     * handler that replaces the previous one.
     */
    public void setSummaryClickListener(SummaryClickListener summaryClickListener) {
        this.summaryClickListener = summaryClickListener;
        if (labelSummaryIcon != null) {
            labelSummaryIcon.setOnClickListener(view -> {
                if (summaryClickListener != null) {
                    summaryClickListener.onCLick();
                }
            });
        }
    }

    private View divider;

    public TextLabelLineView(Context context) {
        this(context, null);
    }

    public TextLabelLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextLabelLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextLabelLineView, defStyle, 0);
        try {
            labelTitleString = ta.getString(R.styleable.TextLabelLineView_TextLabelLineTitle);
            // Dimensions come back in pixels and are cast to int, so the 15sp default goes through
            // sp2px first. Text sizes are later applied with COMPLEX_UNIT_PX so they are not
            // scaled twice.
            labelTitleSize = (int) ta.getDimension(R.styleable.TextLabelLineView_TextLabelLineTitleTextSize, sp2px(15));
            labelTitleColor = ta.getColor(R.styleable.TextLabelLineView_TextLabelLineTitleTextColor, ContextCompat.getColor(getContext(), R.color.text_color_33));
            labelTitleStyle = ta.getColor(R.styleable.TextLabelLineView_TextLabelLineTitleStyle, Typeface.BOLD);
            labelContentString = ta.getString(R.styleable.TextLabelLineView_TextLabelLineContent);
            labelContentSize = (int) ta.getDimension(R.styleable.TextLabelLineView_TextLabelLineContentTextSize, sp2px(14));
            labelContentColor = ta.getColor(R.styleable.TextLabelLineView_TextLabelLineContentTextColor, ContextCompat.getColor(getContext(), R.color.text_color_99));
            isShowContent = ta.getBoolean(R.styleable.TextLabelLineView_TextLabelLineContentIsShow, true);
            // A resource id of 0 means no next icon was given, and the icon is then removed from
            // the layout.
            labelNextIconResource = ta.getResourceId(R.styleable.TextLabelLineView_TextLabelLineNextIcon, 0);
            isShowNextIcon = ta.getBoolean(R.styleable.TextLabelLineView_TextLabelLineNextIconIsShow, true);

            isShowUnderLine = ta.getBoolean(R.styleable.TextLabelLineView_TextLabelLineIsShow, true);
            // The default line height is 1dp in pixels. Margins default to 0, which
            // onFinishInflate treats as keeping the layout's own margins.
            underLineHeight = (int) ta.getDimension(R.styleable.TextLabelLineView_TextLabelLineHeight, dp2px(1));
            underLineLeftMargin = (int) ta.getDimension(R.styleable.TextLabelLineView_TextLabelLineLeftMargin, 0);
            underLineRightMargin = (int) ta.getDimension(R.styleable.TextLabelLineView_TextLabelLineRightMargin, 0);
            underLineColor = ta.getColor(R.styleable.TextLabelLineView_TextLabelLineColor, ContextCompat.getColor(getContext(), R.color.divide_color));

            summaryIconRes = ta.getResourceId(R.styleable.TextLabelLineView_TextLabelLineSummaryIcon, 0);
        } finally {
            ta.recycle();
        }

        init(context);
        if (attrs == null) {
            onFinishInflate();
        }
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.widget_text_label_line_view, this,
                true);
        labelNextIcon = contentView.findViewById(R.id.label_next_icon);
        labelTitle = contentView.findViewById(R.id.label_title);
        labelContent = contentView.findViewById(R.id.label_content);
        divider = contentView.findViewById(R.id.divider_line);
        labelSummaryIcon = contentView.findViewById(R.id.label_summary);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // An empty title attribute is replaced by a fixed placeholder text, so an unconfigured row
        // still shows a title.
        if (TextUtils.isEmpty(labelTitleString)) {
            labelTitleString = "Label 标题";
        }

        if (summaryIconRes != 0) {
            labelSummaryIcon.setVisibility(VISIBLE);
            labelSummaryIcon.setImageResource(summaryIconRes);
        } else {
            labelSummaryIcon.setVisibility(GONE);
        }

        labelTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTitleSize);
        labelTitle.setTextColor(labelTitleColor);
        labelTitle.setText(labelTitleString);
        // Only a style equal to Typeface.BOLD changes the typeface; any other value leaves the
        // layout's own typeface.
        if (labelTitleStyle == Typeface.BOLD) {
            labelTitle.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        }

        if (!isShowContent) {
            labelContent.setVisibility(View.GONE);
        } else {
            // Null content becomes an empty string. The size and color below are set whether or
            // not the content is shown.
            labelContent.setText(TextUtils.isEmpty(labelContentString) ? "" : labelContentString);
        }
        labelContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelContentSize);
        labelContent.setTextColor(labelContentColor);

        // When an icon is set and isShowNextIcon is false, INVISIBLE keeps the icon's space so the
        // row does not shift. Without an icon it is GONE.
        if (labelNextIconResource != 0) {
            labelNextIcon.setVisibility(isShowNextIcon ? VISIBLE : View.INVISIBLE);
            labelNextIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), labelNextIconResource));
        } else {
            labelNextIcon.setVisibility(View.GONE);
        }

        if (isShowUnderLine) {
            divider.setVisibility(VISIBLE);
            divider.setBackgroundColor(underLineColor);
            // The layout params are changed in place. Margins are written only when above 0, so a
            // 0 attribute keeps the margins from the layout file.
            ConstraintLayout.LayoutParams lineParams = (LayoutParams) divider.getLayoutParams();
            if (lineParams != null) {
                lineParams.height = underLineHeight;
                if(underLineLeftMargin > 0) lineParams.leftMargin =underLineLeftMargin;
                if(underLineRightMargin > 0) lineParams.rightMargin = underLineRightMargin;
            }
        } else {
            divider.setVisibility(GONE);
        }
    }

    public void setLabelTitleDescription(String description) {
        labelTitle.setVisibility(VISIBLE);
        labelTitle.setText(description);
    }

    public void setLabelTitleDescription(SpannableString description) {
        labelTitle.setVisibility(VISIBLE);
        labelTitle.setText(description);
    }

    /**
     * Makes the icon visible even if the TextLabelLineNextIconIsShow attribute was false.
     */
    public void setLabelNextIcon(@DrawableRes int drawable) {
        labelNextIcon.setVisibility(VISIBLE);
        labelNextIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), drawable));
    }

    public void setSingleLine() {
        labelTitle.setSingleLine(true);
        // valueOf("END") resolves to TruncateAt.END, so a long title stays on one line and ends
        // with an ellipsis.
        labelTitle.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel; 1dp at density 2.75 gives 3.25
     * and returns 3.
     */
    public int dp2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses the same rounding with scaledDensity, which includes the user's font scale; 15sp at 3.0
     * gives 45.5 and returns 45.
     */
    public int sp2px(float spValue) {
        float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public interface SummaryClickListener {
        void onCLick();
    }

}
