// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat }

    private final String id;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id) { this.id = id; }

    public String conversationId() { return id; }

    public synchronized List<EMMessage> getAllMessages() { return new ArrayList<>(messages); }

    public synchronized EMMessage getLastMessage() { return messages.isEmpty() ? null : messages.get(messages.size() - 1); }

    /**
     * Counts only this in-memory list; the SDK counts the conversation's stored messages, whether
     * loaded or not.
     */
    public synchronized int getAllMsgCount() { return messages.size(); }

    public synchronized void appendMessage(EMMessage message) { messages.add(message); }

    public synchronized void clearAllMessages() { messages.clear(); }
}
