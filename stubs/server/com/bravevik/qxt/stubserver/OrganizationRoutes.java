// Part of the backend stand-in (stubs/server): the routes for companies, professions, employees.
package com.bravevik.qxt.stubserver;

class OrganizationRoutes {
    OrganizationRoutes(StubServer server) {
    }
}
