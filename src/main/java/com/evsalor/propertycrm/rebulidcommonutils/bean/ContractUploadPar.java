package com.evsalor.propertycrm.rebulidcommonutils.bean;

/**
 * Party A's own contract: the order it belongs to.
 */
public class ContractUploadPar {

    private Integer orderId;

    public Integer getOrderId() {
        return orderId;
    }
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}
