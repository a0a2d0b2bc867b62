/*
 * Mutable holder of one period's bounds; both are boxed Longs, so an unset start or end reads as
 * null, not zero.
 */
package com.belrevik.acn.business.model;

/**
 * One put period: start and end, in seconds.
 */
public class DateEntity {

    private Long startTime;

    private Long endTime;

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
