/*
 * Serializable holder of one scoring band: a description with start and end values, all kept as
 * strings and passed through plain getters and setters, so any number parsing or range check is
 * left to whoever reads them.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

import java.io.Serializable;

/**
 * 物业费均价
 */

public class PremiseAvgFeeBean implements Serializable{
    private String  pointDescribes;  //描述
    private String  pointEndNum;    //结束值
    private String pointStartNum;  //分数区间开始

    public String getPointDescribes() {
        return pointDescribes;
    }

    public void setPointDescribes(String pointDescribes) {
        this.pointDescribes = pointDescribes;
    }

    public String getPointEndNum() {
        return pointEndNum;
    }

    public void setPointEndNum(String pointEndNum) {
        this.pointEndNum = pointEndNum;
    }

    public String getPointStartNum() {
        return pointStartNum;
    }

    public void setPointStartNum(String pointStartNum) {
        this.pointStartNum = pointStartNum;
    }
}
