/*
 * Declares the view and presenter sides of a search screen covering opportunities and customers,
 * with one list setter on the view for each kind of result.
 */
package com.belrevik.acn.business.ui.page.contract;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseNetWorkView;
import com.evsalor.propertycrm.rebulidcommonutils.entity.CommercialListEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenter;

import java.util.List;

public interface SearchContract {

    interface SearchView extends BaseNetWorkView {

        void setSearchData(List<CommercialListEntity.ListBean> data);

        void setCustomerData(List<QccSearchEntity.ListBean> data);
    }

    interface ISearchPresenter extends BasePresenter<SearchView> {

        /**
         * Only the opportunity search takes a currPage, so it can be paged; searchCustomer has no
         * page argument.
         */
        void searchOpportunity(boolean isSearch, int currPage, String key);

        void searchCustomer(boolean isSearch, String key);
    }

}
