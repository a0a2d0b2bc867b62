/*
 * Declares the view and presenter sides of a team screen: queryTeamData takes no arguments, and
 * the view is given one TeamBlock to show.
 */
package com.belrevik.acn.business.ui.page.contract.team;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.TeamBlock;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter;

public interface MyTeamContract {
    interface MyTeamView extends BaseNetWorkView {

        void showTeamData(TeamBlock data);

    }

    interface IMyTeamPresenter extends BasePresenter<MyTeamView> {

        void queryTeamData();

    }
}
