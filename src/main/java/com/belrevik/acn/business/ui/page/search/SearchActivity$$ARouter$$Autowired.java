/*
 * Fills SearchActivity's fields from its launching intent when ARouter.inject is called on the
 * activity. inject casts the target to SearchActivity and reads the int extra "type", falling back
 * to the field's current value when the extra is absent.
 */
package com.belrevik.acn.business.ui.page.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
