package com.bravevik.qxt.ui.organizations.professionsetting

import android.app.Activity
import android.os.Bundle
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R

class ProfessionSettingActivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profession_setting)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun deleteProfession() {
    }

    fun inputProessionName() {
    }

    fun inputProfessionDescription() {
    }

    fun onBack() {
    }

    fun onFinish() {
    }

    fun onProfessionHidenSwitch() {
    }
}
