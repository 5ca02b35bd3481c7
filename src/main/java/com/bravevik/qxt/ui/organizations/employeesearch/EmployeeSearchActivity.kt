/*
 * Employee search: a UserListActivity on its own layout that runs search against /employees/search
 * when the keywords change.
 */
package com.bravevik.qxt.ui.organizations.employeesearch

import com.bravevik.qxt.R
import com.bravevik.qxt.ui.friends.UserListActivity

class EmployeeSearchActivity : UserListActivity(R.layout.activity_employee_search) {
    fun onKeywordsChanged() = search("/employees/search")
}
