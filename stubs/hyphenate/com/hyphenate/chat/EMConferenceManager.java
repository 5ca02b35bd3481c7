// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate.chat;

import com.hyphenate.EMConferenceListener;
import com.hyphenate.EMValueCallBack;
import com.superrtc.sdk.VideoView;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMConferenceManager {
    public enum EMConferenceType { SmallCommunication, LargeCommunication, LiveStream }

    private final EMClient client;
    private final Map<String, EMConference> conferences = new LinkedHashMap<>();
    private final Map<String, EMConferenceStream> available = new LinkedHashMap<>(), subscribed = new LinkedHashMap<>();
    private final Map<String, VideoView> views = new LinkedHashMap<>();
    private final List<EMConferenceListener> listeners = new CopyOnWriteArrayList<>();
    private EMConference current;
    private VideoView localView;
    private boolean voiceOpen = true;
    private long seq = 1000;

    EMConferenceManager(EMClient client) { this.client = client; }

    public void createAndJoinConference(EMConferenceType type, String password, EMValueCallBack<? super EMConference> cb) {
        EMConference c;
        synchronized (this) {
            String err = canJoin();
            if (err != null) { fail(cb, err); return; }
            // This stub takes the id from a local counter and runs the callback synchronously,
            // whereas the SDK gets the conference from its server.
            c = new EMConference(String.valueOf(++seq), password == null ? "" : password, type);
            conferences.put(c.getConferenceId(), c);
            enter(c);
        }
        if (cb != null) cb.onSuccess(c);
    }

    public void joinConference(String confId, String password, EMValueCallBack<? super EMConference> cb) {
        EMConference c;
        synchronized (this) {
            String err = canJoin();
            c = conferences.get(confId);
            if (err == null && c == null) err = "conference not found: " + confId;
            // Joining finds only conferences that this same in-process manager created, and checks
            // the password stored with them, unlike the SDK, which asks its server.
            if (err == null && !c.getPassword().equals(password == null ? "" : password)) err = "wrong conference password";
            if (err != null) { fail(cb, err); return; }
            enter(c);
            for (EMConferenceStream s : c.streams.values())
                if (!Objects.equals(s.getUsername(), client.getCurrentUser())) available.put(s.getStreamId(), s);
        }
        if (cb != null) cb.onSuccess(c);
    }

    public void exitConference(EMValueCallBack<? super String> cb) {
        String id;
        synchronized (this) {
            if (current == null) { fail(cb, "not in a conference"); return; }
            id = current.getConferenceId();
            leave();
        }
        if (cb != null) cb.onSuccess(id);
    }

    public synchronized EMConference getCurrentConference() { return current; }

    public void publish(EMStreamParam param, EMValueCallBack<? super String> cb) {
        EMConferenceStream s;
        synchronized (this) {
            if (current == null) { fail(cb, "not in a conference"); return; }
            String me = client.getCurrentUser();
            // Publishing only records the stream in this stub; no audio or video is captured or
            // sent.
            s = new EMConferenceStream("stream" + (++seq), me, me, param.audioOff || !voiceOpen, param.videoOff);
            current.streams.put(s.getStreamId(), s);
        }
        if (cb != null) cb.onSuccess(s.getStreamId());
    }

    public void subscribe(EMConferenceStream stream, VideoView view, EMValueCallBack<? super String> cb) {
        synchronized (this) {
            String id = stream == null ? null : stream.getStreamId();
            EMConferenceStream s = available.remove(id);
            if (s == null) s = subscribed.get(id);
            if (s == null) { fail(cb, "stream not available: " + id); return; }
            subscribed.put(id, s);
            // The view is only stored; this stub renders nothing into it.
            views.put(id, view);
        }
        if (cb != null) cb.onSuccess(stream.getStreamId());
    }

    public synchronized Map<String, EMConferenceStream> getAvailableStreamMap() { return new LinkedHashMap<>(available); }

    public synchronized Map<String, EMConferenceStream> getSubscribedStreamMap() { return new LinkedHashMap<>(subscribed); }

    public synchronized void setLocalSurfaceView(VideoView view) { localView = view; }

    public void openVoiceTransfer() { voice(true); }

    public void closeVoiceTransfer() { voice(false); }

    private synchronized void voice(boolean open) {
        voiceOpen = open;
        if (current == null) return;
        for (EMConferenceStream s : current.streams.values())
            if (Objects.equals(s.getUsername(), client.getCurrentUser())) s.setAudioOff(!open);
    }

    public void addConferenceListener(EMConferenceListener l) { if (!listeners.contains(l)) listeners.add(l); }

    public void removeConferenceListener(EMConferenceListener l) { listeners.remove(l); }

    public void simulateMemberJoined(String username) {
        EMConferenceStream s;
        synchronized (this) {
            if (current == null) throw new IllegalStateException("not in a conference");
            synchronized (current.members) { if (!current.members.add(username)) throw new IllegalStateException(username + " is already a member"); }
            s = new EMConferenceStream("stream" + (++seq), username, username, false, false);
            current.streams.put(s.getStreamId(), s);
            available.put(s.getStreamId(), s);
        }
        for (EMConferenceListener l : listeners) l.onMemberJoined(username);
        for (EMConferenceListener l : listeners) l.onStreamAdded(s);
    }

    synchronized void leave() {
        if (current == null) return;
        String me = client.getCurrentUser();
        synchronized (current.members) { current.members.remove(me); }
        removeStreamsOf(me);
        if (current.getMemberNum() == 0) conferences.remove(current.getConferenceId());
        current = null;
        available.clear(); subscribed.clear(); views.clear();
        voiceOpen = true;
    }

    private String canJoin() {
        if (client.getCurrentUser() == null) return "not logged in";
        return current != null ? "already in conference " + current.getConferenceId() : null;
    }

    private void enter(EMConference c) {
        synchronized (c.members) { c.members.add(client.getCurrentUser()); }
        current = c;
    }

    private List<EMConferenceStream> removeStreamsOf(String user) {
        List<EMConferenceStream> gone = new ArrayList<>();
        current.streams.values().removeIf(s -> Objects.equals(s.getUsername(), user) && gone.add(s));
        for (EMConferenceStream s : gone) { available.remove(s.getStreamId()); subscribed.remove(s.getStreamId()); views.remove(s.getStreamId()); }
        return gone;
    }

    private static void fail(EMValueCallBack<?> cb, String msg) { if (cb != null) cb.onError(msg.startsWith("not logged") ? 201 : 1, msg); }
}
