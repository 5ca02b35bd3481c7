package com.bravevik.qxt.ui.main

import android.app.Activity
import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R

class MainActivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun menuHeader() {
    }

    fun onMainMenuClicked(v: View) {
    }
}
