/*
 * Tests the favourites DAO directly: paging, type filtering, case-insensitive search, replacement
 * on insert, remark update and delete by id. io runs each call on an RxJava IO thread and blocks
 * for the result, keeping store calls off the main thread. item builds an entity with its save
 * time used for both time arguments and "from" plus the id as sender.
 */
package com.bravevik.qxt.favourites

import com.bravevik.qxt.beans.entity.CollectEntity
import com.bravevik.qxt.db.AppDatabase
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Runs a store call off the main thread, as the app does. */
fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

fun item(id: Int, type: Int, saveTime: Long, remark: String? = null, json: String = "{}") =
        CollectEntity(id, type, saveTime, saveTime, remark, "from$id", json)

@RunWith(RobolectricTestRunner::class)
class CollectStoreTest {
    private val dao get() = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).collectDao()

    @Before
    fun clear() {
        io { AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }
    }

    private fun ids(query: () -> Maybe<List<CollectEntity>>) = io { query().blockingGet() }.map { it.id }

    @Test
    fun pagingTypeFilterAndSearch() {
        // Odd ids get type 1 and even ids type 2, saved at id times 1000 ms.
        io { dao.insertList((1..5).map { item(it, if (it % 2 == 0) 2 else 1, it * 1000L, "r$it", """{"text":"hello $it"}""") }) }
        // Pages start at 1 and run newest first: with size 2, page 1 is 5 and 4, and page 3 holds
        // only 1.
        assertEquals(listOf(5, 4), ids { dao.getCollectAllList(1, 2) })
        assertEquals(listOf(3, 2), ids { dao.getCollectAllList(2, 2) })
        assertEquals(listOf(1), ids { dao.getCollectAllList(3, 2) })
        // Type 1 returns the odd ids. For type 2, page 2 of size 1 is id 2, after id 4.
        assertEquals(listOf(5, 3, 1), ids { dao.getCollectList(1, 1, 10) })
        assertEquals(listOf(2), ids { dao.getCollectList(2, 2, 1) })
        // Search matches the remark or the JSON text in any letter case.
        assertEquals(listOf(3), ids { dao.getSearchList("r3", 1, 10) })
        assertEquals(listOf(4), ids { dao.getSearchList("HELLO 4", 1, 10) })
    }

    @Test
    fun replaceUpdateAndDelete() {
        // Inserting the same id again replaces the whole row, so only the second item's values
        // remain.
        io { dao.insert(item(7, 1, 1000, "old")) }
        io { dao.insert(item(7, 3, 2000, "new")) }
        assertEquals(listOf(item(7, 3, 2000, "new")), io { dao.getCollectAllList(1, 10).blockingGet() })
        io { dao.updateRemark(7, "edited") }
        assertEquals("edited", io { dao.getSearchList("edited", 1, 10).blockingGet() }.single().remark)
        io { dao.deleteCollectById(7) }
        assertEquals(emptyList<Int>(), ids { dao.getCollectAllList(1, 10) })
    }
}
