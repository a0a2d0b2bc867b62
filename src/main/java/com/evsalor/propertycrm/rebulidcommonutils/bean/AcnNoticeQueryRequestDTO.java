/*
 * Carries a notice status and type for a query. Both fields are boxed but read and written as int,
 * so reading one before its setter runs throws NullPointerException on unboxing.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

public class AcnNoticeQueryRequestDTO {

    private Integer noticeStatus;
    private Integer noticeType;

    public int getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

}
