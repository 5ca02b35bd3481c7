package com.bravevik.qxt.ui.mine.collect

import android.app.Activity
import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R

class MineCollectActiivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_collect)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun jumpCollectType(v: View) {
    }

    fun onBackClicked() {
    }

    fun search() {
    }

    fun showSearch() {
    }
}
