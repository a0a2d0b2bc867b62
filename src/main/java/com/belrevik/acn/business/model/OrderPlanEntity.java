/*
 * Plain mutable bean for one plan row, with a getter and setter per field and no validation, so
 * any field stays null until it is set. The two times are boxed Longs, while the point number and
 * the cycle are kept as strings rather than numbers.
 */
package com.belrevik.acn.business.model;

/**
 * One row of a put plan: the ad spec (code and name), the points, the cycle and its dates in
 * seconds.
 */
public class OrderPlanEntity {

    /**
     * Same seconds unit as the end time; nothing here keeps startTime at or before endTime.
     */
    private Long startTime;

    private Long endTime;

    private String code;

    private String codeName;

    private String pointNo;

    private String inputCycle;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getPointNo() {
        return pointNo;
    }

    public void setPointNo(String pointNo) {
        this.pointNo = pointNo;
    }

    public String getInputCycle() {
        return inputCycle;
    }

    public void setInputCycle(String inputCycle) {
        this.inputCycle = inputCycle;
    }
}
