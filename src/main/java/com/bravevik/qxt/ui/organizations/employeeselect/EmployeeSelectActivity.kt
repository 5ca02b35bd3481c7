package com.bravevik.qxt.ui.organizations.employeeselect

import android.app.Activity
import android.os.Bundle
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R

class EmployeeSelectActivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employee_select)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun onBackClicked() {
    }

    fun onFinishClicked() {
    }

    fun onSearchResultPanClicked() {
    }
}
