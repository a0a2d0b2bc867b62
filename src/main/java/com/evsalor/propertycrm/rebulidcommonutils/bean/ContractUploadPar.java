package com.evsalor.propertycrm.rebulidcommonutils.bean;

import java.util.List;

/**
 * Party A's own contract: the order it belongs to and the uploaded contract files.
 */
public class ContractUploadPar {

    private Integer orderId;
    private List<CreateOrderPar.AccessoriesBean> contracts;

    public Integer getOrderId() {
        return orderId;
    }
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public List<CreateOrderPar.AccessoriesBean> getContracts() {
        return contracts;
    }
    public void setContracts(List<CreateOrderPar.AccessoriesBean> contracts) {
        this.contracts = contracts;
    }
}
