/*
 * Holds one trade of the case filter as id and name text plus a selected flag, which starts false;
 * nothing in the class keeps only one trade selected at a time.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity.resp;

/**
 * A trade of the case filter; selected marks the chosen one.
 */
public class TradeInfo {

    private String tradeId;
    private String tradeName;
    private boolean selected;

    public String getTradeId() {
        return tradeId;
    }
    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeName() {
        return tradeName;
    }
    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public boolean isSelected() {
        return selected;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
