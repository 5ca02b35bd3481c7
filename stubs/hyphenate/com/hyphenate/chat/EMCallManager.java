// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate.chat;

import android.content.Context;
import android.content.Intent;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.exceptions.EMNoActiveCallException;
import com.hyphenate.exceptions.EMServiceNotReadyException;
import com.superrtc.sdk.VideoView;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {
    private final EMClient client;
    private final EMCallOptions options = new EMCallOptions();
    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private CallState state;
    private String remote, recordDir, recordPeer;
    private boolean video, incoming, voicePaused;
    private int cameraFacing = 1;
    private long recordStart;
    private VideoView localView, remoteView;

    EMCallManager(EMClient client) { this.client = client; }

    public void makeVoiceCall(String to) throws EMServiceNotReadyException { makeCall(to, false); }

    public void makeVideoCall(String to) throws EMServiceNotReadyException { makeCall(to, true); }

    private void makeCall(String to, boolean isVideo) throws EMServiceNotReadyException {
        synchronized (this) {
            String me = client.getCurrentUser();
            if (me == null) throw new EMServiceNotReadyException(201, "not logged in");
            if (state != null) throw new EMServiceNotReadyException(801, "a call is already active");
            if (to == null || to.isEmpty() || to.equals(me)) throw new EMServiceNotReadyException(800, "invalid callee: " + to);
            start(to, isVideo, false, CallState.CONNECTING);
        }
        fire(CallState.CONNECTING, CallError.ERROR_NONE);
        // This stub reaches CONNECTED immediately on the calling thread, before makeCall returns,
        // whereas the SDK must first reach the callee over the network.
        if (setState(CallState.CONNECTING, CallState.CONNECTED)) fire(CallState.CONNECTED, CallError.ERROR_NONE);
    }

    public void answerCall() throws EMNoActiveCallException {
        synchronized (this) {
            if (!incoming || state != CallState.CONNECTED) throw new EMNoActiveCallException(1, "no incoming call to answer");
            state = CallState.ACCEPTED;
        }
        fire(CallState.ACCEPTED, CallError.ERROR_NONE);
    }

    public void rejectCall() throws EMNoActiveCallException {
        synchronized (this) {
            if (!incoming || state != CallState.CONNECTED) throw new EMNoActiveCallException(1, "no incoming call to reject");
        }
        hangUp(CallError.REJECTED);
    }

    public void endCall() { hangUp(CallError.ERROR_NONE); }

    public void pauseVoiceTransfer() { voice(true); }

    public void resumeVoiceTransfer() { voice(false); }

    private void voice(boolean pause) {
        synchronized (this) {
            if (state == null || voicePaused == pause) return;
            voicePaused = pause;
        }
        fire(pause ? CallState.VOICE_PAUSE : CallState.VOICE_RESUME, CallError.ERROR_NONE);
    }

    public synchronized void switchCamera() { cameraFacing = 1 - cameraFacing; }

    public synchronized int getCameraFacing() { return cameraFacing; }

    /**
     * The views are only stored; this stub never draws video into them, unlike the SDK.
     */
    public synchronized void setSurfaceView(VideoView local, VideoView remote) { localView = local; remoteView = remote; }

    public EMCallOptions getCallOptions() { return options; }

    public void addCallStateChangeListener(EMCallStateChangeListener l) { if (!listeners.contains(l)) listeners.add(l); }

    public void removeCallStateChangeListener(EMCallStateChangeListener l) { listeners.remove(l); }

    public synchronized CallState getCallState() { return state; }

    public synchronized String getCurrentCallRemote() { return remote; }

    public synchronized boolean isVideoCall() { return state != null && video; }

    public void simulateIncomingCall(String from, boolean isVideo) {
        synchronized (this) {
            if (client.getCurrentUser() == null) throw new IllegalStateException("not logged in");
            if (state != null) throw new IllegalStateException("busy: a call is already active");
            start(from, isVideo, true, CallState.CONNECTED);
        }
        fire(CallState.CONNECTED, CallError.ERROR_NONE);
        // As the SDK does, the app hears of the call by a broadcast with the caller and the call type.
        Context context = client.getContext();
        if (context != null) context.sendBroadcast(new Intent(getIncomingCallBroadcastAction())
                .setPackage(context.getPackageName()).putExtra("from", from).putExtra("type", isVideo ? "video" : "voice"));
    }

    public String getIncomingCallBroadcastAction() { return client.getContext().getPackageName() + ".action.incomingcall"; }

    /** The far side answers an outgoing call. */
    public void simulateRemoteAnswer() {
        if (!incoming && setState(CallState.CONNECTED, CallState.ACCEPTED)) fire(CallState.ACCEPTED, CallError.ERROR_NONE);
    }

    public void simulateRemoteHangup() { hangUp(CallError.ERROR_NONE); }

    public synchronized void startVideoRecord(String dirPath) {
        if (state == null || dirPath == null) return;
        recordDir = dirPath; recordPeer = remote; recordStart = System.currentTimeMillis();
    }

    public String stopVideoRecord() {
        String dir, peer;
        long start;
        synchronized (this) {
            if (recordDir == null) return null;
            dir = recordDir; peer = recordPeer; start = recordStart; recordDir = null;
        }
        long now = System.currentTimeMillis();
        File d = new File(dir), f = new File(d, "record_" + now + ".mp4");
        d.mkdirs();
        try (FileWriter w = new FileWriter(f)) {
            // The SDK records the call's video; this stub writes only a short text file naming the
            // peer and the duration, despite the .mp4 name.
            w.write("stand-in call recording\npeer=" + peer + "\nduration_ms=" + (now - start) + "\n");
        } catch (IOException e) {
            return null;
        }
        return f.getPath();
    }

    private void start(String peer, boolean isVideo, boolean in, CallState s) {
        remote = peer; video = isVideo; incoming = in; state = s; voicePaused = false;
    }

    private synchronized boolean setState(CallState expected, CallState next) {
        if (state != expected) return false;
        state = next;
        return true;
    }

    private void hangUp(CallError error) {
        synchronized (this) {
            if (state == null) return;
            state = null; remote = null; incoming = false; video = false; voicePaused = false;
        }
        fire(CallState.DISCONNECTED, error);
    }

    private void fire(CallState s, CallError e) { for (EMCallStateChangeListener l : listeners) l.onCallStateChanged(s, e); }
}
