// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;
import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
