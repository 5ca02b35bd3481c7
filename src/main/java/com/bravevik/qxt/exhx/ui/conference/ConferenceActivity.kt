package com.bravevik.qxt.exhx.ui.conference

import android.app.Activity
import android.os.Bundle
import com.bravevik.qxt.R

class ConferenceActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conference)
    }
}
