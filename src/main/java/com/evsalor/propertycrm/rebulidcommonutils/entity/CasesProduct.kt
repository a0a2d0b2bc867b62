/*
 * Holds one product entry: display text, a price kept as text, a sales count and attached
 * resources, all nullable and null by default.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity

data class CasesProduct(
    var icon : String? = null,
    var productName : String? = null,
    var subhead : String? =null,
    var productPrice : String? = null,
    var salesVolume : Int? = null,
    var accessories : List<Resource>? = null,
) {
    class Resource {
        var accessoryUrl : String? = null
        var accessoryType : Int? = null
        var fileType : String? = null
    }
}
