/*
 * Wraps the signing parties matched by a name search, each a ListBean with an id, a name and the
 * searched text.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import java.util.List;

/**
 * Signing parties found by name.
 */
public class SignResultEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * This is an Integer, so a row without an id reads as null. It is the same type as
         * OrderDetailEntity.signId, so it can be assigned across directly.
         */
        private Integer signId;
        private String signName;
        /**
         * This is the same searched-text field that QccSearchEntity.ListBean keeps, stored on each
         * row rather than once per list.
         */
        private String keyWork;

        public Integer getSignId() {
            return signId;
        }
        public void setSignId(Integer signId) {
            this.signId = signId;
        }

        public String getSignName() {
            return signName;
        }
        public void setSignName(String signName) {
            this.signName = signName;
        }

        public String getKeyWork() {
            return keyWork;
        }
        public void setKeyWork(String keyWork) {
            this.keyWork = keyWork;
        }
    }
}
