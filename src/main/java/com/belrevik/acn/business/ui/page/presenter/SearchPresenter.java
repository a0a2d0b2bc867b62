/*
 * Presenter for a paged search screen with two modes, opportunity search and customer search, each
 * collecting results across pages into its own list. Both modes share one PageHelper, so a refresh
 * in either mode resets the page counter the other one also reads. Each request turns an empty
 * first page into an error, then either replaces the list on refresh or appends to it on
 * load-more. It then advances the page and tells the view whether more pages may follow.
 */
package com.belrevik.acn.business.ui.page.presenter;

import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.entity.CommercialListEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.QccSearchEntity;
import com.evsalor.propertycrm.rebulidcommonutils.helper.page.PageHelper;
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl;
import com.hjq.toast.ToastUtils;
import com.belrevik.acn.business.ui.page.contract.SearchContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchPresenter extends BasePresenterImpl<SearchContract.SearchView>
        implements SearchContract.ISearchPresenter {

    /**
     * Holds the current page and page size for both search modes. It advances only after a page
     * arrives in onNext.
     */
    private PageHelper mPageHelper = new PageHelper();
    /**
     * The lists hold results gathered across pages. A refresh clears them whether it succeeds or
     * fails, so they always match the page count.
     */
    private List<CommercialListEntity.ListBean> mListData = new ArrayList<>();
    /**
     * Results of the customer search, kept apart from the opportunity results.
     */
    private List<QccSearchEntity.ListBean> mCustomerList = new ArrayList<>();

    @Override
    public void searchOpportunity(boolean refresh, int searchType, String searchContent) {
        // A refresh restarts at the first page before the request reads the page number. A
        // load-more reuses the page reached by the last success.
        if (refresh) {
            mPageHelper.resetPage();
        }

        addDispose(
                CommApi.instance().searchOpportunity(mPageHelper.getCurrentPage(), mPageHelper.getRow(), searchType, searchContent)
                        .flatMap(commercialListEntity -> {
                            // Only on refresh does a null or empty result become an ApiException
                            // with code 4368, so an empty first page goes through onError. An
                            // empty load-more page still reaches onNext.
                            if ((commercialListEntity == null || commercialListEntity.getList() == null || commercialListEntity.getList().size() == 0) && refresh) {
                                return Observable.error(new ApiException(4368, "没有数据"));
                            } else {
                                return Observable.just(commercialListEntity);
                            }
                        })
                        .subscribeWith(new SimpleSubscriber<CommercialListEntity>(getView().getContext()) {

                            @Override
                            protected void onError(ApiException ex) {
                                // The error goes first to the base presenter's handleError and is
                                // then toasted.
                                handleError(ex);
                                ToastUtils.show(ex.getMsg());
                                // A failed refresh clears the list and pushes the empty list to
                                // the view. A failed load-more keeps the list and only ends the
                                // loading state.
                                if (refresh) {
                                    mListData.clear();
                                    getView().setSearchData(mListData);
                                    getView().refreshCompleted();
                                } else {
                                    getView().loadMoreComplete();
                                }
                            }

                            @Override
                            public void onNext(CommercialListEntity entity) {
                                getView().showContentState();
                                if (refresh) {
                                    mListData.clear();
                                    getView().refreshCompleted();
                                }
                                // If the entity or its list is null, nothing is added. Otherwise
                                // the page's items are appended after the earlier pages.
                                mListData.addAll(entity != null && entity.getList() != null &&
                                        entity.getList().size() >= 0 ? entity.getList() : new ArrayList<>());
                                //分页加1
                                mPageHelper.addPage();
                                // The page has already been advanced, so the next load-more asks
                                // for the following page. The view gets the whole accumulated
                                // list, not just the new page.
                                getView().setSearchData(mListData);
                                // A full page (at least getRow() items) leaves more loading open.
                                // A shorter one, say 7 items with a row size of 10, also calls
                                // nonMoreData(false).
                                if (entity != null && entity.getList() != null && entity.getList().size() >= mPageHelper.getRow()) {
                                    getView().loadMoreComplete();
                                } else {
                                    getView().loadMoreComplete();
                                    getView().nonMoreData(false);
                                }
                            }
                        }));
    }

    @Override
    public void searchCustomer(boolean refresh,String searchContent){
        // Works like searchOpportunity, but qccSearchV1 receives only the search text and page
        // number, not the row size, and results go into mCustomerList.
        if (refresh) {
            mPageHelper.resetPage();
        }
        addDispose(
                CommApi.instance().qccSearchV1(searchContent,mPageHelper.getCurrentPage())
                        .flatMap(qccSearchEntity -> {
                            if ((qccSearchEntity == null || qccSearchEntity.getList() == null || qccSearchEntity.getList().size() == 0) && refresh) {
                                return Observable.error(new ApiException(4368, "没有数据"));
                            } else {
                                return Observable.just(qccSearchEntity);
                            }
                        })
                        .subscribeWith(new SimpleSubscriber<QccSearchEntity>(getView().getContext()) {

                            @Override
                            protected void onError(ApiException ex) {
                                // Unlike the opportunity search, no toast is shown here; only
                                // handleError sees the error.
                                handleError(ex);
                                if (refresh) {
                                    mCustomerList.clear();
                                    getView().setCustomerData(mCustomerList);
                                    getView().refreshCompleted();
                                } else {
                                    getView().loadMoreComplete();
                                }
                            }

                            @Override
                            public void onNext(QccSearchEntity entity) {
                                getView().showContentState();
                                if (refresh) {
                                    mCustomerList.clear();
                                    getView().refreshCompleted();
                                }
                                mCustomerList.addAll(entity != null && entity.getList() != null &&
                                        entity.getList().size() >= 0 ? entity.getList() : new ArrayList<>());
                                //分页加1
                                mPageHelper.addPage();
                                getView().setCustomerData(mCustomerList);
                                // The end-of-data test compares against the shared PageHelper row
                                // size, although that size is not sent with this request.
                                if (entity != null && entity.getList() != null && entity.getList().size() >= mPageHelper.getRow()) {
                                    getView().loadMoreComplete();
                                } else {
                                    getView().loadMoreComplete();
                                    getView().nonMoreData(false);
                                }
                            }
                        }));
    }
}
