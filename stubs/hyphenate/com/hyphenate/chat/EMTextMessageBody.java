// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) { this.message = message; }

    public String getMessage() { return message; }
}
