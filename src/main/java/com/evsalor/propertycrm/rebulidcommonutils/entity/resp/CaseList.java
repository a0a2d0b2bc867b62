/*
 * Wraps a list of case summaries, where each CaseDetail carries the id, title, cover picture and
 * trade of one case. The caseId here is a String, like the one CaseId sends, so a chosen row's id
 * can be passed straight into a CaseId request.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity.resp;

import java.util.List;

/**
 * Cases of one trade.
 */
public class CaseList {

    private List<CaseDetail> list;

    public List<CaseDetail> getList() {
        return list;
    }
    public void setList(List<CaseDetail> list) {
        this.list = list;
    }

    public static class CaseDetail {

        private String caseId;
        private String title;
        /**
         * The cover picture is a plain string reference; nothing here loads it.
         */
        private String coverPic;
        private String trade;

        public String getCaseId() {
            return caseId;
        }
        public void setCaseId(String caseId) {
            this.caseId = caseId;
        }

        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverPic() {
            return coverPic;
        }
        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public String getTrade() {
            return trade;
        }
        public void setTrade(String trade) {
            this.trade = trade;
        }
    }
}
