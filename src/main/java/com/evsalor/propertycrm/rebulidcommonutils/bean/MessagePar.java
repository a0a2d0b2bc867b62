/*
 * Holds the message-list filter: notice status and notice type as ints with accessors, both 0 when
 * never set, plus page number and page size preset to 1 and 9999.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

/**
 * 消息模块的---筛选条件----
 */

public class MessagePar {

   private int noticeStatus;//消息状态/ 0未读1已读 (可不传，或传-1即为全部)
    private int noticeType;//消息类型 （可不传，或传-1即为全部）
    private int pageNum = 1;
    private int pageSize = 9999;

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
