/*
 * Holds a friend's data; every field may be null, and the defaults let an empty one be built.
 */
package com.bravevik.qxt.beans

data class Friend(
        var id: Int? = null,
        var nickName: String? = null,
        var headerUrl: String? = null,
        var imUser: String? = null,
        var follow: Boolean? = null,
        var description: String? = null
)
