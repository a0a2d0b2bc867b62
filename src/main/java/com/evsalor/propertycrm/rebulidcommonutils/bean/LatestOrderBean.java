/*
 * Holds one customer name, the only field used to ask for that customer's latest order.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

/**
 * Asks for the customer's latest order.
 */
public class LatestOrderBean {

    private String customerName;

    public String getCustomerName() {
        return customerName;
    }
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
