/*
 * Holds team figures as six strings and a list of MemberPerformance rows. The strings are the
 * user's own contract and rebate amounts, the team reward, and the team's target, contract and
 * paid amounts. Each row carries a member's id, name, head image, level and four amounts. The
 * block has no int fields, so makeDefaultData covers every field: afterwards each amount reads "0"
 * and the list is empty. Member rows have no default method, so their strings stay null until set.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity.resp;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own figures, the team's, and one row per member.
 */
public class TeamBlock {

    /**
     * Every figure is text, null until set or until makeDefaultData.
     */
    private String contractAmount;
    private String rebateAmount;
    private String teamReward;
    private String teamTargetAmount;
    private String teamContractAmount;
    private String teamPaidAmount;
    /**
     * The setter keeps the caller's list and the getter returns that same list, so a change
     * through either shows in both.
     */
    private List<MemberPerformance> memberPerformanceList;

    public String getContractAmount() {
        return contractAmount;
    }
    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getRebateAmount() {
        return rebateAmount;
    }
    public void setRebateAmount(String rebateAmount) {
        this.rebateAmount = rebateAmount;
    }

    public String getTeamReward() {
        return teamReward;
    }
    public void setTeamReward(String teamReward) {
        this.teamReward = teamReward;
    }

    public String getTeamTargetAmount() {
        return teamTargetAmount;
    }
    public void setTeamTargetAmount(String teamTargetAmount) {
        this.teamTargetAmount = teamTargetAmount;
    }

    public String getTeamContractAmount() {
        return teamContractAmount;
    }
    public void setTeamContractAmount(String teamContractAmount) {
        this.teamContractAmount = teamContractAmount;
    }

    public String getTeamPaidAmount() {
        return teamPaidAmount;
    }
    public void setTeamPaidAmount(String teamPaidAmount) {
        this.teamPaidAmount = teamPaidAmount;
    }

    public List<MemberPerformance> getMemberPerformanceList() {
        return memberPerformanceList;
    }
    public void setMemberPerformanceList(List<MemberPerformance> memberPerformanceList) {
        this.memberPerformanceList = memberPerformanceList;
    }

    /**
     * What the screen shows before the first answer: zero figures and no members.
     */
    public void makeDefaultData() {
        // This sets every field of the block, so calling it on a filled object discards all
        // earlier figures and rows.
        contractAmount = "0";
        rebateAmount = "0";
        teamReward = "0";
        teamTargetAmount = "0";
        teamContractAmount = "0";
        teamPaidAmount = "0";
        // This is a new list, not the old one cleared, so a list handed out earlier keeps its
        // rows.
        memberPerformanceList = new ArrayList<>();
    }

    /**
     * Has the same seven member fields as Proformance, plus memberId but without the contract
     * list; it is static, so it holds no link to its TeamBlock.
     */
    public static class MemberPerformance {

        private String memberId;
        private String memberName;
        private String headImg;
        private int level;
        private String memberTargetAmount;
        private String memberContractAmount;
        private String memberPaidAmount;
        private String memberRebateAmount;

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
    }
}
