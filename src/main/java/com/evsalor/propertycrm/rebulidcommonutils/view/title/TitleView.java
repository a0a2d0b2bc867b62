/*
 * Inflates the bar's four views into a RelativeLayout, applies a default background and minimum
 * height, then sets the title, back arrow and menu once from the utils_TitleView attributes. The
 * back click is wired in the constructor: it asks the optional OnBackClickListener first, then
 * walks the context chain to the hosting activity and finishes it. Menu clicks go to one listener,
 * set on both the text and the icon.
 */
package com.evsalor.propertycrm.rebulidcommonutils.view.title;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evsalor.propertycrm.rebulidcommonutils.R;

/**
 * The title bar of a screen: a back arrow on the left, the title in the middle and an optional
 * menu (text or icon) on the right. Back finishes the host activity unless the back listener
 * says it handled the click. In layouts: utils_title, utils_showBack, utils_menuText,
 * utils_menuIcon.
 */
public class TitleView extends RelativeLayout {

    private final ImageView backView;
    private final TextView titleView;
    private final TextView menuTextView;
    private final ImageView menuIconView;
    /**
     * Null until setOnBackClickListener is called. It is read on each back click, so it can be set
     * or replaced after inflation.
     */
    private OnBackClickListener onBackClickListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.utils_title_view, this, true);
        backView = findViewById(R.id.utils_title_back);
        titleView = findViewById(R.id.utils_title_text);
        menuTextView = findViewById(R.id.utils_title_menu_text);
        menuIconView = findViewById(R.id.utils_title_menu_icon);
        // Only a bar whose layout set no background gets the default colour, so a background given
        // in XML is kept.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.utils_title_background));
        }
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.utils_title_height));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.utils_TitleView, defStyleAttr, 0);
        try {
            titleView.setText(ta.getString(R.styleable.utils_TitleView_utils_title));
            // The back arrow is shown by default; only utils_showBack false hides it.
            backView.setVisibility(ta.getBoolean(R.styleable.utils_TitleView_utils_showBack, true) ? VISIBLE : GONE);
            String menuText = ta.getString(R.styleable.utils_TitleView_utils_menuText);
            int menuIcon = ta.getResourceId(R.styleable.utils_TitleView_utils_menuIcon, 0);
            // Menu text wins over the icon: with both given, only the text is shown, and with
            // neither, both keep the visibility the layout inflates them with.
            if (!TextUtils.isEmpty(menuText)) {
                menuTextView.setText(menuText);
                menuTextView.setVisibility(VISIBLE);
            } else if (menuIcon != 0) {
                menuIconView.setImageResource(menuIcon);
                menuIconView.setVisibility(VISIBLE);
            }
        } finally {
            ta.recycle();
        }

        backView.setOnClickListener(view -> {
            // A listener that returns true ends the click here; false, or no listener at all,
            // falls through to finishing the activity.
            if (onBackClickListener != null && onBackClickListener.onBackClick(view)) {
                return;
            }
            // The view's context may be a wrapper around the activity, so it is unwrapped instead
            // of cast.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.onBackClickListener = listener;
    }

    /**
     * Makes the menu clickable; a bar with no menu text shows the menu icon for it.
     */
    public void setOnMenuClickListener(View.OnClickListener listener) {
        menuTextView.setOnClickListener(listener);
        menuIconView.setOnClickListener(listener);
        if (menuTextView.getVisibility() != VISIBLE) {
            menuIconView.setVisibility(VISIBLE);
        }
    }

    private static Activity findActivity(Context context) {
        // Follows base contexts until one is an Activity. A chain that ends at a context which is
        // not a wrapper, such as the application's base context, yields null, and back then does
        // nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Returns true when it handled the click; false lets the bar finish the activity.
     */
    public interface OnBackClickListener {
        boolean onBackClick(View view);
    }
}
