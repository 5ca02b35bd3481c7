package com.bravevik.qxt.beans.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 收藏的实体类
 * */
@Entity
data class CollectEntity(
        @PrimaryKey
        var id: Int? = null,
        var type: Int? = null,
        var createTime: Long? = null,
        var saveTime: Long? = null,
        var remark: String? = null,
        var fromName: String? = null,
        var typeContentJson: String? = null
)
