/*
 * Holds one account's figures in two sets, the current month and the all-time totals, plus its
 * contracts, each with its payment records. makeDefaultData puts the object into a displayable
 * empty state: the name and image become empty strings, the four amounts become "0", and the
 * contract list becomes a fresh empty list. The int counts are left as they are. Amounts are
 * strings, so sums need parsing first, and dates are long values.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity.resp;

import java.util.ArrayList;
import java.util.List;

/**
 * One government account's figures (month and total) and its contracts.
 */
public class GovPersonalEntity {

    private String memberName;
    private String headImg;
    /**
     * This is a primitive int, so it reads 0 when not given; makeDefaultData does not touch it.
     */
    private int governmentType;
    /**
     * The monthly counts are primitive ints, like their total* counterparts, so absent values read
     * as 0 rather than null.
     */
    private int contractNum;
    private int customerNum;
    /**
     * Amounts are strings, so adding the month's paid amount to others needs new BigDecimal(text)
     * or a similar parse first.
     */
    private String contractAmount;
    private String paidAmount;
    private int totalContractNum;
    private int totalCustomerNum;
    private String totalContractAmount;
    private String totalPaidAmount;
    /**
     * This is null on a new object until setMemberContractList or makeDefaultData runs.
     */
    private List<MemberContractBean> memberContractList;

    public String getMemberName() {
        return memberName;
    }
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getHeadImg() {
        return headImg;
    }
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getGovernmentType() {
        return governmentType;
    }
    public void setGovernmentType(int governmentType) {
        this.governmentType = governmentType;
    }

    public int getContractNum() {
        return contractNum;
    }
    public void setContractNum(int contractNum) {
        this.contractNum = contractNum;
    }

    public int getCustomerNum() {
        return customerNum;
    }
    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public String getContractAmount() {
        return contractAmount;
    }
    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }
    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public int getTotalContractNum() {
        return totalContractNum;
    }
    public void setTotalContractNum(int totalContractNum) {
        this.totalContractNum = totalContractNum;
    }

    public int getTotalCustomerNum() {
        return totalCustomerNum;
    }
    public void setTotalCustomerNum(int totalCustomerNum) {
        this.totalCustomerNum = totalCustomerNum;
    }

    public String getTotalContractAmount() {
        return totalContractAmount;
    }
    public void setTotalContractAmount(String totalContractAmount) {
        this.totalContractAmount = totalContractAmount;
    }

    public String getTotalPaidAmount() {
        return totalPaidAmount;
    }
    public void setTotalPaidAmount(String totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public List<MemberContractBean> getMemberContractList() {
        return memberContractList;
    }
    public void setMemberContractList(List<MemberContractBean> memberContractList) {
        this.memberContractList = memberContractList;
    }

    /**
     * What the screen shows before the first answer: zero figures and no contracts.
     */
    public void makeDefaultData() {
        // An empty string, not null, so string operations on the name need no null check.
        memberName = "";
        headImg = "";
        // Each amount is set to "0", so a later parse such as new BigDecimal("0") succeeds,
        // whereas an empty string would throw NumberFormatException.
        contractAmount = "0";
        paidAmount = "0";
        totalContractAmount = "0";
        totalPaidAmount = "0";
        // A fresh mutable ArrayList, so size() is 0 and items can be added. Calling this method
        // after the setters have run overwrites these seven fields and leaves the rest alone.
        memberContractList = new ArrayList<>();
    }

    /**
     * One contract: its id, its company, its amount as text, a date as a long, and the payments
     * made against it.
     */
    public static class MemberContractBean {

        private String contractId;
        private String company;
        private String contractAmount;
        /**
         * This is a primitive long, so an absent date reads as 0.
         */
        private long contractDate;
        /**
         * This is null until set, unlike the outer memberContractList after makeDefaultData, so
         * check it before looping.
         */
        private List<PerformanceRecord> performanceRecords;

        public String getContractId() {
            return contractId;
        }
        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getCompany() {
            return company;
        }
        public void setCompany(String company) {
            this.company = company;
        }

        public String getContractAmount() {
            return contractAmount;
        }
        public void setContractAmount(String contractAmount) {
            this.contractAmount = contractAmount;
        }

        public long getContractDate() {
            return contractDate;
        }
        public void setContractDate(long contractDate) {
            this.contractDate = contractDate;
        }

        public List<PerformanceRecord> getPerformanceRecords() {
            return performanceRecords;
        }
        public void setPerformanceRecords(List<PerformanceRecord> performanceRecords) {
            this.performanceRecords = performanceRecords;
        }

        /**
         * One payment: an amount as text and a date as a long, matching how the contract itself
         * stores these values.
         */
        public static class PerformanceRecord {

            private String paidAmount;
            /**
             * This is a primitive long, so a payment with no date reads as 0.
             */
            private long paidDate;

            public String getPaidAmount() {
                return paidAmount;
            }
            public void setPaidAmount(String paidAmount) {
                this.paidAmount = paidAmount;
            }

            public long getPaidDate() {
                return paidDate;
            }
            public void setPaidDate(long paidDate) {
                this.paidDate = paidDate;
            }
        }
    }
}
