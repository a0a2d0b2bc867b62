/*
 * A wrapper that pairs a string upperLimit with a list of OfferOrderData items, each exposed
 * through a getter and setter.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import java.util.List;

public class OfferOrderListData {
    //特殊key
    private String upperLimit;
    /**
     * Null until setItems is called. The same list reference is stored and returned, with no copy.
     */
    private List<OfferOrderData> items;

    public List<OfferOrderData> getItems() {
        return items;
    }

    public void setItems(List<OfferOrderData> items) {
        this.items = items;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }
}
