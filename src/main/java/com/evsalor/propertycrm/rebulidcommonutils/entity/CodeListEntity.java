/*
 * Wraps the list of invitation codes, each held in its own ListBean with a single string field.
 * The list is null, not empty, until setList is called.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import java.util.List;

/**
 * The user's invitation codes.
 */
public class CodeListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * The code is kept as text, so any leading zeros stay as received.
         */
        private String invitationCode;

        public String getInvitationCode() {
            return invitationCode;
        }
        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }
    }
}
