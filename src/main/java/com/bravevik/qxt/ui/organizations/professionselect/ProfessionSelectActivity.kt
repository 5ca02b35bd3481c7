/*
 * Lists the current company's professions for a single choice and returns the chosen id as
 * "profession_id", which OrganizationActivity reads in onActivityResult.
 */
package com.bravevik.qxt.ui.organizations.professionselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.ui.friends.PickAdapter
import com.bravevik.qxt.ui.organizations.Profession
import com.bravevik.qxt.utils.ToastUtils

/** Picks one profession of my current company; returns "profession_id". */
class ProfessionSelectActivity : Activity() {
    private var unbinder: Unbinder? = null
    /**
     * The click lambda refers to adapter itself, which Kotlin allows only because the type is
     * written out. The lambda runs after construction, and retainAll cuts picked down to at most
     * the clicked profession.
     */
    val adapter: PickAdapter<Profession> = PickAdapter(true, { it.name }, null) { p -> adapter.picked.retainAll(setOf(p)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profession_select)
        unbinder = ButterKnife.bind(this)
        findViewById<RecyclerView>(R.id.rvList)!!.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        ApiManager.call({ ApiManager.parseList(ApiManager.get("/professions"), Profession::class.java) }, { adapter.items = it })
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun onBack() = finish()

    fun onFinishClicked() {
        // With nothing picked, a toast is shown and no result is set.
        val p = adapter.picked.firstOrNull() ?: return ToastUtils.showToast("请选择部门")
        setResult(RESULT_OK, Intent().putExtra("profession_id", p.id))
        finish()
    }
}
