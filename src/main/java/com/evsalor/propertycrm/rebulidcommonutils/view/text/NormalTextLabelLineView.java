package com.evsalor.propertycrm.rebulidcommonutils.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evsalor.propertycrm.rebulidcommonutils.R;

/**
 * A form line whose value is chosen elsewhere (a picker or another screen): title on the left,
 * the chosen value on the right, an arrow and a divider. The whole line takes the click. It reads
 * the TextLabelLineView attributes: TextLabelLineTitle, TextLabelLineContent (shown as the hint),
 * TextLabelLineNextIconIsShow and TextLabelLineIsShow (the divider).
 */
public class NormalTextLabelLineView extends ConstraintLayout {

    private final AppCompatTextView labelTitle;
    private final AppCompatTextView labelContent;

    public NormalTextLabelLineView(Context context) {
        this(context, null);
    }

    public NormalTextLabelLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalTextLabelLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.utils_normal_text_label_line_view, this, true);
        setMinHeight(getResources().getDimensionPixelSize(R.dimen.utils_label_line_height));
        labelTitle = findViewById(R.id.utils_label_title);
        labelContent = findViewById(R.id.utils_label_content);
        AppCompatImageView nextIcon = findViewById(R.id.utils_label_next_icon);
        View divider = findViewById(R.id.utils_label_divider);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextLabelLineView, defStyle, 0);
        try {
            labelTitle.setText(ta.getString(R.styleable.TextLabelLineView_TextLabelLineTitle));
            labelContent.setHint(ta.getString(R.styleable.TextLabelLineView_TextLabelLineContent));
            nextIcon.setVisibility(ta.getBoolean(R.styleable.TextLabelLineView_TextLabelLineNextIconIsShow, true) ? VISIBLE : GONE);
            divider.setVisibility(ta.getBoolean(R.styleable.TextLabelLineView_TextLabelLineIsShow, true) ? VISIBLE : GONE);
        } finally {
            ta.recycle();
        }
    }

    public AppCompatTextView getLabelContent() {
        return labelContent;
    }

    public void setLabelContentDescription(String description) {
        labelContent.setText(description);
    }

    /**
     * The value shown, "" when nothing is chosen.
     */
    public String getDescription() {
        return labelContent.getText().toString();
    }
}
