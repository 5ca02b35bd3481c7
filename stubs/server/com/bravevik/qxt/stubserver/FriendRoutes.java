// Part of the backend stand-in (stubs/server): the routes for friends, fans, follows, trends.
package com.bravevik.qxt.stubserver;

import com.google.gson.JsonObject;
import java.util.*;
import java.util.function.Predicate;

class FriendRoutes {
    record Trend(int id, String content, String imageUrls, long createTime) {}

    private final Map<Integer, Set<Integer>> follows = new HashMap<>(); // account id -> ids it follows
    private final Map<Integer, List<Trend>> trends = new HashMap<>();
    private final StubServer s;

    FriendRoutes(StubServer s) {
        this.s = s;
        s.route("POST /friends/follow", r -> {
            int id = user(r).id;
            if (id == r.me().id) throw new StubServer.ApiError(400, "不能关注自己");
            Set<Integer> mine = followed(r.me().id);
            if (!mine.remove(id)) mine.add(id);
            return mine.contains(id);
        });
        s.route("GET /friends/follows", r -> users(a -> followed(r.me().id).contains(a.id)));
        s.route("GET /friends/fans", r -> users(a -> followed(a.id).contains(r.me().id)));
        s.route("GET /friends/search", r -> {
            String k = r.required("keywords");
            StubServer.Account me = r.me();
            return users(a -> a != me && a.nickName != null && a.nickName.contains(k));
        });
        s.route("POST /trends/add", r -> {
            String images = r.param("imageUrls");
            if (images == null && r.param("content") == null) throw new StubServer.ApiError(400, "动态不能为空");
            Trend t = new Trend(trends.values().stream().mapToInt(List::size).sum() + 1, r.param("content"), images, System.currentTimeMillis());
            trends.computeIfAbsent(r.me().id, k -> new ArrayList<>()).add(0, t);
            return t;
        });
        s.route("GET /friends/details", r -> {
            StubServer.Account a = user(r);
            JsonObject friend = s.profile(a);
            friend.addProperty("follow", followed(r.me().id).contains(a.id));
            StubServer.Request q = new StubServer.Request();
            q.account = a;
            List<Trend> list = trends.getOrDefault(a.id, List.of());
            Map<String, Object> d = new HashMap<>();
            d.put("friend", friend);
            d.put("companyName", ((OrganizationRoutes.Company) ((Map<?, ?>) s.routes.get("GET /companies/mine").handle(q)).get("current")).name());
            d.put("count", list.size());
            d.put("trends", list);
            return d;
        });
    }

    private StubServer.Account user(StubServer.Request r) {
        return s.account(Integer.parseInt(r.required("userId")));
    }

    private Set<Integer> followed(int id) {
        return follows.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    private List<JsonObject> users(Predicate<StubServer.Account> p) {
        return s.accounts.stream().filter(p).map(s::profile).toList();
    }
}
