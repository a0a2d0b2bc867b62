/*
 * Holds the event IDs passed to Umeng's MobclickAgent.onEvent; CasesCaseAdapter sends the
 * recommended-case click ID.
 */
package com.belrevik.acn.business.event

object UmengEvent {
    /**
     * 推荐案例点击
     */
    const val EVENT_RECOMMAND_EXAMPLE_CLICK = "recommandExampleClick"

    /**
     * 权益示范案例
     */
    const val EVENT_PRODUCT_EXAMPLE_CLICK = "productExampleClick"

    /**
     * 视频播放次数
     */
    const val EVENT_VIDEO_PLAY = "videoPlayClick"

}
