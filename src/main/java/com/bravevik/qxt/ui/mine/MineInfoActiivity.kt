package com.bravevik.qxt.ui.mine

import android.app.Activity
import android.os.Bundle
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R

class MineInfoActiivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_info)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun back() {
    }

    fun sexClick() {
    }

    fun siginClick() {
    }

    fun updetaNicknameClick() {
    }

    fun uploadImg() {
    }
}
