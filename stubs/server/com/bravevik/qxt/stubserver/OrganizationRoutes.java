// Part of the backend stand-in (stubs/server): the routes for companies, professions, employees.
package com.bravevik.qxt.stubserver;

import com.google.gson.JsonObject;
import java.util.*;

class OrganizationRoutes {
    record Company(int id, String name, int owner) {}

    static class Profession {
        int id, companyId;
        String name, introduction;
        boolean hidden;
        final List<Integer> employees = new ArrayList<>();
    }

    private final List<Company> companies = new ArrayList<>();
    private final List<Profession> professions = new ArrayList<>();
    private final Map<Integer, Integer> current = new HashMap<>(); // account id -> company id
    private final StubServer s;
    private int nextId;

    OrganizationRoutes(StubServer s) {
        this.s = s;
        s.route("GET /companies/mine", r -> Map.of("current", current(r.me()), "companies", mine(r.me())));
        s.route("POST /companies/switch", r -> {
            int id = Integer.parseInt(r.required("companyId"));
            Company c = mine(r.me()).stream().filter(x -> x.id() == id).findFirst().orElseThrow(() -> new StubServer.ApiError(404, "企业不存在"));
            current.put(r.me().id, id);
            return c;
        });
        s.route("GET /professions", r -> {
            int company = current(r.me()).id();
            return professions.stream().filter(p -> p.companyId == company).toList();
        });
        s.route("POST /professions/save", r -> {
            String id = r.param("id");
            Profession p = id == null ? new Profession() : profession(r, id);
            p.name = r.required("name");
            p.introduction = r.param("introduction");
            p.hidden = Boolean.parseBoolean(r.param("hidden"));
            if (id == null) {
                p.id = ++nextId;
                p.companyId = current(r.me()).id();
                professions.add(p);
            }
            return p;
        });
        s.route("POST /professions/delete", r -> professions.remove(profession(r, r.required("id"))));
        s.route("GET /employees", r -> profession(r, r.required("professionId")).employees.stream().map(i -> s.profile(s.account(i))).toList());
        s.route("POST /employees/add", r -> {
            Profession p = profession(r, r.required("professionId"));
            for (String im : r.required("imUsers").split(",")) {
                StubServer.Account a = s.accounts.stream().filter(x -> im.equals(x.imUser)).findFirst().orElseThrow(() -> new StubServer.ApiError(404, "用户不存在"));
                if (!p.employees.contains(a.id)) p.employees.add(a.id);
            }
            return p.employees.size();
        });
        s.route("GET /employees/search", r -> {
            int company = current(r.me()).id();
            String k = Objects.toString(r.param("keywords"), "");
            Set<Integer> ids = new LinkedHashSet<>();
            professions.stream().filter(p -> p.companyId == company).forEach(p -> ids.addAll(p.employees));
            ids.remove(r.me().id);
            List<JsonObject> found = new ArrayList<>();
            for (int i : ids) if (s.account(i).nickName.contains(k)) found.add(s.profile(s.account(i)));
            return found;
        });
    }

    // Each account owns a default company (with one profession holding it) from its first use.
    private Company current(StubServer.Account a) {
        if (companies.stream().noneMatch(c -> c.owner() == a.id)) {
            Company c = new Company(companies.size() + 1, a.nickName + "的企业", a.id);
            companies.add(c);
            Profession p = new Profession();
            p.id = ++nextId;
            p.companyId = c.id();
            p.name = "全体成员";
            p.employees.add(a.id);
            professions.add(p);
            current.putIfAbsent(a.id, c.id());
        }
        return companies.get(current.get(a.id) - 1);
    }

    private List<Company> mine(StubServer.Account a) {
        current(a);
        return companies.stream().filter(c -> c.owner() == a.id || professions.stream().anyMatch(p -> p.companyId == c.id() && p.employees.contains(a.id))).toList();
    }

    private Profession profession(StubServer.Request r, String id) {
        int company = current(r.me()).id(), pid = Integer.parseInt(id);
        return professions.stream().filter(p -> p.id == pid && p.companyId == company).findFirst().orElseThrow(() -> new StubServer.ApiError(404, "部门不存在"));
    }
}
