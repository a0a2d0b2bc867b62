/*
 * Declares the view and presenter sides of a team data board: queryAccountTeamData takes no
 * arguments, and the view shows one GovTeamBlock. MainAccountTeamActivity implements the view.
 */
package com.belrevik.acn.business.ui.page.contract.gov;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovTeamBlock;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter;

public interface MainAccountTeamContract {
    interface MainAccountTeamView extends BaseNetWorkView {

        void showAccountTeamData(GovTeamBlock data);

    }

    interface IMainAccountTeamPresenter extends BasePresenter<MainAccountTeamView> {

        void queryAccountTeamData();

    }
}
