// Part of the backend stand-in (stubs/server): the routes for accounts, SMS codes, sign-in, passwords, phones.
package com.bravevik.qxt.stubserver;

class AuthRoutes {
    AuthRoutes(StubServer server) {
    }
}
