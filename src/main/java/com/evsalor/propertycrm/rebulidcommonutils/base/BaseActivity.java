/*
 * Base activity that fixes the setup order for subclasses. onCreate removes restored fragments,
 * registers with AppManager, calls beforeBindView, sets the content view, optionally registers on
 * EventBus, styles the status bar, and then calls handIntent, initView and fetchData. The layout
 * comes from the first of getViewBinding, getLayoutResourceId and getLayoutView that yields a
 * value. onDestroy undoes the EventBus registration and the AppManager entry, and disposes
 * whatever addDispose collected. It also fills a title bar made of tv_left, tv_middle and tv_right
 * from a TitleSetting, and copies text to the clipboard.
 */
package com.evsalor.propertycrm.rebulidcommonutils.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.evsalor.propertycrm.rebulidcommonutils.R;
import com.evsalor.propertycrm.rebulidcommonutils.bean.TitleSetting;
import com.evsalor.propertycrm.rebulidcommonutils.util.AppManager;
import com.evsalor.propertycrm.rebulidcommonutils.util.StatusBarUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc    基类Activity
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created lazily by addDispose, and cleared and nulled in onDestroy.
     */
    private CompositeDisposable savedDisposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在setContentView 之前进行fragment的清理
        clearFragmentsBeforeCreate();
        // Paired with finishActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);

        //在setContentView 前的操作
        beforeBindView(getIntent());

        // getViewBinding is called twice here, so an override should return one cached binding
        // rather than inflate a new one on each call.
        if (getViewBinding() != null) {
            setContentView(getViewBinding().getRoot());
        } else if (getLayoutResourceId() != 0) {
            setContentView(getLayoutResourceId());
        } else {
            // If none of the three layout methods is overridden, this receives getLayoutView's
            // default of null.
            setContentView(getLayoutView());
        }
        // A subclass returning true needs at least one @Subscribe method, because EventBus
        // register throws otherwise.
        if (isNeedRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }

        // Both hooks can be overridden, but StatusBarUtil.StatusBarLightMode still runs after them
        // every time.
        initStatusBarState();
        initStatuBarColor();
        StatusBarUtil.StatusBarLightMode(this);

        // handIntent runs before initView, so views can use the parsed extras, and fetchData runs
        // last.
        handIntent(getIntent());
        initView();
        fetchData();

    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().finishActivity(this);

        // clear() disposes every added Disposable. Nulling the field means a later addDispose
        // would start a fresh container.
        if (savedDisposables != null) {
            savedDisposables.clear();
            savedDisposables = null;

        }
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void initStatusBarState() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. setSystemUiVisibility replaces
        // any other visibility flags already set on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected void beforeBindView(Intent intent) {
        //在setContentView 前的操作,子类具体实现
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Calls the hidden ActivityInfo.isTranslucentOrFloating by reflection on the internal Window
     * styleable. Any exception is printed and the method returns false.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }


    protected void initStatuBarColor() {
        // Window.setStatusBarColor needs API 21 or higher.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void onClick(View view) {

    }

    protected View getLayoutView() {
        return null;
    }

    protected ViewBinding getViewBinding() {
        return null;
    }

    protected int getLayoutResourceId() {
        return 0;
    }

    protected boolean isNeedRegisterEventBus() {
        return false;

    }

    protected void handIntent(Intent intent) {

    }

    public abstract void initView();

    public abstract void fetchData();

    //清除所有的fragment
    public void clearFragmentsBeforeCreate() {
        // Fragments that the FragmentManager restored after recreation are removed before the
        // layout is set. An empty list returns early without opening a transaction.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList.size() == 0) {
            return;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager()
                .beginTransaction();
        for (Fragment fragment : fragmentList) {
            beginTransaction.remove(fragment);
        }
        // commitNow applies the removal synchronously, so it finishes before setContentView runs.
        beginTransaction.commitNow();
    }

    /**
     * 显示默认标题栏
     *
     * @param title
     */
    public void setDefaultTitle(String title) {
        TitleSetting titleSetting = new TitleSetting.Builder().setMiddleText(title)
                .showMiddleIcon(false)
                .showRightIcon(false)
                .create();
        setTitle(titleSetting);

    }

    protected void setTitle(TitleSetting titleSetting) {
        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvMiddle = findViewById(R.id.tv_middle);

        TextView tvRight = findViewById(R.id.tv_right);
        // Returns silently when the layout lacks any of the three views or when no setting is
        // given.
        if (tvLeft == null || tvMiddle == null || tvRight == null) {
            return;
        }
        if (titleSetting == null) {
            return;
        }
        tvLeft.setText(titleSetting.getLeftText());
        // The left view gets a finishing click listener only when isBackClick is true. Otherwise
        // no listener is set here.
        if (titleSetting.isBackClick()) {
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        tvMiddle.setText(titleSetting.getMiddleText());
        tvRight.setText(titleSetting.getRightText());

        showLeftIcon(tvLeft, titleSetting.isShowLeftIcon(), titleSetting.getLeftIcon());
        // The middle view's icon is also drawn on its right side, because it reuses showRightIcon.
        showRightIcon(tvMiddle, titleSetting.isShowMiddleIcon(), titleSetting.getMiddleIcon());
        showRightIcon(tvRight, titleSetting.isShowRightIcon(), titleSetting.getRightIcon());

    }

    //显示左侧图标
    private void showLeftIcon(TextView textView, boolean isShow, int res) {
        if (isShow) {
            Drawable drawable = ContextCompat.getDrawable(this, res);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    //显示右侧图标
    private void showRightIcon(TextView textView, boolean isShow, int res) {
        if (isShow) {
            Drawable drawable = ContextCompat.getDrawable(this, res);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
                textView.setCompoundDrawables(null, null, null, null);
        }
    }

    public void copyTxt(String txt) {
        ClipboardManager booleanClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // "Label" is only the clip description. The copied content is txt.
        ClipData label = ClipData.newPlainText("Label", txt);
        booleanClipboard.setPrimaryClip(label);
        Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
    }

    public void addDispose(Disposable disposable) {
        if (savedDisposables == null) {
            savedDisposables = new CompositeDisposable();
        }
        savedDisposables.add(disposable);
    }
}
