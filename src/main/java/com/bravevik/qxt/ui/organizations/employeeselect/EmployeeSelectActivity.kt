package com.bravevik.qxt.ui.organizations.employeeselect

import android.os.Bundle
import com.bravevik.qxt.R
import com.bravevik.qxt.ui.friends.UserListActivity

/** Picks among the other employees of my current company; returns their IM users as "im_users". */
class EmployeeSelectActivity : UserListActivity(R.layout.activity_employee_select, true) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        load("/employees/search")
    }
}
