/*
 * Shows my current company, one of its professions and that profession's employees. professionId
 * is the shared state. onActivityResult sets it from ProfessionSelectActivity, and the add and
 * edit actions pass it on. load() falls back to the first profession when the id matches none and
 * writes the choice back, and switching company resets it to 0. load() runs on every resume, which
 * comes after onActivityResult, so a picked profession shows at once.
 */
package com.bravevik.qxt.ui.organizations.organization

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.beans.Friend
import com.bravevik.qxt.ui.friends.PickAdapter
import com.bravevik.qxt.ui.friends.details.FriendDetailsActivity
import com.bravevik.qxt.ui.organizations.Companies
import com.bravevik.qxt.ui.organizations.Company
import com.bravevik.qxt.ui.organizations.Profession
import com.bravevik.qxt.ui.organizations.employeesadd.EmployeesAddActivity
import com.bravevik.qxt.ui.organizations.employeesearch.EmployeeSearchActivity
import com.bravevik.qxt.ui.organizations.professionselect.ProfessionSelectActivity
import com.bravevik.qxt.ui.organizations.professionsetting.ProfessionSettingActivity

class OrganizationActivity : Activity() {
    private var unbinder: Unbinder? = null
    private lateinit var views: BaseActivityAdapter
    /**
     * Tapping an employee opens their details, with the friend's id passed as "user_id".
     */
    val employees = PickAdapter<Friend>(false, { it.nickName }, { it.headerUrl }) {
        startActivity(Intent(this, FriendDetailsActivity::class.java).putExtra("user_id", it.id))
    }
    /**
     * Filled by load(); until then the company dialog has no items.
     */
    private var companies: List<Company> = emptyList()
    private var professionId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_organization)
        unbinder = ButterKnife.bind(this)
        views = BaseActivityAdapter(window.decorView)
        findViewById<RecyclerView>(R.id.rvList)!!.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = employees
        }
        views.llProfession.setOnClickListener { startActivityForResult(Intent(this, ProfessionSelectActivity::class.java), 1) }
        // professionId is read at tap time, so the add screen gets whichever profession is shown.
        views.tvAddEmployee.setOnClickListener { startActivity(Intent(this, EmployeesAddActivity::class.java).putExtra("profession_id", professionId)) }
        // Without "profession_id" the setting screen opens in create mode.
        views.tvAddProfession.setOnClickListener { startActivity(Intent(this, ProfessionSettingActivity::class.java)) }
        views.tvProfessionName.setOnClickListener { startActivity(Intent(this, ProfessionSettingActivity::class.java).putExtra("profession_id", professionId)) }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && data != null) professionId = data.getIntExtra("profession_id", 0)
    }

    private fun load() = ApiManager.call({
        val c = ApiManager.parse(ApiManager.get("/companies/mine"), Companies::class.java)
        val ps = ApiManager.parseList(ApiManager.get("/professions"), Profession::class.java)
        // With professions 3 and 7, professionId 7 picks 7 and professionId 9 falls back to 3;
        // with no professions, p is null and /employees is not requested.
        val p = ps.firstOrNull { it.id == professionId } ?: ps.firstOrNull()
        Triple(c, p, if (p == null) emptyList() else ApiManager.parseList(ApiManager.get("/employees", mapOf("professionId" to p.id)), Friend::class.java))
    }, { (c, p, list) ->
        companies = c.companies
        // Writing back the chosen id makes the fallback current, so later actions and reloads use
        // the profession on screen.
        professionId = p?.id ?: 0
        views.show(c.current.name, p?.name, list.isEmpty())
        employees.items = list
    })

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun onBackClicked() = finish()

    fun onCompanyClicked() {
        AlertDialog.Builder(this).setItems(companies.map { it.name }.toTypedArray()) { _, i ->
            ApiManager.call({ ApiManager.post("/companies/switch", mapOf("companyId" to companies[i].id)) }, {
                // The old id belongs to the previous company, so 0 lets load() fall back to the
                // new company's first profession.
                professionId = 0
                load()
            })
        }.show()
    }

    fun onSearchBarClicked() = startActivity(Intent(this, EmployeeSearchActivity::class.java))
}
