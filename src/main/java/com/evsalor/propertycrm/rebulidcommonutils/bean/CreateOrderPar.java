/*
 * Carries the data of an order submission: customer and signer details, product and point counts,
 * money amounts as BigDecimal, two attachment lists, and a putPlans list whose entries each hold a
 * device, a spec code, start and end dates and a nested city delivery object. Gson SerializedName
 * annotations rename two fields in JSON, and Gson skips the three transient fields, so those hold
 * state that never enters or leaves JSON. The nested static classes AccessoriesBean and
 * PutPlansBean match the elements of the accessories and putPlans arrays. Nothing in the class
 * validates values or ties fields together.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class CreateOrderPar {


    /**
     * address : 25
     * accessories : [{"accessoryId":1,"accessoryName":"营业执照","accessoryType":2,"accessoryUrl":"1","fileId":1,"fileType":2,"resourceId":66}]
     * brandId : 1
     * brandName : 1
     * cashDiscount : 1
     * copiedAccessories : [{"accessoryId":1,"accessoryName":"营业执照","accessoryType":2,"accessoryUrl":"1","fileId":1,"fileType":2,"resourceId":66}]
     * customerName : 1
     * existQccFlag : true
     * industry : 1
     * orderId : 1
     * presentedPoint : 5
     * productComboId : 191
     * productNum : 1
     * productType : 2
     * purchasePoint : 10
     * putBeginTime : 05-03
     * putPlans : [{"acnAdsDeliveryCityDTO":{"amountPerWeek":1,"city":1},"adsSpec":"1","deviceType":1,"endTime":"05-05","startTime":"05-01"}]
     * putUnitTotal : 1
     * signAmount : 1
     * signId : 1
     * signMobile : 1
     * signName : 1
     * signer : 1
     * socialCreditCode : 1
     * subIndustry : 1
     * synthesisDiscount : 1
     */


    private String address;
    /**
     * Email has no entry in the sample above; with Gson's default settings a null value such as an
     * unset email is left out of the JSON.
     */
    private String email;
    private String customerName;
    /**
     * Boolean, Integer and BigDecimal fields are boxed so unset values stay null, while int fields
     * such as presentedPoint always carry a number, 0 when unset.
     */
    private Boolean existQccFlag;
    private String industry;
    private Integer orderId;
    /**
     * 发布前必须支付比例
     */
    private String publishPrepayRate;
    /**
     * presentedPoint is a primitive, so an order built without it sends 0 where the sample shows
     * 5.
     */
    private int presentedPoint;
    /**
     * productComboId, productNum and productType are boxed, so each stays null, and is left out of
     * default Gson output, until set.
     */
    private Integer productComboId;
    private Integer productNum;
    private Integer productType;
    private Integer purchasePoint;
    /**
     * Begin date in month-day text, e.g. "05-03" in the sample; the class does not parse or check
     * it.
     */
    private String putBeginTime;
    /**
     * 跟期有关的集合
     */
    private List<PutPlansBean> putPlans;
    /**
     * 广播服务
     */
    @SerializedName(value = "publishBroadcastService")
    private String playService;

    private Integer putUnitTotal;
    /**
     * Gson reads and writes payTime under the key balancePaymentDays, as it does playService under
     * publishBroadcastService above; renaming either Java field leaves the JSON unchanged, while
     * editing an annotation changes the key on the wire.
     */
    @SerializedName(value = "balancePaymentDays")
    private String payTime;
    /**
     * Amounts and discounts use BigDecimal so decimal values keep their exact digits; the sample
     * sends 1 for each.
     */
    private BigDecimal signAmount;
    private Integer signId;
    private String signMobile;
    private String signName;
    private String signer;
    private String socialCreditCode;
    private String subIndustry;
    private BigDecimal synthesisDiscount;
    /**
     * Both attachment lists use AccessoriesBean and have the same JSON shape, as the two sample
     * arrays show.
     */
    private List<AccessoriesBean> accessories;
    private List<AccessoriesBean> copiedAccessories;

    private String brandName;
    private Integer brandId;
    /**
     * transient keeps canSubmit, canSubmit2 and failedReason out of Gson output and input, so they
     * hold only what their setters put there and are lost when the order is converted to JSON and
     * back.
     */
    private transient Boolean canSubmit;

    private transient Boolean canSubmit2;

    private transient String failedReason;

    public Boolean getCanSubmit2() {
        return canSubmit2;
    }

    public void setCanSubmit2(Boolean canSubmit2) {
        this.canSubmit2 = canSubmit2;
    }

    /**
     * priceSheetId below is a primitive, so an unset value is sent as 0 rather than omitted,
     * unlike boxed ids such as productComboId.
     */
    private BigDecimal cashDiscount;
    //刊例id
    private int priceSheetId;

    /**
     * Returns the value carried in JSON as balancePaymentDays.
     */
    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * Null until set in code; an order parsed from JSON never carries a reason, because the field
     * is transient.
     */
    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    /**
     * Returns the value carried in JSON as publishBroadcastService.
     */
    public String getPlayService() {
        return playService;
    }

    public void setPlayService(String playService) {
        this.playService = playService;
    }

    public String getPublishPrepayRate() {
        return publishPrepayRate;
    }

    public void setPublishPrepayRate(String publishPrepayRate) {
        this.publishPrepayRate = publishPrepayRate;
    }



    public int getPriceSheetId() {
        return priceSheetId;
    }

    public void setPriceSheetId(int priceSheetId) {
        this.priceSheetId = priceSheetId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Null until setCanSubmit is called, because the field is transient and Gson never fills it.
     */
    public Boolean getCanSubmit() {
        return canSubmit;
    }

    public void setCanSubmit(Boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public Integer getPutUnitTotal() {
        return putUnitTotal;
    }

    public void setPutUnitTotal(Integer putUnitTotal) {
        this.putUnitTotal = putUnitTotal;
    }

    /**
     * Returns the stored list itself, so adding or removing attachments through it changes this
     * order.
     */
    public List<AccessoriesBean> getAccessories() {
        return accessories;
    }

    public void setAccessories(List<AccessoriesBean> accessories) {
        this.accessories = accessories;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public BigDecimal getCashDiscount() {
        return cashDiscount;
    }

    public void setCashDiscount(BigDecimal cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    public List<AccessoriesBean> getCopiedAccessories() {
        return copiedAccessories;
    }

    public void setCopiedAccessories(List<AccessoriesBean> copiedAccessories) {
        this.copiedAccessories = copiedAccessories;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Boolean getExistQccFlag() {
        return existQccFlag;
    }

    public void setExistQccFlag(Boolean existQccFlag) {
        this.existQccFlag = existQccFlag;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public int getPresentedPoint() {
        return presentedPoint;
    }

    public void setPresentedPoint(int presentedPoint) {
        this.presentedPoint = presentedPoint;
    }

    public Integer getProductComboId() {
        return productComboId;
    }

    public void setProductComboId(Integer productComboId) {
        this.productComboId = productComboId;
    }

    public Integer getProductNum() {
        return productNum;
    }

    public void setProductNum(Integer productNum) {
        this.productNum = productNum;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getPurchasePoint() {
        return purchasePoint;
    }

    public void setPurchasePoint(Integer purchasePoint) {
        this.purchasePoint = purchasePoint;
    }

    public String getPutBeginTime() {
        return putBeginTime;
    }

    public void setPutBeginTime(String putBeginTime) {
        this.putBeginTime = putBeginTime;
    }

    /**
     * Returns the live list, so edits through it change this order's plans.
     */
    public List<PutPlansBean> getPutPlans() {
        return putPlans;
    }

    public void setPutPlans(List<PutPlansBean> putPlans) {
        this.putPlans = putPlans;
    }

    public BigDecimal getSignAmount() {
        return signAmount;
    }

    public void setSignAmount(BigDecimal signAmount) {
        this.signAmount = signAmount;
    }

    public Integer getSignId() {
        return signId;
    }

    public void setSignId(Integer signId) {
        this.signId = signId;
    }

    public String getSignMobile() {
        return signMobile;
    }

    public void setSignMobile(String signMobile) {
        this.signMobile = signMobile;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getSigner() {
        return signer;
    }

    public void setSigner(String signer) {
        this.signer = signer;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getSubIndustry() {
        return subIndustry;
    }

    public void setSubIndustry(String subIndustry) {
        this.subIndustry = subIndustry;
    }

    public BigDecimal getSynthesisDiscount() {
        return synthesisDiscount;
    }

    public void setSynthesisDiscount(BigDecimal synthesisDiscount) {
        this.synthesisDiscount = synthesisDiscount;
    }

    /**
     * Describes one attachment: its id, name, type, URL, delete flag, file id and file type, and
     * resource id, plus a select value that starts false and a productName.
     */
    public static class AccessoriesBean {

        /**
         * 是否查看TAG
         */
        private boolean select = false;
        /**
         * 商品Name
         */
        private String productName;
        /**
         * accessoryId : 1
         * accessoryName : 营业执照
         * accessoryType : 2
         * accessoryUrl : 1
         * delFlag : true
         * fileId : 1
         * fileType : 2（0：jpg ； 1:pdf ; 2:png ; 3:txt）
         * resourceId : 66
         */

        private Integer accessoryId;
        private String accessoryName;
        private Integer accessoryType;
        private String accessoryUrl;
        /**
         * Boxed, so delFlag is null when the JSON omits it, not false.
         */
        private Boolean delFlag;
        /**
         * fileId and fileType are strings although the sample sends numbers; Gson's string adapter
         * reads a JSON number such as 1 as the text "1" and writes it back as a quoted string.
         */
        private String fileId;
        private String fileType;
        private Integer resourceId;

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Integer getAccessoryId() {
            return accessoryId;
        }

        public void setAccessoryId(Integer accessoryId) {
            this.accessoryId = accessoryId;
        }

        public String getAccessoryName() {
            return accessoryName;
        }

        public void setAccessoryName(String accessoryName) {
            this.accessoryName = accessoryName;
        }

        public Integer getAccessoryType() {
            return accessoryType;
        }

        public void setAccessoryType(Integer accessoryType) {
            this.accessoryType = accessoryType;
        }

        public String getAccessoryUrl() {
            return accessoryUrl;
        }

        public void setAccessoryUrl(String accessoryUrl) {
            this.accessoryUrl = accessoryUrl;
        }

        public Boolean getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Boolean delFlag) {
            this.delFlag = delFlag;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public Integer getResourceId() {
            return resourceId;
        }

        public void setResourceId(Integer resourceId) {
            this.resourceId = resourceId;
        }
    }

    /**
     * One delivery period: a device type, a spec code and name, start and end dates, a point count
     * and a nested city delivery object. Per the notes below, some channels have no dates or spec,
     * so those object fields may be null; nothing here enforces which of them are present.
     */
    public static class PutPlansBean {
        private String adsSpecName;

        /**
         * A primitive in each plan, unlike the boxed order-level purchasePoint, so an absent value
         * reads as 0.
         */
        private int purchasePoint;

        /**
         * 开始时间(格式必须为: 04-01）
         * 说明:广点通、抖音没有开始时间
         */
        private String startTime;
        /**
         * 结束时间(格式必须为: 04-01）
         * 说明:广点通、抖音没有结束时间
         */
        private String endTime;
        /**
         * acnAdsDeliveryCityDTO : {"amountPerWeek":100,"city":19}
         * 跟期有关的前提是相同的设备，以及输入相同的城市投放多期的日期
         */
        private AcnAdsDeliveryCityDTOBean acnAdsDeliveryCityDTO;
        /**
         * 机位编码（前提是相同的设备才能投放多期）
         */
        private String adsSpec;
        /**
         * adsSpec : 2_2
         * deviceType : 1（0：智能机器 ; 1 手机广播）
         */
        /**
         * “广点通”、“抖音”是不需要选择机位的
         */
        private Integer deviceType;

        public String getAdsSpecName() {
            return adsSpecName;
        }

        public void setAdsSpecName(String adsSpecName) {
            this.adsSpecName = adsSpecName;
        }



        public int getPurchasePoint() {
            return purchasePoint;
        }

        public void setPurchasePoint(int purchasePoint) {
            this.purchasePoint = purchasePoint;
        }



        /**
         * Returns the nested object itself, so setting amounts through it changes this plan.
         */
        public AcnAdsDeliveryCityDTOBean getAcnAdsDeliveryCityDTO() {
            return acnAdsDeliveryCityDTO;
        }

        public void setAcnAdsDeliveryCityDTO(AcnAdsDeliveryCityDTOBean acnAdsDeliveryCityDTO) {
            this.acnAdsDeliveryCityDTO = acnAdsDeliveryCityDTO;
        }

        public String getAdsSpec() {
            return adsSpec;
        }

        public void setAdsSpec(String adsSpec) {
            this.adsSpec = adsSpec;
        }

        /**
         * Boxed, so an absent deviceType stays null rather than 0.
         */
        public Integer getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(Integer deviceType) {
            this.deviceType = deviceType;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Pairs a numeric city code and a weekly amount with a cityName that the sample omits.
         * Both numbers are primitives, so a missing key leaves 0.
         */
        public static class AcnAdsDeliveryCityDTOBean {
            /**
             * 周播放量
             */
            private int amountPerWeek;
            /**
             * 投放的城市代码
             */
            private int city;
            /**
             * cityName is the only text field here and stays null unless JSON or a setter supplies
             * it.
             */
            private String cityName;

            public int getAmountPerWeek() {
                return amountPerWeek;
            }

            public void setAmountPerWeek(int amountPerWeek) {
                this.amountPerWeek = amountPerWeek;
            }

            public int getCity() {
                return city;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }
        }
    }
}
