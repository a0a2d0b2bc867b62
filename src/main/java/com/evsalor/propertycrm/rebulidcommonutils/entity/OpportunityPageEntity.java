/*
 * A mutable data holder for a single page payload: read counters, user type flags, a nested paged
 * opportunity list, a to-do list and two performance summaries. Nested static classes hold each
 * part and can be built on their own. The only logic is plain field access; no total, ratio or
 * count is derived here, and nothing links governmentType or userCategory to which performance
 * bean is filled. CategoryModeType groups string constants and exists only at compile time.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.List;

public class OpportunityPageEntity {

    /**
     * opportunityReadCount and level have getters but no setters, so only reflection can fill
     * them. When not filled, they read as 0.
     */
    private int opportunityReadCount;
    private int level;
    private OpportunityPageDataBean opportunityPageData;
    private List<TodoTastListBean> todoTastList;
    private GovPerformanceBean govPerformance;
    /**
     * An unset value is 0, the same as the last code in the comment, so a missing field and an
     * explicit 0 look the same.
     */
    private int governmentType;//2.政府机构用户  1：商家用户 0：其它
    private PerformanceBean performance;
    /**
     * Defaults to 0, which is neither of the two codes listed in the comment. Callers comparing
     * against 1 or 2 will match neither when the field is unset.
     */
    private int userCategory;// 用户种类1：商家用户  2：代理商

    public GovPerformanceBean getGovPerformance() {
        return govPerformance;
    }

    public void setGovPerformance(GovPerformanceBean govPerformance) {
        this.govPerformance = govPerformance;
    }

    public int getGovernmentType() {
        return governmentType;
    }

    public void setGovernmentType(int governmentType) {
        this.governmentType = governmentType;
    }


    public int getUserCategory() {
        return userCategory;
    }

    public void setUserCategory(int userCategory) {
        this.userCategory = userCategory;
    }

    public int getOpportunityReadCount() {
        return opportunityReadCount;
    }

    public int getLevel() {
        return level;
    }

    public OpportunityPageDataBean getOpportunityPageData() {
        return opportunityPageData;
    }

    public void setOpportunityPageData(OpportunityPageDataBean opportunityPageData) {
        this.opportunityPageData = opportunityPageData;
    }

    public PerformanceBean getPerformance() {
        return performance;
    }

    public void setPerformance(PerformanceBean performance) {
        this.performance = performance;
    }


    public List<TodoTastListBean> getTodoTastList() {
        return todoTastList;
    }

    public void setTodoTastList(List<TodoTastListBean> todoTastList) {
        this.todoTastList = todoTastList;
    }

    /**
     * SOURCE retention means the compiler discards the annotation, so it can't be found through
     * reflection at runtime. Its fields are implicitly public static final compile-time constants,
     * so their values are copied into the code that uses them, and changing a value requires
     * recompiling those callers.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CategoryModeType {

        String REALNAME = "REALNAME";
        String CONTRACT = "CONTRACT";
        String CUSTOMER = "CUSTOMER";
        String BANKCARD = "BANKCARD";
        String PAYMENT = "PAYMENT";
        String PROGRAMME = "PROGRAMME";
        String DELIVER = "DELIVER";//发放


    }


    /**
     * Six BigDecimal amounts in personal and team pairs (paid, achieved, target). Each starts as
     * null rather than zero, so arithmetic through BigDecimal methods must null-check first. No
     * ratio or total is computed from them here.
     */
    public static class PerformanceBean {

        private BigDecimal paidAmount;
        private BigDecimal teamPaidAmount;
        private BigDecimal achievedAmount;
        private BigDecimal targetAmount;
        private BigDecimal teamAchievedAmount;
        private BigDecimal teamTargetAmount;

        public BigDecimal getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(BigDecimal paidAmount) {
            this.paidAmount = paidAmount;
        }

        public BigDecimal getTeamPaidAmount() {
            return teamPaidAmount;
        }

        public void setTeamPaidAmount(BigDecimal teamPaidAmount) {
            this.teamPaidAmount = teamPaidAmount;
        }

        public BigDecimal getAchievedAmount() {
            return achievedAmount;
        }

        public void setAchievedAmount(BigDecimal achievedAmount) {
            this.achievedAmount = achievedAmount;
        }

        public BigDecimal getTargetAmount() {
            return targetAmount;
        }

        public void setTargetAmount(BigDecimal targetAmount) {
            this.targetAmount = targetAmount;
        }

        public BigDecimal getTeamAchievedAmount() {
            return teamAchievedAmount;
        }

        public void setTeamAchievedAmount(BigDecimal teamAchievedAmount) {
            this.teamAchievedAmount = teamAchievedAmount;
        }

        public BigDecimal getTeamTargetAmount() {
            return teamTargetAmount;
        }

        public void setTeamTargetAmount(BigDecimal teamTargetAmount) {
            this.teamTargetAmount = teamTargetAmount;
        }
    }

    /**
     * Mixes int counts with BigDecimal amounts. Each count or amount has a total-prefixed
     * counterpart, for example contractNum and totalContractNum, but no code enforces any relation
     * between the two.
     */
    public static class GovPerformanceBean {


        private BigDecimal paidAmount;

        /**
         * The int counts default to 0 while the BigDecimal amounts default to null, so an empty
         * bean shows zero contracts but null amounts.
         */
        private int contractNum;

        private BigDecimal contractAmount;

        private int customerNum;

        private int totalContractNum;

        private BigDecimal totalContractAmount;

        private int totalCustomerNum;

        private BigDecimal totalPaidAmount;

        public BigDecimal getContractAmount() {
            return contractAmount;
        }

        public void setContractAmount(BigDecimal contractAmount) {
            this.contractAmount = contractAmount;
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

        public BigDecimal getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(BigDecimal paidAmount) {
            this.paidAmount = paidAmount;
        }

        public BigDecimal getTotalContractAmount() {
            return totalContractAmount;
        }

        public void setTotalContractAmount(BigDecimal totalContractAmount) {
            this.totalContractAmount = totalContractAmount;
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

        public BigDecimal getTotalPaidAmount() {
            return totalPaidAmount;
        }

        public void setTotalPaidAmount(BigDecimal totalPaidAmount) {
            this.totalPaidAmount = totalPaidAmount;
        }
    }

    /**
     * Has the same four paging ints and row list as the top-level list entities. Again, nothing
     * checks pages or total against the list size.
     */
    public static class OpportunityPageDataBean {

        private int total;
        private int pageNum;
        private int pages;
        private int pageSize;
        /**
         * Null until set, and kept as the caller's own reference, with no copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Uses a boxed Integer discoveryArea and a boxed Long createTime, so either can be null.
         * Assigning a null getDiscoveryArea() to an int, or a null getCreateTime() to a long,
         * throws NullPointerException on unboxing.
         */
        public static class ListBean {

            private String adsType;
            private Integer discoveryArea;
            private String contactBy;
            /**
             * A primitive int, unlike the boxed fields beside it, so a missing id reads as 0
             * rather than null.
             */
            private int opportunityId;
            private Long createTime;
            private String brandName;
            private String discoveryAreaName;



            public String getAdsType() {
                return adsType;
            }

            public void setAdsType(String adsType) {
                this.adsType = adsType;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getContactBy() {
                return contactBy;
            }

            public void setContactBy(String contactBy) {
                this.contactBy = contactBy;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public Integer getDiscoveryArea() {
                return discoveryArea;
            }

            public void setDiscoveryArea(Integer discoveryArea) {
                this.discoveryArea = discoveryArea;
            }

            public String getDiscoveryAreaName() {
                return discoveryAreaName;
            }

            public void setDiscoveryAreaName(String discoveryAreaName) {
                this.discoveryAreaName = discoveryAreaName;
            }

            public int getOpportunityId() {
                return opportunityId;
            }

            public void setOpportunityId(int opportunityId) {
                this.opportunityId = opportunityId;
            }


        }
    }

    /**
     * One to-do item: string category, label, status and title fields plus int contractType,
     * productFlag and sourceId. The ints default to 0 when unset, which is not one of the
     * productFlag codes listed in its comment.
     */
    public static class TodoTastListBean {

        private String category;//结算，合同水单等页面设置的类型

        /**
         * A String even though its comment lists two-digit codes, so leading zeros such as "01"
         * are kept as written.
         */
        private String description;//00,01,02
        private int contractType;//合同类型
        private int productFlag;  //1 创点，2 点购
        private String todoName;
        private String label;//待办标签
        /**
         * An int that defaults to 0. Nothing here ties it to any id field of the other beans.
         */
        private int sourceId;
        /**
         * A plain String with no set of allowed values defined in this class, so comparisons rely
         * on exact text.
         */
        private String status;
        private String title;//公司名称（合同待办任务用）
        private String customerName;//客户名字

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public int getProductFlag() {
            return productFlag;
        }

        public void setProductFlag(int productFlag) {
            this.productFlag = productFlag;
        }

        public int getContractType() {
            return contractType;
        }

        public void setContractType(int contractType) {
            this.contractType = contractType;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getTodoName() {
            return todoName;
        }

        public void setTodoName(String todoName) {
            this.todoName = todoName;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
