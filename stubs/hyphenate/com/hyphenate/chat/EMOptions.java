// Stand-in for the IM/call SDK (stubs/hyphenate): the options of EMClient.init, none of which it reads.
package com.hyphenate.chat;

public class EMOptions {
}
