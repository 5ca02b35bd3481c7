// Stand-in for the remote IP-camera (live555) service that RemoteIpcManager binds (another app's Binder).
package com.bravevik.qxt.live555;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class IpcCameraService extends Binder {
    public static final long SCAN_MS = 500;

    private final boolean ready;
    private final List<String> cameras;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> found = new ArrayList<>();
    private boolean scanning;

    /** @param cameras the camera URLs that a scan finds */
    public IpcCameraService(boolean ready, List<String> cameras) { this.ready = ready; this.cameras = cameras; }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case RemoteIpcManager.CODE_READY: reply.writeInt(ready ? 1 : 0); return true;
            case RemoteIpcManager.CODE_LIST: reply.writeStringList(found); return true;
            case RemoteIpcManager.CODE_SCAN:
                IBinder callback = data.readStrongBinder();
                boolean start = ready && !scanning && callback != null;
                if (start) { scanning = true; handler.postDelayed(() -> finish(callback), SCAN_MS); }
                reply.writeInt(start ? 1 : 0);
                return true;
            default: return super.onTransact(code, data, reply, flags);
        }
    }

    private void finish(IBinder callback) {
        scanning = false;
        found = new ArrayList<>(cameras);
        Parcel p = Parcel.obtain();
        try { callback.transact(RemoteIpcManager.CODE_SCAN_FINISHED, p, null, FLAG_ONEWAY); } catch (RemoteException ignored) { } finally { p.recycle(); }
    }
}
