/*
 * onVisit opens FriendSelectActivity for a result, and onActivityResult then posts the chosen
 * users to /employees/add and closes the screen on success.
 */
package com.bravevik.qxt.ui.organizations.employeesadd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.ui.friends.friendselect.FriendSelectActivity
import com.bravevik.qxt.utils.ToastUtils

/** Adds friends picked in FriendSelect to the profession of the extra "profession_id". */
class EmployeesAddActivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employees_add)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val users = data?.getStringArrayListExtra("im_users")
        // A cancelled pick, or a result without "im_users", sends nothing; the request code is not
        // checked.
        if (resultCode != RESULT_OK || users == null) return
        // Users go as one comma-joined string, so ["u1","u2"] becomes "u1,u2"; a missing
        // "profession_id" extra sends 0.
        ApiManager.call({ ApiManager.post("/employees/add", mapOf("professionId" to intent.getIntExtra("profession_id", 0), "imUsers" to users.joinToString(","))) }, {
            ToastUtils.showToast("已添加")
            finish()
        })
    }

    fun onBackClicked() = finish()

    fun onVisit() = startActivityForResult(Intent(this, FriendSelectActivity::class.java), 1)
}
