/*
 * Defines the entries of the "mine" page function list. Each entry pairs an action code from
 * FunctionAction with a string resource, an icon resource and an arrow flag. Three static builders
 * return the list for an account kind: getNormalFunctions can start with MY_TEAM,
 * getEnterpriseFunctions starts with ENTERPRISE_MY_PERFORMANCE, and getGovEnterpriseFunctions
 * starts with either MY_PERFORMANCE or MY_TEAM. Every list then ends with KANLI_CASE, INFO_CENTER
 * and SETTING, in that order. The builders keep their lists in static fields that they clear and
 * refill on each call, and the last two builders share one list.
 */
package com.belrevik.acn.business.data;

import com.belrevik.acn.business.R;

import java.util.LinkedList;
import java.util.List;

/**
 * @description: 主页（我的）功能列表
 */
public enum  MineFunction {
    /**
     * 我的团队
     */
    MY_TEAM(
        FunctionAction.MY_TEAM,
        R.string.function_my_team,
        R.mipmap.icon_my_team,
        true
    ),
    /**
     * Shares its name and icon with ENTERPRISE_MY_PERFORMANCE. Only the action code, 2001 against
     * 6001, tells the two apart, and only getGovEnterpriseFunctions offers this one.
     */
    MY_PERFORMANCE(
        FunctionAction.MY_PERFORMANCE,
        R.string.function_performance,
        R.mipmap.icon_my_performance,
        true
    ),
    /**
     * Only getEnterpriseFunctions offers this entry.
     */
    ENTERPRISE_MY_PERFORMANCE(
        FunctionAction.ENTERPRISE_MY_PERFORMANCE,
        R.string.function_performance,
        R.mipmap.icon_my_performance,
        true
    ),
    /**
     * 上刊价格
     */
    KANLI_CASE(
        FunctionAction.KANLI_CASE,
        R.string.function_kanli_price,
        R.mipmap.icon_my_caseshow,
        true
    ),

    /**
     * 信息中心
     */
    INFO_CENTER(
        FunctionAction.INFO_CENTER,
        R.string.function_information_center,
        R.mipmap.icon_my_operatingrules,
        true
    ),
    /**
     * 设置
     */
    SETTING(
        FunctionAction.SETTING,
        R.string.function_setting,
        R.mipmap.icon_my_settings,
        true
    ),
    /**
     * All six constants pass true for hasArrow.
     */
    ;
    /**
     * 功能 ID
     */
    private final int functionAction;
    /**
     * 名称 ID
     */
    private final int nameResId;
    /**
     * 正常图标 ID
     */
    private final int normalIconResId;
    /**
     * 需要箭头图标
     */
    private final boolean hasArrow;

    /**
     * Returns one of the FunctionAction codes, which is the only field that separates entries
     * sharing a name and an icon.
     */
    public int getFunctionAction() {
        return functionAction;
    }


    public int getNormalIconResId() {
        return normalIconResId;
    }

    public boolean isHasArrow() {
        return hasArrow;
    }

    public int getNameResId() {
        return nameResId;
    }

    /**
     * getNormalFunctions reuses this list across calls, so a list it returned earlier changes when
     * the method is called again.
     */
    private static  LinkedList<MineFunction> normalFunction;
    /**
     * getEnterpriseFunctions and getGovEnterpriseFunctions share this list, so whichever of them
     * ran last decides what every earlier returned reference holds.
     */
    private static  LinkedList<MineFunction> govFunction;

    public static List<MineFunction> getNormalFunctions(boolean isShowMyTeamPage){
        if(normalFunction == null){
            normalFunction = new LinkedList<>();
        }else{
            normalFunction.clear();
        }
        // With true the list holds four entries with MY_TEAM first; with false it holds three,
        // starting at KANLI_CASE.
        if(isShowMyTeamPage)
            normalFunction.add(MY_TEAM);
        normalFunction.add(KANLI_CASE);
        normalFunction.add(INFO_CENTER);
        normalFunction.add(SETTING);
        return normalFunction;
    }
    public static List<MineFunction> getEnterpriseFunctions(){
        if(govFunction == null){
            govFunction = new LinkedList<>();
        }else{
            govFunction.clear();
        }
        govFunction.add(ENTERPRISE_MY_PERFORMANCE);
        govFunction.add(KANLI_CASE);
        govFunction.add(INFO_CENTER);
        govFunction.add(SETTING);
        return govFunction;
    }
    public static List<MineFunction> getGovEnterpriseFunctions(boolean isShowMyPerformancePage){
        if(govFunction == null){
            govFunction = new LinkedList<>();
        }else{
            govFunction.clear();
        }
        // true puts MY_PERFORMANCE first and false puts MY_TEAM first; either way the list has
        // four entries.
        govFunction.add(isShowMyPerformancePage?MY_PERFORMANCE:MY_TEAM);
        govFunction.add(KANLI_CASE);
        govFunction.add(INFO_CENTER);
        govFunction.add(SETTING);
        return govFunction;
    }

    /**
     * 功能动作
     */
    public static  class FunctionAction {
        /**
         * 我的团队
         */
        public static final int MY_TEAM = 1001;
        /**
         * 我的业绩
         */
        public static final int MY_PERFORMANCE = 2001;
        /**
         * 我的业绩
         */
        public static final int ENTERPRISE_MY_PERFORMANCE = 6001;
        /**
         * 信息中心
         */
        public static final int INFO_CENTER = 3001;
        /**
         * 设置
         */
        public static final int SETTING = 4001;
        /**
         * 上刊案例
         */
        public static final int KANLI_CASE = 5001;


    }

    /**
     * Stores the four values given by each constant. An enum constructor can only be called from
     * the constant list above.
     */
    MineFunction(int functionAction, int nameResId, int normalIconResId, boolean hasArrow) {
        this.functionAction = functionAction;
        this.nameResId = nameResId;
        this.normalIconResId = normalIconResId;
        this.hasArrow = hasArrow;
    }
}
