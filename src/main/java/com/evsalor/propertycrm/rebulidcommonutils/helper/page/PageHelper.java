package com.evsalor.propertycrm.rebulidcommonutils.helper.page;

/**
 * Page counter of a paged list: pages start at 1 and hold getRow() rows. A refresh calls
 * resetPage before asking, and each page received calls addPage, so the next load-more asks for
 * the page after it; a failed request leaves the page where it was.
 */
public class PageHelper {

    private static final int FIRST_PAGE = 1;
    private static final int ROW = 15;

    private int currentPage = FIRST_PAGE;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getRow() {
        return ROW;
    }

    public void resetPage() {
        currentPage = FIRST_PAGE;
    }

    public void addPage() {
        currentPage++;
    }
}
