package com.belrevik.acn.business.ui.adps

/**
 * Action codes passed as the first argument of itemClick by OrderPlanAdapter. Values must stay
 * distinct.
 */
const val TIME_SELECT = 1//点击时间
const val ADVERTISING = 2//点击广告
const val PLAN_DELETE = 19//点击删除计划


const val EDIT_INPUT = 20//输入框内容变化
