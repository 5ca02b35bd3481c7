package com.bravevik.qxt.ui.organizations.professionselect

import android.app.Activity
import android.os.Bundle
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R

class ProfessionSelectActivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profession_select)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun onBack() {
    }

    fun onFinishClicked() {
    }
}
