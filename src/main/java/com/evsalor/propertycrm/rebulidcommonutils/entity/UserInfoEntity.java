/*
 * Holds a user's profile for display: the state codes, personal-center figures, money totals,
 * level, contract counts and a nested customer service contact. Money is a mix of BigDecimal
 * fields and one double. governmentType starts at -1, while the other ints start at 0. The two
 * nested static classes hold their own values and are reached only through their getters.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import java.math.BigDecimal;

/**
 * @描述 用户的实体类
 */
public class UserInfoEntity {
    /*状态信息*/
    private int userCategory;
    /**
     * These three state ints match PartnerDocEntity's fields and default to 0.
     */
    private int payPasswordState;
    private int realNameState;

    /*用户中心的内容*/
    private String name;
    /**
     * A String kept separately from the int realNameState; nothing links the two.
     */
    private String realNameValid;
    /**
     * Object-typed, so callers must cast before use.
     */
    private Object myCollection;
    private Object collectionMe;
    private int myVisitors;

    /**
     * The BigDecimal amounts are null until set, so check for null before doing arithmetic.
     */
    private BigDecimal account;
    /**
     * Only a getter is provided for this field and for addUpReward; both start as null.
     */
    private BigDecimal haveWithdrawal;
    private BigDecimal addUpReward;
    private BigDecimal predictAmountReturn;
    private Object headImg;
    private int helper;
    private int coin;

    private int level;
    private String levelName;
    private ContractStatBean contractStat;

    /**
     * A double, unlike the BigDecimal predictAmountReturn. Use BigDecimal.valueOf to combine the
     * two without losing the scale.
     */
    private double sumAmountReturn;

    // 政务供应商类型，-1 为未设置
    private int governmentType = -1;

    /*客服的对象*/
    private PersonalServiceDTO personalServiceDTO;
    private int remainingInvitationCount;

    public int getUserCategory() {
        return userCategory;
    }

    public void setUserCategory(int userCategory) {
        this.userCategory = userCategory;
    }

    /**
     * Returns -1 when setGovernmentType was never called, so 0 is a real set value and not the
     * unset marker.
     */
    public int getGovernmentType() {
        return governmentType;
    }

    public void setGovernmentType(int governmentType) {
        this.governmentType = governmentType;
    }

    public BigDecimal getHaveWithdrawal() {
        return haveWithdrawal;
    }

    public BigDecimal getAddUpReward() {
        return addUpReward;
    }

    /**
     * Null until set. The returned object is the stored one, so changes made through it affect
     * this user.
     */
    public PersonalServiceDTO getPersonalServiceDTO() {
        return personalServiceDTO;
    }

    public void setPersonalServiceDTO(PersonalServiceDTO personalServiceDTO) {
        this.personalServiceDTO = personalServiceDTO;
    }

    public int getPayPasswordState() {
        return payPasswordState;
    }

    public void setPayPasswordState(int payPasswordState) {
        this.payPasswordState = payPasswordState;
    }

    public int getRealNameState() {
        return realNameState;
    }

    public void setRealNameState(int realNameState) {
        this.realNameState = realNameState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealNameValid() {
        return realNameValid;
    }

    public void setRealNameValid(String realNameValid) {
        this.realNameValid = realNameValid;
    }

    public Object getMyCollection() {
        return myCollection;
    }

    public void setMyCollection(Object myCollection) {
        this.myCollection = myCollection;
    }

    public Object getCollectionMe() {
        return collectionMe;
    }

    public void setCollectionMe(Object collectionMe) {
        this.collectionMe = collectionMe;
    }

    public int getMyVisitors() {
        return myVisitors;
    }

    public void setMyVisitors(int myVisitors) {
        this.myVisitors = myVisitors;
    }

    public BigDecimal getAccount() {
        return account;
    }

    public void setAccount(BigDecimal account) {
        this.account = account;
    }

    public double getSumAmountReturn() {
        return sumAmountReturn;
    }

    public void setSumAmountReturn(double sumAmountReturn) {
        this.sumAmountReturn = sumAmountReturn;
    }

    public BigDecimal getPredictAmountReturn() {
        return predictAmountReturn;
    }

    public void setPredictAmountReturn(BigDecimal predictAmountReturn) {
        this.predictAmountReturn = predictAmountReturn;
    }

    public Object getHeadImg() {
        return headImg;
    }

    public void setHeadImg(Object headImg) {
        this.headImg = headImg;
    }

    public int getHelper() {
        return helper;
    }

    public void setHelper(int helper) {
        this.helper = helper;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public ContractStatBean getContractStat() {
        return contractStat;
    }

    public void setContractStat(ContractStatBean contractStat) {
        this.contractStat = contractStat;
    }

    public int getRemainingInvitationCount() {
        return remainingInvitationCount;
    }

    public void setRemainingInvitationCount(int remainingInvitationCount) {
        this.remainingInvitationCount = remainingInvitationCount;
    }


    //////////////////////////////////////////////////////Inner////////////////////////////////////////////////////

    public static class PersonalServiceDTO {

        /**
         * All four strings start as null. wechatCodeUrl is stored exactly as given, with no format
         * check.
         */
        private String name;
        private String email;
        private String mobile;
        private String wechatCodeUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getWechatCodeUrl() {
            return wechatCodeUrl;
        }

        public void setWechatCodeUrl(String wechatCodeUrl) {
            this.wechatCodeUrl = wechatCodeUrl;
        }
    }

    /**
     * The three counts are independent: after setting ongoingCount to 2 and completedCount to 3,
     * allCount still reads 0 until setAllCount is called.
     */
    public static class ContractStatBean {
        /**
         * 待确认数量
         */
        private int ongoingCount;
        /**
         * 已完成数量
         */
        private int completedCount;
        /**
         * 订单全部数量
         */
        private int allCount;

        public int getOngoingCount() {
            return ongoingCount;
        }

        public void setOngoingCount(int ongoingCount) {
            this.ongoingCount = ongoingCount;
        }

        public int getCompletedCount() {
            return completedCount;
        }

        public void setCompletedCount(int completedCount) {
            this.completedCount = completedCount;
        }

        public int getAllCount() {
            return allCount;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }
    }


}
