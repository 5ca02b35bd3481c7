// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EMConference {
    private final String conferenceId, password;
    final EMConferenceManager.EMConferenceType type;
    final Set<String> members = new LinkedHashSet<>();
    final Map<String, EMConferenceStream> streams = new LinkedHashMap<>();

    EMConference(String conferenceId, String password, EMConferenceManager.EMConferenceType type) {
        this.conferenceId = conferenceId; this.password = password; this.type = type;
    }

    public String getConferenceId() { return conferenceId; }

    public String getPassword() { return password; }

    public int getMemberNum() { synchronized (members) { return members.size(); } }
}
