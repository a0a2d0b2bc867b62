/*
 * Declares the view and presenter sides of a single member screen: the presenter queries by an
 * invite code, and the view receives one Proformance object.
 */
package com.belrevik.acn.business.ui.page.contract.team;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.Proformance;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter;

public interface TeamMemberContract {
    interface TeamMemberView extends BaseNetWorkView {

        void showMemberContract(Proformance proformance);

    }

    interface ITeamMemberPresenter extends BasePresenter<TeamMemberView> {

        void queryMemberContract(String inviteCode);

    }
}
