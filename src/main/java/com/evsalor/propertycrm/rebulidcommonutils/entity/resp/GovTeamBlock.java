/*
 * Holds the government team's figures as eight fields and a list of GovAccountPerformance rows.
 * Counts are ints and amounts are strings, with each unprefixed figure paired one to one with a
 * total* field. Each row repeats the same eight figures and adds the account's memberId,
 * memberName, headImg and governmentType. Every field is filled through a plain setter.
 * makeDefaultData gives the amounts and the list a non-null start, so a screen can read them
 * before any data is set.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity.resp;

import java.util.ArrayList;
import java.util.List;

/**
 * The government team's figures (month and total) and one row per account.
 */
public class GovTeamBlock {

    /**
     * Each int count reads 0 until set, because Java zero-fills int fields; makeDefaultData relies
     * on this.
     */
    private int contractNum;
    private int customerNum;
    /**
     * Amounts are text, so nothing in this class does arithmetic on them; each stays null until
     * set or until makeDefaultData puts "0".
     */
    private String contractAmount;
    private String paidAmount;
    /**
     * Pairs with contractNum above, as totalCustomerNum does with customerNum and the two total
     * amounts with contractAmount and paidAmount.
     */
    private int totalContractNum;
    private int totalCustomerNum;
    private String totalContractAmount;
    private String totalPaidAmount;
    /**
     * Null until set or until makeDefaultData. The setter keeps the caller's list itself and the
     * getter returns that same list, so a change made through either is seen by both.
     */
    private List<GovAccountPerformance> governmentPerformanceList;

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

    public List<GovAccountPerformance> getGovernmentPerformanceList() {
        return governmentPerformanceList;
    }
    public void setGovernmentPerformanceList(List<GovAccountPerformance> governmentPerformanceList) {
        this.governmentPerformanceList = governmentPerformanceList;
    }

    /**
     * What the screen shows before the first answer: zero figures and no accounts.
     */
    public void makeDefaultData() {
        // Only the four amounts and the list are set here; the counts keep whatever they hold,
        // which is 0 on a new object and the earlier values on a used one.
        contractAmount = "0";
        paidAmount = "0";
        totalContractAmount = "0";
        totalPaidAmount = "0";
        // This is a new empty list rather than the old one cleared, so a list handed out earlier
        // by getGovernmentPerformanceList keeps its rows, and later reads see zero rows.
        governmentPerformanceList = new ArrayList<>();
    }

    /**
     * One account's row. It is static, so it holds no link to the block it sits in. It has no
     * default method, so its amount strings stay null until set, and nothing here checks that the
     * rows add up to the block's figures.
     */
    public static class GovAccountPerformance {

        private String memberId;
        private String memberName;
        private String headImg;
        private int governmentType;
        private int contractNum;
        private int customerNum;
        private String contractAmount;
        private String paidAmount;
        private int totalContractNum;
        private int totalCustomerNum;
        private String totalContractAmount;
        private String totalPaidAmount;

        public String getMemberId() {
            return memberId;
        }
        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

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
    }
}
