package com.bravevik.qxt

import android.app.Application
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.utils.ToastUtils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ToastUtils.init(this)
        ApiManager.init(this)
    }
}
