package com.bravevik.qxt.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.bravevik.qxt.beans.entity.CollectEntity
import com.bravevik.qxt.dao.CollectDao

/** The store has no lookup by id: finds a favourite among all of them. */
fun CollectDao.find(id: Int?) = getCollectAllList(1, Int.MAX_VALUE).blockingGet()?.firstOrNull { it.id == id }

@Database(entities = [CollectEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun collectDao(): CollectDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /** The app's one database, opened on first use. */
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "qxt.db").build().also { instance = it }
        }
    }
}
