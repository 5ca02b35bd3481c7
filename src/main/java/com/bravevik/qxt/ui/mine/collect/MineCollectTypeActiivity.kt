/*
 * Lists the favourites of one type, taken from the "type" extra (0 when absent), under a title
 * from CollectAdapter.typeName, and reloads the list on each resume.
 */
package com.bravevik.qxt.ui.mine.collect

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.db.AppDatabase

class MineCollectTypeActiivity : Activity() {
    private var unbinder: Unbinder? = null
    private lateinit var adapter: CollectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_collect_type)
        unbinder = ButterKnife.bind(this)
        val type = intent.getIntExtra("type", 0)
        findViewById<TextView>(R.id.tvCollectTitle).text = CollectAdapter.typeName(this, type)
        val dao = AppDatabase.getInstance(this).collectDao()
        // dao and type are captured once here, so every page request asks for the same type.
        adapter = CollectAdapter(findViewById(R.id.rvCollect)) { dao.getCollectList(type, it, CollectAdapter.PAGE) }
    }

    override fun onResume() {
        super.onResume()
        adapter.load()
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun onBackClicked() = finish()
}
