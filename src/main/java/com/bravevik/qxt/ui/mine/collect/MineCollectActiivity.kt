/*
 * Lists the user's favourites through a CollectAdapter fed by a page-number query, and reloads it
 * on every resume so changes made in other screens show up. The search bar swaps the adapter's
 * query for a text search, and closing the bar swaps it back to the full list. Whichever query is
 * left in place is the one each later resume reloads. The four type buttons open the per-type list
 * with a "type" extra.
 */
package com.bravevik.qxt.ui.mine.collect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.db.AppDatabase
import com.bravevik.qxt.utils.ToastUtils

class MineCollectActiivity : Activity() {
    private var unbinder: Unbinder? = null
    private lateinit var adapter: CollectAdapter
    /**
     * Being a getter, dao fetches the database instance at each use, and all, being a lambda,
     * reads it only when the adapter calls it, so neither runs before onCreate.
     */
    private val dao get() = AppDatabase.getInstance(this).collectDao()
    private val all = { page: Int -> dao.getCollectAllList(page, CollectAdapter.PAGE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_collect)
        unbinder = ButterKnife.bind(this)
        adapter = CollectAdapter(findViewById(R.id.rvCollect), all)
    }

    override fun onResume() {
        super.onResume()
        adapter.load()
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun jumpCollectType(v: View) {
        // The type is the view's position in this id array plus one: tv_pic gives 1, tv_chat gives
        // 4, and a view not in the array gives -1 + 1 = 0.
        val type = intArrayOf(R.id.tv_pic, R.id.tv_audio, R.id.tv_file, R.id.tv_chat).indexOf(v.id) + 1
        startActivity(Intent(this, MineCollectTypeActiivity::class.java).putExtra("type", type))
    }

    fun onBackClicked() = finish()

    fun search() {
        val text = findViewById<EditText>(R.id.etCollectSearch).text.toString().trim()
        if (text.isEmpty()) return ToastUtils.showToast("请输入搜索内容")
        // The new query captures the trimmed text, so later pages keep searching for it until
        // showSearch restores all.
        adapter.query = { dao.getSearchList(text, it, CollectAdapter.PAGE) }
        adapter.load()
    }

    // Shows the search bar; hiding it again lists all favourites.
    fun showSearch() {
        val bar = findViewById<View>(R.id.llCollectSearch)
        val show = bar.visibility != View.VISIBLE
        bar.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            adapter.query = all
            adapter.load()
        }
    }
}
