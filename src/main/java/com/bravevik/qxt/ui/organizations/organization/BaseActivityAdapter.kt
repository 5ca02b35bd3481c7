/*
 * Groups the organization screen's views and fills them through show(), which sets the company and
 * profession names and shows the empty view only for an empty employee list.
 */
package com.bravevik.qxt.ui.organizations.organization

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife

/** The Organization screen's company and profession rows, its add actions and its empty view. */
class BaseActivityAdapter(root: View) {
    lateinit var tvCompany: TextView
    lateinit var llProfession: LinearLayout
    lateinit var tvProfessionName: TextView
    lateinit var tvAddEmployee: TextView
    lateinit var tvAddProfession: TextView
    lateinit var llEmpty: LinearLayout

    init {
        // Binding runs during construction, with this object as the target and root as the view
        // source.
        ButterKnife.bind(this, root)
    }

    fun show(company: String?, profession: String?, empty: Boolean) {
        tvCompany.text = company
        tvProfessionName.text = profession
        llEmpty.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
