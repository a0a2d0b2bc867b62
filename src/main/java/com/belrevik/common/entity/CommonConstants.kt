/*
 * Holds the key names for routing parameters and an application id that stays null until code
 * assigns it.
 */
package com.belrevik.common.entity

object CommonConstants {

    object RouterKeys{

        //路由传递参数
        const val KEY_URL = "key_url"

        const val KEY_SHOW_WATER = "key_show_water"
    }

    /**
     * application id
     */
    @JvmField
    var APPLICATION_ID: String? = null
}
