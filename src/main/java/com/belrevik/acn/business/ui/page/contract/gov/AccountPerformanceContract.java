/*
 * Declares the view and presenter sides of a personal performance screen: the presenter queries by
 * user id, and the view is given one GovPersonalEntity. AccountPerformanceActivity implements the
 * view.
 */
package com.belrevik.acn.business.ui.page.contract.gov;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovPersonalEntity;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter;

public interface AccountPerformanceContract {
    interface AccountPerformanceView extends BaseNetWorkView {

        void showPerformance(GovPersonalEntity data);

    }

    interface IAccountPerformancePresenter extends BasePresenter<AccountPerformanceView> {

        void queryPerformance(String userId);

    }
}
