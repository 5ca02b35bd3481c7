/*
 * Holds one trends entry; every field may be null.
 */
package com.bravevik.qxt.beans

data class Trends(
        var id: Int? = null,
        var content: String? = null,
        var imageUrls: String? = null,
        var createTime: Long? = null
)
