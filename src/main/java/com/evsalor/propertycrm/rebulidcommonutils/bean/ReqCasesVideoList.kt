package com.evsalor.propertycrm.rebulidcommonutils.bean

/**
 * 描述 视频list请求参数
 */
class ReqCasesVideoList {
    /**
     * 品牌行业 多个用逗号分隔 HOUSES_AGENCY-房产中介；STORES-门店；URBAN_RENEWAL--城市更新-拆旧
     */
    var brandIndustry: String? = null;

    /**
     * 案例是否展示 false-不展示 true-展示
     */
    var displayStatus: Boolean? = null;

    /**
     * 素材名字-非模糊搜索
     */
    var materialName: String? = null;


    /**
     * 当前页 默认是 1
     */
    var pageNum: Int = 1;
    /**
     * Rows per page, defaulting to 10, used together with pageNum, which defaults to 1.
     */
    var pageSize: Int = 10;

    /**
     * 列表全部获取 默认是 false
     */
    var pageSizeZero: Boolean = false;
}
