/*
 * Inflates a title, an edit field and a divider into a ConstraintLayout, and configures them once
 * in the constructor from the shared TextLabelLineView attributes. Afterwards the title and text
 * are changed through the setters. The typed value is read back with getDescription or through the
 * exposed edit field.
 */
package com.evsalor.propertycrm.rebulidcommonutils.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evsalor.propertycrm.rebulidcommonutils.R;

/**
 * A form line the user types into: title on the left, the input on the right and a divider. It
 * reads the TextLabelLineView attributes: TextLabelLineTitle, TextLabelLineContent (shown as the
 * hint) and TextLabelLineIsShow (the divider).
 */
public class NormalEditTextLabelLineView extends ConstraintLayout {

    private final AppCompatTextView labelTitle;
    private final AppCompatEditText labelContent;

    public NormalEditTextLabelLineView(Context context) {
        this(context, null);
    }

    public NormalEditTextLabelLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalEditTextLabelLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.utils_normal_edit_text_label_line_view, this, true);
        // Gives every line the same minimum height from a dimension resource, whatever the
        // inflated children measure.
        setMinHeight(getResources().getDimensionPixelSize(R.dimen.utils_label_line_height));
        labelTitle = findViewById(R.id.utils_label_title);
        labelContent = findViewById(R.id.utils_label_content);
        View divider = findViewById(R.id.utils_label_divider);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextLabelLineView, defStyle, 0);
        try {
            labelTitle.setText(ta.getString(R.styleable.TextLabelLineView_TextLabelLineTitle));
            labelContent.setHint(ta.getString(R.styleable.TextLabelLineView_TextLabelLineContent));
            // The divider is shown by default; only an explicit false hides it, for example on the
            // last line of a group.
            divider.setVisibility(ta.getBoolean(R.styleable.TextLabelLineView_TextLabelLineIsShow, true) ? VISIBLE : GONE);
        } finally {
            ta.recycle();
        }
    }

    /**
     * Exposes the field itself, so callers can attach watchers or filters or change its input
     * type.
     */
    public AppCompatEditText getLabelContent() {
        return labelContent;
    }

    /**
     * Takes a SpannableString so the title can carry styled parts.
     */
    public void setLabelTitleDescription(SpannableString description) {
        labelTitle.setText(description);
    }

    /**
     * Sets the actual text, not the hint, for example to prefill a value that is being edited.
     */
    public void setLabelContentDescription(String description) {
        labelContent.setText(description);
    }

    /**
     * The text typed, "" when nothing is.
     */
    public String getDescription() {
        return labelContent.getText().toString();
    }
}
