/*
 * Carries three int state values: user category, pay password state and real-name state. Each is 0
 * until set. The same three fields with the same types also appear in UserInfoEntity.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

/**
 * @描述 注册状态
 */
public class PartnerDocEntity {

    /**
     * 用户分类
     */
    private int userCategory;
    private int payPasswordState;
    private int realNameState;

    public int getUserCategory() {
        return userCategory;
    }

    public void setUserCategory(int userCategory) {
        this.userCategory = userCategory;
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


}
