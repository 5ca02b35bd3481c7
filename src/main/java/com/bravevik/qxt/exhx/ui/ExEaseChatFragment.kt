package com.bravevik.qxt.exhx.ui

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R

class ExEaseChatFragment : Fragment() {
    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ex_ease_chat, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        super.onDestroyView()
    }

    fun doRepostList() {
    }

    fun hideHint() {
    }

    fun onBackClicked() {
    }

    fun onMenuClicked() {
    }

    fun onScreenShotClicked() {
    }

    fun onShowWhiteBoardClicked() {
    }

    fun onStartPaymentChat() {
    }

    fun openWhiteboard() {
    }
}
