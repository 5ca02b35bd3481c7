/*
 * Shows the user's identity-check state and opens the ID-card upload screen.
 */
package com.bravevik.qxt.ui.mine.certification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.apis.MineApi
import com.bravevik.qxt.ui.mine.certification.idcard.IDCardCertificationActiivity

class MineCertificationActiivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_certification)
        unbinder = ButterKnife.bind(this)
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so a submission made in the ID-card screen shows on return.
        // Without a token the label keeps its layout text.
        if (ApiManager.token == null) return
        // Only the state "submitted" reads as under review; any other value, null included, shows
        // as not certified.
        ApiManager.call({ MineApi.certification() }, { c ->
            if (!isDestroyed) findViewById<TextView>(R.id.tvCertificationState).text = if (c.state == "submitted") "已提交，审核中" else "未认证"
        })
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun jumpIdCard() {
        startActivity(Intent(this, IDCardCertificationActiivity::class.java))
    }

    fun onBack() {
        finish()
    }
}
