/*
 * Turns an array of layout ids into a pager with one fragment per layout, and shifts each page's
 * direct children by different fractions of the page width while it scrolls. setLayout installs
 * the adapter, the page listener and the transformer, so it must run before pages are shown. The
 * callback can be set at any time, because it is read only when an event fires. A tap on a page's
 * home view climbs the view tree from the fragment back to this pager, which passes it on as
 * clickHome.
 */
package com.belrevik.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Guide pager: one page for each layout, whose child views slide at different speeds while the
 * user swipes. It reports the page shown, and a tap on a page's view with the home id, to its
 * callback.
 */
public class ParallaxViewPager extends ViewPager {

    public interface pageSelect {
        /**
         * A page's home view was tapped.
         */
        void clickHome();

        void pagePosition(int position);
    }

    private pageSelect callBack;

    public ParallaxViewPager(@NonNull Context context) {
        super(context);
    }

    public ParallaxViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(pageSelect callBack) {
        this.callBack = callBack;
    }

    /**
     * Shows one page for each of layoutIds; a view with homeViewId inside a page leads to
     * clickHome.
     */
    public void setLayout(FragmentManager fragmentManager, final int[] layoutIds, int homeViewId) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page in view is resumed; the
        // neighbouring pages it keeps stay merely started.
        setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page gets a new fragment with its layout id and the home id in its
                // arguments, so both survive the fragment being recreated.
                return PageFragment.newInstance(layoutIds[position], homeViewId);
            }

            @Override
            public int getCount() {
                return layoutIds.length;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (callBack != null) {
                    callBack.pagePosition(position);
                }
            }
        });
        // false keeps the normal drawing order of the pages.
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Only a ViewGroup page has children to shift; any other page is left as it is.
                if (!(page instanceof ViewGroup)) {
                    return;
                }
                ViewGroup group = (ViewGroup) page;
                int count = group.getChildCount();
                // Later children move further, so the layers of a page separate while it moves.
                for (int i = 0; i < count; i++) {
                    // position is the page's offset from the centre, measured in page widths: 0
                    // when centred, -1 or 1 one page away. With three children the speeds are 1/4,
                    // 2/4 and 3/4. At position 0.5 on a 1000-pixel page they shift by 125, 250 and
                    // 375 pixels, and a centred page shifts none of them.
                    float speed = (i + 1f) / (count + 1f);
                    group.getChildAt(i).setTranslationX(position * page.getWidth() * speed);
                }
            }
        });
    }

    /**
     * Package-private; only the click listener in PageFragment calls it.
     */
    void onHomeClicked() {
        if (callBack != null) {
            callBack.clickHome();
        }
    }

    public static class PageFragment extends Fragment {

        private static final String KEY_LAYOUT = "layout";
        private static final String KEY_HOME = "home";

        static PageFragment newInstance(int layoutId, int homeViewId) {
            PageFragment fragment = new PageFragment();
            Bundle args = new Bundle();
            args.putInt(KEY_LAYOUT, layoutId);
            args.putInt(KEY_HOME, homeViewId);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View page = inflater.inflate(requireArguments().getInt(KEY_LAYOUT), container, false);
            // When the layout has no view with the home id, the page gets no tap listener.
            View home = page.findViewById(requireArguments().getInt(KEY_HOME));
            if (home != null) {
                home.setOnClickListener(v -> {
                    // The fragment holds no reference to the pager, so the listener walks up from
                    // the page's parent until it meets a ParallaxViewPager. When there is none,
                    // the tap is dropped.
                    ViewParent parent = page.getParent();
                    while (parent != null && !(parent instanceof ParallaxViewPager)) {
                        parent = parent.getParent();
                    }
                    if (parent != null) {
                        ((ParallaxViewPager) parent).onHomeClicked();
                    }
                });
            }
            return page;
        }
    }
}
