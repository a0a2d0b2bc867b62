/*
 * Post-submission screen with a single way out: the button, the title bar back action and the
 * system back key all run the same click handler, which passes MainAct.class to AppManager's
 * finishNotSpecifiedActivity.
 */
package com.belrevik.acn.business.ui.page.order;

import androidx.viewbinding.ViewBinding;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.util.AppManager;
import com.belrevik.acn.business.databinding.ActivityCustomerReviewingBinding;
import com.belrevik.acn.business.ui.page.MainAct;

public class CustomerReviewActivity extends BaseActivity {

  private ActivityCustomerReviewingBinding binding;


  @Override
  protected ViewBinding getViewBinding() {
    // Kept in a field because initView and onBackPressed read it later, so it must be set here
    // first.
    binding = ActivityCustomerReviewingBinding.inflate(getLayoutInflater());
    return binding;
  }

  @Override
  public void fetchData() {
  }

  @Override
  public void initView() {
    binding.btnToMain.setOnClickListener(
            v -> {
              AppManager.getAppManager().finishNotSpecifiedActivity(MainAct.class);
            });
    binding.titleView.setOnBackClickListener(view -> {
        binding.btnToMain.performClick();
        return false;
    });
  }

  @Override
  public void onBackPressed() {
    binding.btnToMain.performClick();
  }
}
