// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) { this.client = client; }

    public synchronized EMConversation getConversation(String id) { return conversations.get(id); }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation c = conversations.get(id);
        if (c == null && createIfNotExists && id != null) conversations.put(id, c = new EMConversation(id));
        return c;
    }

    public synchronized Map<String, EMConversation> getAllConversations() { return new LinkedHashMap<>(conversations); }

    public void sendMessage(EMMessage message) {
        if (message.getTo() == null) throw new IllegalArgumentException("message has no recipient");
        message.setFrom(client.getCurrentUser());
        message.direct = EMMessage.Direct.SEND;
        // This stub only appends the message to the local conversation: nothing is delivered and
        // no status callback runs, whereas the SDK sends it through its server.
        getConversation(message.getTo(), null, true).appendMessage(message);
    }

    public void receiveMessage(EMMessage message) {
        message.direct = EMMessage.Direct.RECEIVE;
        if (message.getTo() == null && message.getChatType() == EMMessage.ChatType.Chat) message.setTo(client.getCurrentUser());
        getConversation(message.conversationId(), null, true).appendMessage(message);
        List<EMMessage> batch = Collections.singletonList(message);
        for (EMMessageListener l : listeners) l.onMessageReceived(batch);
    }

    public void addMessageListener(EMMessageListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }

    public void removeMessageListener(EMMessageListener listener) { listeners.remove(listener); }
}
