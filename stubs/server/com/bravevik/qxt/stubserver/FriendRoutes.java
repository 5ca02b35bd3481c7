// Part of the backend stand-in (stubs/server): the routes for friends, fans, follows, trends.
package com.bravevik.qxt.stubserver;

class FriendRoutes {
    FriendRoutes(StubServer server) {
    }
}
