package com.belrevik.common.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belrevik.common.R;
import com.belrevik.common.entity.TitleSetting;
import com.belrevik.common.widget.LoadingDialog;

/**
 * Base of the H5 containers, the guide and the file viewer: onCreate sets the subclass's layout
 * and then calls init(), so the views of getLayout() exist inside init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first showLoading and shared by every later one.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        init();
    }

    protected abstract int getLayout();

    protected abstract void init();

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the title bar of the layout (tv_left, tv_middle, tv_right); a layout without it is left
     * as it is.
     */
    protected void setTitle(TitleSetting titleSetting) {
        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvMiddle = findViewById(R.id.tv_middle);
        TextView tvRight = findViewById(R.id.tv_right);
        if (tvLeft == null || tvMiddle == null || tvRight == null || titleSetting == null) {
            return;
        }
        tvLeft.setText(titleSetting.getLeftText());
        // Without backClick the left text keeps whatever listener the screen gives it.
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
        setIcon(tvLeft, titleSetting.isShowLeftIcon(), titleSetting.getLeftIcon(), true);
        setIcon(tvMiddle, titleSetting.isShowMiddleIcon(), titleSetting.getMiddleIcon(), false);
        setIcon(tvRight, titleSetting.isShowRightIcon(), titleSetting.getRightIcon(), false);
    }

    /**
     * Puts the icon before (left) or after the text, or removes it.
     */
    private void setIcon(TextView textView, boolean show, int res, boolean before) {
        if (!show) {
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(this, res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (before) {
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
