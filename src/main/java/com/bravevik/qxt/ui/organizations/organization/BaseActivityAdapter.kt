package com.bravevik.qxt.ui.organizations.organization

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife

class BaseActivityAdapter(root: View) {
    lateinit var tvCompany: TextView
    lateinit var llProfession: LinearLayout
    lateinit var tvProfessionName: TextView
    lateinit var tvAddEmployee: TextView
    lateinit var tvAddProfession: TextView
    lateinit var llEmpty: LinearLayout

    init {
        ButterKnife.bind(this, root)
    }
}
