// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;
import com.hyphenate.exceptions.HyphenateException;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage implements Parcelable {
    public enum Type { TXT, FILE, IMAGE }
    public enum ChatType { Chat, GroupChat }
    public enum Direct { SEND, RECEIVE }

    private static final AtomicLong SEQ = new AtomicLong();

    private String msgId, from, to;
    private long msgTime;
    private Type type;
    private ChatType chatType = ChatType.Chat;
    Direct direct;
    private EMMessageBody body;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
        this.msgId = msgTime + "-" + SEQ.incrementAndGet();
    }

    /**
     * Both send factories leave the sender null until setFrom is called; the SDK fills it in with
     * the signed-in user.
     */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage m = new EMMessage(Type.TXT, Direct.SEND);
        m.to = to;
        m.body = new EMTextMessageBody(content);
        return m;
    }

    public static EMMessage createFileSendMessage(String localPath, String to) {
        EMMessage m = new EMMessage(Type.FILE, Direct.SEND);
        m.to = to;
        m.body = new EMNormalFileMessageBody(new File(localPath));
        return m;
    }

    public static EMMessage createReceiveMessage(Type type) { return new EMMessage(type, Direct.RECEIVE); }

    public String getMsgId() { return msgId; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public long getMsgTime() { return msgTime; }
    public Type getType() { return type; }
    public ChatType getChatType() { return chatType; }
    public void setChatType(ChatType chatType) { this.chatType = chatType; }
    public Direct direct() { return direct; }
    public EMMessageBody getBody() { return body; }
    public void addBody(EMMessageBody body) { this.body = body; }

    public synchronized void setAttribute(String key, String value) { attributes.put(key, value); }

    public synchronized String getStringAttribute(String key) throws HyphenateException {
        String v = attributes.get(key);
        if (v == null) throw new HyphenateException(1, "attribute " + key + " not found");
        return v;
    }

    public synchronized String getStringAttribute(String key, String defaultValue) {
        String v = attributes.get(key);
        return v != null ? v : defaultValue;
    }

    public String conversationId() { return chatType == ChatType.GroupChat || direct == Direct.SEND ? to : from; }

    @Override public int describeContents() { return 0; }

    @Override public synchronized void writeToParcel(Parcel p, int flags) {
        p.writeString(msgId); p.writeString(from); p.writeString(to); p.writeLong(msgTime);
        p.writeString(type.name()); p.writeString(chatType.name()); p.writeString(direct.name());
        p.writeInt(attributes.size());
        for (Map.Entry<String, String> e : attributes.entrySet()) { p.writeString(e.getKey()); p.writeString(e.getValue()); }
        if (body instanceof EMTextMessageBody t) {
            p.writeInt(1); p.writeString(t.getMessage());
        } else if (body instanceof EMNormalFileMessageBody f) {
            p.writeInt(2); p.writeString(f.getFileName()); p.writeLong(f.getFileSize());
            p.writeString(f.getLocalUrl()); p.writeString(f.getRemoteUrl());
        } else {
            p.writeInt(0);
        }
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override public EMMessage createFromParcel(Parcel p) {
            String id = p.readString(), from = p.readString(), to = p.readString();
            long time = p.readLong();
            EMMessage m = new EMMessage(Type.valueOf(p.readString()), null);
            m.msgId = id; m.from = from; m.to = to; m.msgTime = time;
            m.chatType = ChatType.valueOf(p.readString());
            m.direct = Direct.valueOf(p.readString());
            for (int i = p.readInt(); i > 0; i--) m.attributes.put(p.readString(), p.readString());
            int kind = p.readInt();
            if (kind == 1) m.body = new EMTextMessageBody(p.readString());
            else if (kind == 2) m.body = new EMNormalFileMessageBody(p.readString(), p.readLong(), p.readString(), p.readString());
            return m;
        }

        @Override public EMMessage[] newArray(int size) { return new EMMessage[size]; }
    };
}
