/*
 * Holds one product: its identity, price text, status, accessories and a list of combos. Each
 * combo is a ProductCombosBean that carries its own pricing and put figures, plus a select flag
 * that callers toggle. toString on a combo prints every combo field, select included. Lists are
 * kept by reference, so whoever fills them still shares them.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar;

import java.math.BigDecimal;
import java.util.List;

public class ProductOrderEntity {

    /**
     * The product id is a String, while each combo's productComboId is an int.
     */
    private String productId;
    private Object productCode;
    private String productName;
    private String subhead;
    /**
     * Kept as text and never parsed here; compare this with the BigDecimal comboPrice on each
     * combo.
     */
    private String productPrice;
    private Object salesVolume;
    /**
     * Defaults to 0 until set.
     */
    private int productStatus;
    private Object statusDesc;
    private String createTime;
    private List<CreateOrderPar.AccessoriesBean> accessories;
    private List<ProductCombosBean> productCombos;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Object getProductCode() {
        return productCode;
    }

    public void setProductCode(Object productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSubhead() {
        return subhead;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public Object getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(Object salesVolume) {
        this.salesVolume = salesVolume;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public Object getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(Object statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<CreateOrderPar.AccessoriesBean> getAccessories() {
        return accessories;
    }

    public void setAccessories(List<CreateOrderPar.AccessoriesBean> accessories) {
        this.accessories = accessories;
    }

    public List<ProductCombosBean> getProductCombos() {
        return productCombos;
    }

    /**
     * Stores the list reference as given, so getProductCombos returns the same list, or null if
     * null was passed. Check for null before iterating.
     */
    public void setProductCombos(List<ProductCombosBean> productCombos) {
        this.productCombos = productCombos;
    }

    /**
     * Static nested class, so it can be created without a product: new
     * ProductOrderEntity.ProductCombosBean().
     */
    public static class ProductCombosBean {

        /**
         * The combo has two identifiers: this Object-typed id and the int productComboId. Neither
         * is derived from the other.
         */
        private Object id;
        private int productComboId;
        private String comboName;
        private String adsSpec;
        private String adsSpecName;
        private String putCycle;
        private Object putWeekNum;
        /**
         * Both counts default to 0 when unset.
         */
        private int plotNum;
        private int pointNum;
        private Object validDay;
        private Object validBegin;
        private Object validEnd;
        /**
         * Null until set, and toString then prints comboPrice=null.
         */
        private BigDecimal comboPrice;
        private Object comboQuantity;

        /**
         * Each combo has its own flag, so selecting one combo does not clear another.
         * Single-choice behavior is up to the caller.
         */
        private boolean select = false;//是否被选中

        public String getAdsSpecName() {
            return adsSpecName;
        }

        public void setAdsSpecName(String adsSpecName) {
            this.adsSpecName = adsSpecName;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Only changes this instance. To pick one combo, a caller must also set select to false on
         * the others in productCombos.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public int getProductComboId() {
            return productComboId;
        }

        public void setProductComboId(int productComboId) {
            this.productComboId = productComboId;
        }

        public String getComboName() {
            return comboName;
        }

        public void setComboName(String comboName) {
            this.comboName = comboName;
        }

        public String getAdsSpec() {
            return adsSpec;
        }

        public void setAdsSpec(String adsSpec) {
            this.adsSpec = adsSpec;
        }

        public String getPutCycle() {
            return putCycle;
        }

        public void setPutCycle(String putCycle) {
            this.putCycle = putCycle;
        }

        public Object getPutWeekNum() {
            return putWeekNum;
        }

        public void setPutWeekNum(Object putWeekNum) {
            this.putWeekNum = putWeekNum;
        }

        public int getPlotNum() {
            return plotNum;
        }

        public void setPlotNum(int plotNum) {
            this.plotNum = plotNum;
        }

        public int getPointNum() {
            return pointNum;
        }

        public void setPointNum(int pointNum) {
            this.pointNum = pointNum;
        }

        public Object getValidDay() {
            return validDay;
        }

        public void setValidDay(Object validDay) {
            this.validDay = validDay;
        }

        public Object getValidBegin() {
            return validBegin;
        }

        public void setValidBegin(Object validBegin) {
            this.validBegin = validBegin;
        }

        public Object getValidEnd() {
            return validEnd;
        }

        public void setValidEnd(Object validEnd) {
            this.validEnd = validEnd;
        }

        public BigDecimal getComboPrice() {
            return comboPrice;
        }

        public void setComboPrice(BigDecimal comboPrice) {
            this.comboPrice = comboPrice;
        }

        public Object getComboQuantity() {
            return comboQuantity;
        }

        public void setComboQuantity(Object comboQuantity) {
            this.comboQuantity = comboQuantity;
        }

        @Override
        public String toString() {
            // Fields are printed in declaration order with select last, and String fields are
            // wrapped in single quotes. For comboName "A" and comboPrice 99.00 the text contains
            // comboName='A' and comboPrice=99.00, because BigDecimal keeps its scale. A null
            // String prints as 'null', which looks the same as the literal text "null".
            return "ProductCombosBean{" +
                    "id=" + id +
                    ", productComboId=" + productComboId +
                    ", comboName='" + comboName + '\'' +
                    ", adsSpec='" + adsSpec + '\'' +
                    ", adsSpecName='" + adsSpecName + '\'' +
                    ", putCycle='" + putCycle + '\'' +
                    ", putWeekNum=" + putWeekNum +
                    ", plotNum=" + plotNum +
                    ", pointNum=" + pointNum +
                    ", validDay=" + validDay +
                    ", validBegin=" + validBegin +
                    ", validEnd=" + validEnd +
                    ", comboPrice=" + comboPrice +
                    ", comboQuantity=" + comboQuantity +
                    ", select=" + select +
                    '}';
        }
    }
}
