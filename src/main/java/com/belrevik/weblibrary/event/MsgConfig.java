/*
 * Central integer codes for MsgEvent. The MODEL_ constants name the sending module, and the rest
 * are request codes grouped by module, mostly in the hundred matching the model number (commercial
 * 1xx, shell 2xx, home 3xx, SSP 4xx, customer 5xx, offer 6xx). The codes are plain ints rather
 * than an enum, so nothing stops two constants from sharing a value, and receivers should compare
 * both the model and the request code of an event.
 */
package com.belrevik.weblibrary.event;

public class MsgConfig {

    /**模块*/
    public static final int MODEL_COMMERCIAL = 1;
    /**
     * Model numbers run from 1 to 7 with no gaps. Each request block below sits in the hundred of
     * its model, except the user card code 603, which falls in the offer range.
     */
    public static final int MODEL_SHELL = 2;
    /**
     * Home codes 301 and 302 share values with the start-page constants MSG_HIDDEN_BTN_GBYYZ and
     * MSG_IFSHOW_BTN_GBYYZ. A check on the request code alone cannot tell them apart, and both
     * cannot appear as cases in one switch statement.
     */
    public static final int MODEL_HOME = 3;
    public static final int MODEL_SSP = 4;
    public static final int MODEL_CUSTOM = 5;
    public static final int MODEL_OFFER = 6;
    public static final int MODEL_USER_CARD = 7;
    /******************    Home   *******************/
    /**
     * 首页:刷新所有待办
     */
    public static final int HOME_TODAY_REFRESH_ALL = 301;
    /**
     * 跳转到今日待办
     */
    public static final int HOME_JUMP_TODAY = 302;
    /**
     * 刷新所有最新消息
     */
    public static final int HOME_NEWS_REFRESH_ALL = 303;
    /**
     * 首页:岗位切换
     */
    public static final int HOME_JOB_CHANGED = 304;
    /**
     * 跳转到今日待办,部门区块
     */
    public static final int HOME_JUMP_TODAY_DEPARTMENT = 305;


    /*********************     壳    **********************/
    /**
     * 壳:刷新未读消息
     */
    public static final int SHELL_UNREAD_MESSAGE = 201;
    /**
     * 壳:跳转到待办
     */
    public static final int SHELL_JUMP_TODAY =202 ;
    /**
     * 壳:大盘
     */
    public static final int SHELL_DASHBOARD =203 ;
    /**
     * 壳:月度大盘
     */
    public static final int SHELL_DASHBOARD_MONTH =204 ;
    /**
     * 壳:月度稽核
     */
    public static final int SHELL_JUMP_REVIEW =205 ;


    /*********************     商务    **********************/
    public static final int COMMERCIAL_CREATE_TEMP_CUSTOMER = 100;  //创建临时客户
    /**
     * Commercial codes climb from 100 to 113, then skip to 119 and to 121 and 122, leaving 114 to
     * 118 and 120 unassigned in this class.
     */
    public static final int COMMERCIAL_SELECT_CUSTOMER = 101;       //选择客户
    public static final int COMMERCIAL_SELECT_CONTACT = 102;        //选择联系人
    public static final int COMMERCIAL_SELECT_OBJECT = 103;         //选择对象
    public static final int COMMERCIAL_SINGLE_SELECT_CITY = 104;    //选择城市
    public static final int COMMERCIAL_MULTI_SELECT_CITY = 105;    //选择城市列表
    public static final int COMMERCIAL_CONTRACT_COLLECT_CLAUSE = 106;    //条款收集表
    public static final int COMMERCIAL_CREATE_MEDIA_TYPE = 107;    //创建媒体类型
    public static final int COMMERCIAL_CREATE_EDIT_COMMERCIAL = 108;    //列表的新建与编辑商机
    public static final int COMMERCIAL_COUNT_REFRESH = 109;            //各板块统计数量刷新
    public static final int COMMERCIAL_INSTALL_SUCCESS = 110;          //安装回填保存成功
    public static final int COMMERCIAL_INSTALL_APPLY = 111;             //安装回填申请工单成功
    public static final int COMMERCIAL_MORE_SINGLE_SELECT = 112;        //多个单选选择器
    public static final int COMMERCIAL_RECEIVEMONEY=113;                //创建收款金额标准化动账数据指标变更后
    public static final int COMMERCIAL_CREATE_CLAIM_PAYMENT = 119;   //创建申领支付列表
    public static final int COMMERCIAL_CREATE_COMMERCIAL = 121;   //   创建商机
    /**
     * Creating and editing a commercial opportunity each have their own code here, separate from
     * 108, which covers both actions from the list.
     */
    public static final int COMMERCIAL_EDIT_COMMERCIAL = 122;   //编辑商机


    /*********************     商圈    **********************/
    public static final int SSP_SELECT_CITY = 401;        //选择城市
    /**
     * Business-area codes 401 to 404 go with MODEL_SSP.
     */
    public static final int SSP_CHOOSE_FILTER = 402;        //商圈筛选
    public static final int SSP_SELECT_POI_POINT = 403;        //选中点位
    public static final int SSP_REMOVE_CHOOSE_BEAN=404;//去除选中的点给修改前的数据

    /***"************板块跳转**************/
    /**
     * 客户跳跳转到商务板块，刷新ID传递ID
     */
    public static final int CUSTOM_LIST_BACK_ID = 501;
    /**
     * 客户信息编辑后跳转到商务板块，刷新ID传递ID
     */
    public static final int CUSTOM_COMMERCIAL_RESPONSE = 502;
    /**
     * 在创建联系人页面点击加号跳转到客户详情页面
     */
    public static final int CUSTOM_ADD_CONTACT= 503;
    /**
     * 创建客户，新建客户页面点击+创建联系人
     */
    public static final int CUSTOM_ADD_CUSTOMER= 504;
    /**
     * 转让时调用webview页面，客户转商机
     */
    public static final int CUSTOM_TRANSFER= 505;
    /**
     * 选取城市
     */
    public static final int CUSTOM_SELECT_CITY= 506;

    /**
     * 选取城市时返回不传定位
     */
    public static final int CUSTOM_SELECT_CITY_NONE= 507;
    /**
     * 选取 签名 样式
     */
    public static final int MODEL_CHOOSE_SIGN_BODY= 508;
    /**
     * 来自详情页
     */
    public static final int CUSTOM_FROM_DETAIL= 545;

    /*******************   StartPage:开屏广告栏设置相关   *******************/
    //显示开屏广告按钮
    public static final int MSG_SHOW_BTN_GBYYZ = 300;

    //隐藏开屏广告按钮
    public static final int MSG_HIDDEN_BTN_GBYYZ = 301;
    //是否显示开屏广告按钮
    public static final int MSG_IFSHOW_BTN_GBYYZ = 302;



    /*******************   offer   *******************/
    //客户中心添加联系人选择城市
    public static final int OFFER_SELECT_CITY = 601;
    //客户中心保存成功回调
    public static final int OFFER_SAVE_SUCCESS = 602;

    /*******************   名片   *******************/

    /**
     * 名片更新个人信息成功
     */
    public static final int USER_CARD_UPDATE__INFO_SUCCESS = 603;
}
