/*
 * Wraps a list of notices, each a MessageDetail with an id, a type, a title and content. No
 * ordering or filtering is done here; rows keep the order in which the list holds them.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import java.util.List;

/**
 * Notices of the home page.
 */
public class MessageEntity {

    private List<MessageDetail> list;

    public List<MessageDetail> getList() {
        return list;
    }
    public void setList(List<MessageDetail> list) {
        this.list = list;
    }

    public static class MessageDetail {

        /**
         * The id and type are primitive ints, so a notice that lacks them reads as 0 rather than
         * null.
         */
        private int noticeId;
        private int noticeType;
        private String noticeTitle;
        /**
         * The content is a plain string with no length limit or format enforced here.
         */
        private String noticeContent;

        public int getNoticeId() {
            return noticeId;
        }
        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public int getNoticeType() {
            return noticeType;
        }
        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }
        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }
        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }
    }
}
