package com.bravevik.qxt.live555

import android.content.Context

object RemoteIpcManager {
    interface IpcListener {
        fun onIpcStateChanged()
    }

    private var listener: IpcListener? = null

    fun setListener(listener: IpcListener?) {
        this.listener = listener
    }

    fun bind(context: Context) {
    }

    fun unbind(context: Context) {
    }

    fun isReady(): Boolean = false

    fun isScanning(): Boolean = false

    fun getIpCameraUrlList(): List<String> = emptyList()

    fun startScan(context: Context) {
    }
}
