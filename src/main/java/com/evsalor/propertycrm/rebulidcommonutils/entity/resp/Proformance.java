/*
 * Describes one member's performance as a three-level tree of plain getter and setter holders. The
 * member carries a name, head image, level and four amounts as strings. Under it is a list of
 * MemberContract entries, each with an id, an amount, a long contractDate and a list of
 * PerformanceRecord. Each record holds a paid amount, a rebate amount and a long paidDate. There
 * is no default method, so every string and list is null until set, and nothing here sums the
 * records into the member's amounts.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity.resp;

import java.util.List;

/**
 * One team member's figures and contracts.
 */
public class Proformance {

    private String memberName;
    private String headImg;
    private int level;
    private String memberTargetAmount;
    private String memberContractAmount;
    private String memberPaidAmount;
    private String memberRebateAmount;
    /**
     * Holds MemberContract entries, one per contract. The setter keeps the caller's list and the
     * getter returns that same list.
     */
    private List<MemberContract> memberPerformanceList;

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

    public int getLevel() {
        return level;
    }
    public void setLevel(int level) {
        this.level = level;
    }

    public String getMemberTargetAmount() {
        return memberTargetAmount;
    }
    public void setMemberTargetAmount(String memberTargetAmount) {
        this.memberTargetAmount = memberTargetAmount;
    }

    public String getMemberContractAmount() {
        return memberContractAmount;
    }
    public void setMemberContractAmount(String memberContractAmount) {
        this.memberContractAmount = memberContractAmount;
    }

    public String getMemberPaidAmount() {
        return memberPaidAmount;
    }
    public void setMemberPaidAmount(String memberPaidAmount) {
        this.memberPaidAmount = memberPaidAmount;
    }

    public String getMemberRebateAmount() {
        return memberRebateAmount;
    }
    public void setMemberRebateAmount(String memberRebateAmount) {
        this.memberRebateAmount = memberRebateAmount;
    }

    public List<MemberContract> getMemberPerformanceList() {
        return memberPerformanceList;
    }
    public void setMemberPerformanceList(List<MemberContract> memberPerformanceList) {
        this.memberPerformanceList = memberPerformanceList;
    }

    /**
     * One contract of the member; it is static, so it holds no reference back to its Proformance.
     */
    public static class MemberContract {

        private String contractId;
        private String contractAmount;
        /**
         * This is 0 until set and is stored and returned with no conversion.
         */
        private long contractDate;
        /**
         * A contract can carry any number of records, each with its own amounts and date; null
         * until set.
         */
        private List<PerformanceRecord> performanceRecords;

        public String getContractId() {
            return contractId;
        }
        public void setContractId(String contractId) {
            this.contractId = contractId;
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
         * One entry under a contract: amounts as text, and paidDate a long that is kept exactly as
         * given, like contractDate.
         */
        public static class PerformanceRecord {

            private String paidAmount;
            private String rebateAmount;
            private long paidDate;

            public String getPaidAmount() {
                return paidAmount;
            }
            public void setPaidAmount(String paidAmount) {
                this.paidAmount = paidAmount;
            }

            public String getRebateAmount() {
                return rebateAmount;
            }
            public void setRebateAmount(String rebateAmount) {
                this.rebateAmount = rebateAmount;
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
