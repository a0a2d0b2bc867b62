/*
 * Builds a vertical, centred tile from an inflated layout that holds an icon and two text views,
 * then fills them once in the constructor from the utils_DrawableUnderTextView attributes. After
 * that, callers change the texts through the setters or the exposed content view.
 */
package com.evsalor.propertycrm.rebulidcommonutils.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsalor.propertycrm.rebulidcommonutils.R;

/**
 * A tile of the home page: an optional icon, the content (a figure or a name) and a description
 * under it, centred in a column. In layouts: utils_drawable, utils_content, utils_description.
 */
public class DrawableUnderTextView extends LinearLayout {

    private final ImageView labelDrawable;
    private final TextView labelContent;
    private final TextView labelDescription;

    public DrawableUnderTextView(Context context) {
        this(context, null);
    }

    public DrawableUnderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableUnderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set on this LinearLayout itself, because inflate with attachToRoot true makes the
        // layout's views its children, stacked top to bottom.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.utils_drawable_under_text_view, this, true);
        labelDrawable = findViewById(R.id.utils_dutv_drawable);
        labelContent = findViewById(R.id.utils_dutv_content);
        labelDescription = findViewById(R.id.utils_dutv_description);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.utils_DrawableUnderTextView, defStyleAttr, 0);
        try {
            int drawable = ta.getResourceId(R.styleable.utils_DrawableUnderTextView_utils_drawable, 0);
            // 0 means the attribute was not given; the icon then keeps whatever visibility the
            // inflated layout gives it.
            if (drawable != 0) {
                labelDrawable.setImageResource(drawable);
                labelDrawable.setVisibility(VISIBLE);
            }
            // getString returns null for an absent attribute, which a TextView shows as empty
            // text.
            labelContent.setText(ta.getString(R.styleable.utils_DrawableUnderTextView_utils_content));
            labelDescription.setText(ta.getString(R.styleable.utils_DrawableUnderTextView_utils_description));
        } finally {
            // recycle runs in finally, so the TypedArray is released even if one of the setters
            // throws.
            ta.recycle();
        }
    }

    public TextView getLabelContent() {
        return labelContent;
    }

    /**
     * Taking a SpannableString lets a caller style parts of the content separately, for example a
     * number and its unit.
     */
    public void setLabelContentString(SpannableString content) {
        labelContent.setText(content);
    }

    public void setLabelDescriptionString(String description) {
        labelDescription.setText(description);
    }
}
