/*
 * Keeps process-wide state for a camera service in another package. bind connects only when the
 * service resolves. On connection the manager asks whether the service is ready and reads the URL
 * list, and a disconnect or unbind resets all of it. A scan hands the service a local Binder that
 * is called once the scan is finished, and the list is then read again on the main thread. Every
 * change reaches the one listener through changed.
 */
package com.bravevik.qxt.live555

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException

/** Client of the live555 IP-camera service, which another app hosts; it talks by Binder transact codes. */
object RemoteIpcManager {
    const val ACTION = "com.bravevik.qxt.live555.IPC_SERVICE"
    const val SERVICE_PACKAGE = "com.bravevik.live555"
    const val CODE_READY = IBinder.FIRST_CALL_TRANSACTION // reply: int, 1 when ready
    const val CODE_SCAN = IBinder.FIRST_CALL_TRANSACTION + 1 // data: callback binder; reply: int, 1 when started
    const val CODE_LIST = IBinder.FIRST_CALL_TRANSACTION + 2 // reply: the camera URLs of the last scan
    const val CODE_SCAN_FINISHED = IBinder.FIRST_CALL_TRANSACTION + 3 // service -> callback, one way

    interface IpcListener {
        fun onIpcStateChanged()
    }

    /**
     * Holds at most one listener: setting a new one replaces the old, and null stops updates.
     */
    private var listener: IpcListener? = null
    private var bound = false
    private var service: IBinder? = null
    private var ready = false
    private var scanning = false
    private var urls: List<String> = emptyList()
    private val main = Handler(Looper.getMainLooper())

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = binder
            // A failed or refused transaction counts as not ready, and list then returns an empty
            // list because it checks ready.
            ready = call(CODE_READY) { it.readInt() == 1 } ?: false
            urls = list()
            changed()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            reset()
            changed()
        }
    }

    private val scanCallback = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Other codes go to Binder's default handling.
            if (code != CODE_SCAN_FINISHED) return super.onTransact(code, data, reply, flags)
            // Incoming transactions run on a Binder thread, so the state change is posted to the
            // main looper. A finish that arrives after reset, or a second finish, finds scanning
            // false and is dropped.
            main.post {
                if (scanning) {
                    scanning = false
                    urls = list()
                    changed()
                }
            }
            return true
        }
    }

    fun setListener(listener: IpcListener?) {
        this.listener = listener
    }

    fun bind(context: Context) {
        val intent = Intent(ACTION).setPackage(SERVICE_PACKAGE)
        // Also does nothing when no installed package provides the service, which leaves bound
        // false.
        if (bound || context.packageManager.resolveService(intent, 0) == null) return
        // Binding through the application context ties the connection to the process rather than
        // to the caller's lifetime.
        bound = context.applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    fun unbind(context: Context) {
        if (bound) context.applicationContext.unbindService(connection)
        bound = false
        // reset runs here without changed, so the listener is not told about an unbind.
        reset()
    }

    fun isReady(): Boolean = service != null && ready

    fun isScanning(): Boolean = scanning

    fun getIpCameraUrlList(): List<String> = urls

    /** Asks the service to scan; it calls scanCallback back when done. */
    fun startScan(context: Context) {
        // Starting needs a connected service that replies 1. A second start while scanning, a
        // missing service or any other reply leaves scanning unchanged.
        if (scanning || call(CODE_SCAN, { it.writeStrongBinder(scanCallback) }) { it.readInt() == 1 } != true) return
        scanning = true
        changed()
    }

    private fun list(): List<String> = if (ready) call(CODE_LIST) { it.createStringArrayList() } ?: emptyList() else emptyList()

    private fun reset() {
        service = null
        ready = false
        scanning = false
        urls = emptyList()
    }

    private fun changed() {
        listener?.onIpcStateChanged()
    }

    /**
     * Returns null when there is no service, when transact returns false or when a RemoteException
     * is thrown. Both parcels are recycled in every case.
     */
    private fun <T> call(code: Int, write: (Parcel) -> Unit = {}, read: (Parcel) -> T): T? {
        val binder = service ?: return null
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        return try {
            write(data)
            if (binder.transact(code, data, reply, 0)) read(reply) else null
        } catch (e: RemoteException) {
            null
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
