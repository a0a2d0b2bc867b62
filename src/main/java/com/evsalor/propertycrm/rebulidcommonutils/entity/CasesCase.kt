package com.evsalor.propertycrm.rebulidcommonutils.entity

import com.evsalor.propertycrm.rebulidcommonutils.bean.CreateOrderPar

/**
 * 描述 案例的 bean
 */
data class CasesCase(
    val adsCoverage: String,
    //广告封面图
    val adsImage: CreateOrderPar.AccessoriesBean,
    //案例展示封面
    val caseImage: CreateOrderPar.AccessoriesBean,
    //广告预览覆盖人数
    val adsPeopleCoverNumber: String, //123123.00
    val caseClassify: String,//案例属性-视频号素材、爆款视频、房产知识、短剧案例、其它
    val caseClassifyA: String,//  上拉加热、直播切片、自然流、其它
    val caseClassifyB: String, //1张图片、2张图片、3张图片、4张图片、5张图片、6张图片、7张图片、8张图片、9张图片、3至6秒、6至9秒、10至20秒、20秒至1分钟、1至3分钟、3至10分钟、其它
    val caseEvaluation: String,//测试
    val caseId: Int,
    val caseScoring: Int,//表示能抵扣 的商圈数
    val caseTitle: String,
    val createTime: String,
    val createUser: Int,
    val delFlag: Boolean,
    val displayNumber: String,//展示账户数量 ≥5万=显示实际价格 <5万=自然流（非共创版）
    val displayStatus: Boolean,//true=展示 、false 不展示
    val lastIssueEndTime: String,
    val lastIssueStartTime: String,
    val launchAmount: Int,
    val launchArea: String,//上牌区域
    val launchAreaCode: String,// 上牌行政区域编码
    val launchAreaCount: Any,
    val launchCommunity: String,//上牌小区
    val launchCommunityCount: Any,
    val launchCustomer: String,//上牌作品
    val launchPoint: String,  //上牌重点
    val launchStartTime: String,
    val launchType: String,  //上牌类型
    val updateTime: String,
    val updateUser: Int
)
