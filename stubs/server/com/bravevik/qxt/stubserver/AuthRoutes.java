// Part of the backend stand-in (stubs/server): the routes for accounts, SMS codes, sign-in, passwords, phones.
package com.bravevik.qxt.stubserver;

import java.util.HashMap;
import java.util.Map;

class AuthRoutes {
    private final Map<String, String> codes = new HashMap<>(); // purpose:phone -> code
    private final Map<String, String> tickets = new HashMap<>(); // ticket -> phone proven by a code
    // "wechat:<code>" or "qq:<openid>" -> account; WeChat's code exchange can't be had, so a code stands for its user.
    private final Map<String, StubServer.Account> identities = new HashMap<>();

    AuthRoutes(StubServer s) {
        s.route("POST /auth/sms", r -> {
            String phone = r.required("phone"), purpose = r.required("purpose");
            if (!phone.matches("\\d{11}")) throw new StubServer.ApiError(400, "手机号格式不正确");
            StubServer.Account a = s.accountByPhone(phone);
            if (purpose.equals("reset") && a == null) throw new StubServer.ApiError(404, "该手机号未注册");
            if (purpose.equals("bind") && r.me() != null && a != null) throw new StubServer.ApiError(409, "该手机号已被使用");
            String code = String.format("%06d", s.random.nextInt(1000000));
            codes.put(purpose + ":" + phone, code);
            System.out.println("SMS to " + phone + ": " + code);
            return null;
        });
        // A known phone signs in; otherwise a ticket that lets SetPasswd/ResetPasswd finish the job.
        s.route("POST /auth/verify", r -> {
            String phone = r.required("phone"), purpose = r.required("purpose");
            check(purpose, phone, r.required("code"));
            StubServer.Account a = s.accountByPhone(phone);
            if (purpose.equals("login") && a != null) return s.issueToken(a);
            String ticket = Long.toHexString(s.random.nextLong());
            tickets.put(ticket, phone);
            return Map.of("ticket", ticket);
        });
        s.route("POST /auth/register", r -> {
            String phone = phone(r.required("ticket"));
            if (s.accountByPhone(phone) != null) throw new StubServer.ApiError(409, "该手机号已注册");
            return s.issueToken(s.createAccount(phone, r.required("password")));
        });
        s.route("POST /auth/reset", r -> {
            StubServer.Account a = s.accountByPhone(phone(r.required("ticket")));
            if (a == null) throw new StubServer.ApiError(404, "该手机号未注册");
            a.password = r.required("password");
            return null;
        });
        s.route("POST /auth/login", r -> {
            StubServer.Account a = s.accountByPhone(r.required("account"));
            if (a == null || !a.password.equals(r.required("password"))) throw new StubServer.ApiError(401, "账号或密码错误");
            return s.issueToken(a);
        });
        s.route("POST /auth/phone", r -> {
            StubServer.Account me = r.me();
            String phone = r.required("phone");
            check("bind", phone, r.required("code"));
            if (s.accountByPhone(phone) != null) throw new StubServer.ApiError(409, "该手机号已被使用");
            me.phone = phone;
            return null;
        });
        s.route("POST /auth/third", r -> {
            StubServer.Account a = identities.get(r.required("type") + ":" + r.required("id"));
            if (a == null) throw new StubServer.ApiError(404, "该账号未绑定，请先用手机号登录，在账号安全中绑定");
            return s.issueToken(a);
        });
        s.route("POST /auth/bind", r -> {
            StubServer.Account me = r.me();
            String key = r.required("type") + ":" + r.required("id");
            if (identities.getOrDefault(key, me) != me) throw new StubServer.ApiError(409, "该账号已绑定其他用户");
            identities.put(key, me);
            return null;
        });
    }

    private void check(String purpose, String phone, String code) {
        if (!code.equals(codes.get(purpose + ":" + phone))) throw new StubServer.ApiError(400, "验证码错误");
        codes.remove(purpose + ":" + phone);
    }

    private String phone(String ticket) {
        String phone = tickets.remove(ticket);
        if (phone == null) throw new StubServer.ApiError(400, "验证已失效，请重新获取验证码");
        return phone;
    }
}
