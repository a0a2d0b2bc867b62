/*
 * Copies the "priceSheetId" string extra from the target activity's launch intent into its
 * priceSheetId field when ARouter injects that activity.
 */
package com.belrevik.acn.business.ui.page.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OfferOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an OfferOrderDetailActivity, since any other object fails this cast.
    OfferOrderDetailActivity substitute = (OfferOrderDetailActivity) target;
    substitute.priceSheetId = substitute.getIntent().getStringExtra("priceSheetId");
  }
}
