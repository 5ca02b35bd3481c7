/*
 * Room data-access interface for saved collect rows: three paged queries sorted with the newest
 * saveTime first, inserts that replace on conflict, and a delete and a remark update by id. Each
 * query turns a 1-based page number into a LIMIT offset,count pair and returns its rows as an
 * RxJava Maybe.
 */
package com.bravevik.qxt.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravevik.qxt.beans.entity.CollectEntity

import io.reactivex.Maybe

/**
 * Paging example: currentPage 2 with totalSize 10 gives offset 10 and count 10, which is rows 11
 * to 20. REPLACE inserts overwrite any row with the same id. The search uses '%' on both sides, so
 * rows with a null remark never match.
 */
@Dao
interface CollectDao {
    // 获取全部数据，根据时间倒序
    @Query("select * from collects order by savetime desc limit (:currentPage - 1) * :totalSize,:totalSize")
    fun getCollectAllList(currentPage: Int, totalSize: Int? = 10): Maybe<List<CollectEntity>>

    // 获取指定类型的数据，根据时间倒序
    @Query("select * from collects where type = :type order by savetime desc limit (:currentPage - 1) *  :totalSize,:totalSize")
    fun getCollectList(type: Int?, currentPage: Int, totalSize: Int? = 10): Maybe<List<CollectEntity>>

    // 根据内容搜索
    @Query("select * from collects where remark like '%' || :content || '%' order by savetime desc limit (:currentPage - 1) *  :totalSize,:totalSize")
    fun getSearchList(content: String="", currentPage: Int, totalSize: Int? = 10): Maybe<List<CollectEntity>>

    // 添加一个数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(company: CollectEntity)

    // 批量插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(companys: List<CollectEntity>)

    // 删除一个收藏数据
    @Query("delete from collects where id = :collectId")
    fun deleteCollectById(collectId: Int)

    // 更新一个收藏数据
    @Query("update collects set remark = :remark where id = :collectId")
    fun updateRemark(collectId: Int, remark: String)
}
