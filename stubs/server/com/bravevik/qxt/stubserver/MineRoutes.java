// Part of the backend stand-in (stubs/server): the routes for profile, banners, version, certification.
package com.bravevik.qxt.stubserver;

class MineRoutes {
    MineRoutes(StubServer server) {
    }
}
