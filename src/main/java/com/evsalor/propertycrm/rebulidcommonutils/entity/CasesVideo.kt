/*
 * Holds one video material entry with image and video URLs, name, industry, play count and three
 * attachments, all nullable and null by default.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity

data class CasesVideo(
    var imageUrl : String? = null,
    var videoUrl : String? = null,
    var materialName: String? = null,
    var brandIndustry: String? = null,
    var materialPlays: Int? = null,
    var adsImage: Resource? = null,
    var adsVideo: VideoRes? = null,
    var adsCover: VideoRes? = null,
) {
    class Resource {
        var accessoryType : Int? = null
        var accessoryUrl : String? = null
        var fileType : String? = null
    }

    /**
     * Unlike Resource, every field here must be given at construction and none is nullable;
     * fileType is typed Any.
     */
    class VideoRes(
        val accessoryId: Int,
        val accessoryName: String,
        val accessoryType: Int,
        val accessoryUrl: String,
        val delFlag: Boolean,
        val fileId: String,
        val fileType: Any,
        val resourceId: Int
    )

}
