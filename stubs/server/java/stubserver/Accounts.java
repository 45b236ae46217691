// Stand-in backend area: login, registration, passwords, phone, real name, account closing.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.StubServer.*;

class Accounts {
    static void register(StubServer s) {
        s.pub("ldw-auth/v1/oauth/login", r -> login(s, r));
        s.pub("ldw-auth/v1/oauth/logout", r -> {
            s.tokens.remove(r.token);
            return ok("退出成功", null);
        });
        s.pub("ldw-auth/v1/oauth/verifyCode", r -> {
            if (s.findUser(r.s("phone")) == null) return fail("该手机号未注册");
            s.sendCode(r.s("phone"));
            return ok("验证码已发送", null);
        });
        s.pub("ldw-auth/v1/oauth/regist/verifyCode", r -> {
            if (s.findUser(r.s("phone")) != null) return fail("该手机号已注册，请直接登录");
            s.sendCode(r.s("phone"));
            return ok("验证码已发送", null);
        });
        s.pub("ldw-auth/v1/oauth/regist/checkPhone", r -> {
            if (!s.codeOk(r.s("phone"), r.s("verifyCode"))) return fail("验证码错误");
            s.flows.put("regist:" + r.s("phone"), o("phone", r.s("phone")));
            return ok("校验通过", null);
        });
        s.pub("ldw-auth/v1/oauth/regist", r -> {
            String phone = r.s("phone"), pwd = s.decrypt(r.s("password"));
            if (s.findUser(phone) != null) return fail("该手机号已注册，请直接登录");
            if (s.flows.remove("regist:" + phone) == null) return fail("请先完成手机号验证");
            if (pwd == null) return fail("密码解析失败");
            JsonObject u = o("userId", s.nextId(), "account", phone, "phone", phone, "password", pwd, "realName", r.s("realName"),
                    "licenseId", "", "hasPersonalRealNamed", "0", "sealPassword", "", "referrer", r.s("referrer"), "merchants", new JsonArray());
            s.add("users", u);
            return ok("注册成功", issue(s, r, u));
        });
        s.on("ldw-auth/v1/oauth/sendCodeForCloseAccount", r -> self(r) == null ? fail("账号信息不一致") : sendOwn(s, r));
        s.on("ldw-auth/v1/oauth/checkCodeForCloseAccount", r -> self(r) == null ? fail("账号信息不一致") : checkOwn(s, r));
        s.on("ldj-app/v1/userInfo/merchants/closeVerification", r -> ok(o("outCode", s.memberships(r.user).isEmpty() ? "2" : "1",
                "outOrderCode", Operation.unfinished(s, r.user) ? "1" : "2")));
        s.on("ldw-auth/v1/oauth/closeAccount", r -> {
            JsonObject u = self(r);
            if (u == null) return fail("账号信息不一致");
            if (!s.memberships(u).isEmpty()) return fail("请退出商家后，重新发起注销申请");
            if (Operation.unfinished(s, u)) return fail("存在未完成订单，需要完成订单重新提交");
            u.addProperty("closed", true);
            s.dropTokens(str(u, "userId"));
            return ok("账号注销成功", null);
        });

        s.pub("ldw-app/v1/userModify/sendMessage", r -> {
            if (s.findUser(r.s("phone")) == null) return fail("该手机号未注册");
            s.sendCode(r.s("phone"));
            return ok("验证码已发送", null);
        });
        s.pub("ldw-app/v1/userModify/checkPhoneExist", r -> s.findUser(r.s("phone")) != null && s.codeOk(r.s("phone"), r.s("verifyCode"))
                ? ok(o("exsits", true)) : fail("验证码错误"));
        s.pub("ldw-app/v1/userModify/resetPassword", r -> {
            JsonObject u = s.findUser(r.s("phone"));
            if (u == null || !s.codeOk(r.s("phone"), r.s("verifyCode"))) return fail("验证码错误");
            return endSessions(s, u, setPassword(s, u, "password", r.s("password"), "密码重置成功"));
        });
        s.on("ldw-app/v1/users/userInfo", r -> ok(userInfo(s, r.user)));
        s.on("ldw-app/v1/userInfo/userDetail", r -> ok(detail(r.user)));
        s.on("ldw-app/v1/userModify/sealPhone", r -> ok(o("phone", str(r.user, "phone"))));
        s.on("ldw-app/v1/userModify/sendOldPhoneMessage", r -> sendOwn(s, r));
        s.on("ldw-app/v1/userModify/sendSignMessage", r -> sendOwn(s, r));
        s.on("ldw-app/v1/changePassword/sendSmsCode", r -> sendOwn(s, r));
        s.on("ldw-app/v1/userModify/checkOldPhoneExist", r -> checkOwn(s, r));
        s.on("ldw-app/v1/userModify/checkSignPhoneExist", r -> checkOwn(s, r));
        s.on("ldw-app/v1/changePassword/checkCode", r -> checkOwn(s, r));
        s.on("ldw-app/v1/userModify/sendNewPhoneMessage", r -> {
            JsonObject other = s.findUser(r.s("phone"));
            if (other != null) return fail("该手机号已被其他账号绑定");
            return ok("验证码已发送", o("flowId", str(s.newFlow(r.s("phone"), "type", "phone"), "flowId")));
        });
        s.on("ldw-app/v1/userModify/setPhone", r -> setPhone(s, r, r.s("phone"), "绑定成功"));
        s.on("ldw-app/v1/userModify/resetPhone", r -> {
            if (!r.s("oldPhone").equals(str(r.user, "phone"))) return fail("原手机号不正确");
            return setPhone(s, r, r.s("newPhone"), "更换绑定成功");
        });
        s.on("ldw-app/v1/userModify/resetSignPassword", r -> s.codeOk(str(r.user, "phone"), r.s("verifyCode"))
                ? setPassword(s, r.user, "sealPassword", r.s("password"), "签章密码设置成功") : fail("验证码错误"));
        s.on("ldw-app/v1/changePassword", r -> s.codeOk(str(r.user, "phone"), r.s("verifyCode"))
                ? endSessions(s, r.user, setPassword(s, r.user, "password", r.s("password"), "登录密码修改成功")) : fail("验证码错误"));
        s.on("ldw-mer/v1/users/permissions", r -> {
            JsonObject m = s.mainMerchant(r.user);
            JsonArray a = new JsonArray();
            if (m != null && m.has("permissions")) m.getAsJsonArray("permissions").forEach(e -> a.add(o("authTag", e.getAsString())));
            return ok(a);
        });

        H writeback = r -> ok(o("realName", str(r.user, "realName"), "licenseId", str(r.user, "licenseId"), "phoneNo", str(r.user, "phone")));
        s.on("ldw-mer/v1/material/writeback", writeback);
        s.on("ldw-app/v1/material/writeback", writeback);
        s.on("ldw-mer/v1/material/realNameback", r -> ok(o("realName", str(r.user, "realName"), "licenseId", str(r.user, "licenseId"))));
        s.on("ldw-mer/v1/material/hasPersonalRealNamed", r -> "1".equals(str(r.user, "hasPersonalRealNamed"))
                ? ok("已实名认证", 1) : ok("您还未进行个人实名认证，请先完成实名认证", 0));
        s.on("ldw-mer/v1/material/verificationECode", r -> {
            if (r.s("name").isEmpty() || r.s("licenseId").isEmpty()) return fail("姓名和身份证号码必须填写");
            JsonObject f = s.newFlow(r.s("phoneNo"), "type", "realName", "userId", str(r.user, "userId"), "name", r.s("name"), "licenseId", r.s("licenseId"));
            return ok("验证码已发送", o("flowId", str(f, "flowId")));
        });
        s.on("ldw-mer/v1/material/checkCode", r -> {
            JsonObject f = s.flowOk(r.s("flowId"), r.s("verificationCode"));
            if (f == null || !"realName".equals(str(f, "type"))) return fail("验证码错误");
            r.user.addProperty("realName", str(f, "name"));
            r.user.addProperty("licenseId", str(f, "licenseId"));
            r.user.addProperty("hasPersonalRealNamed", "1");
            s.flows.remove(r.s("flowId"));
            return ok("认证成功", null);
        });
    }

    /** A password that was set ends every login of the account (E00101005). */
    static Object endSessions(StubServer s, JsonObject u, Object out) {
        if ("200".equals(str((JsonObject) out, "code"))) {
            s.revoke(str(u, "userId"), "E00101005", null);
            s.refreshTokens.values().removeIf(str(u, "userId")::equals);
        }
        return out;
    }

    static JsonObject self(Req r) {
        return r.s("account").isEmpty() || r.s("account").equals(str(r.user, "account")) || r.s("account").equals(str(r.user, "phone")) ? r.user : null;
    }

    static Object login(StubServer s, Req r) {
        String grant = r.s("grant_type");
        if ("refresh_token".equals(grant)) {
            String id = s.refreshTokens.remove(r.s("refresh_token"));
            JsonObject u = id == null ? null : s.userById(id);
            return u == null || u.has("closed") ? err("E00101006", "登录已过期，请重新登录") : ok("刷新成功", issue(s, r, u));
        }
        boolean sms = "sms_code".equals(grant);
        JsonObject u = s.findUser(sms ? r.s("phone") : r.s("username"));
        if (u == null) return loginErr("E00201002", sms ? "该手机号未注册" : "账号不存在", 0);
        if (u.has("frozen") && u.get("frozen").getAsBoolean()) return loginErr("E00201005", "账号已被冻结，请联系客服", cnt(u));
        boolean right = sms ? s.codeOk(r.s("phone"), r.s("verifyCode")) : str(u, "password").equals(s.decrypt(r.s("password")));
        if (!right) {
            int n = cnt(u) + 1;
            u.addProperty("errorCnt", n);
            return sms ? loginErr("E00201004", "验证码错误", n) : loginErr("E00201001", "账号或密码错误，已错误" + n + "次", n);
        }
        u.addProperty("errorCnt", 0);
        s.revoke(str(u, "userId"), "E00101004", r.headers.getOrDefault("machinetype", ""));
        return ok("登录成功", issue(s, r, u));
    }

    static JsonObject issue(StubServer s, Req r, JsonObject u) {
        JsonObject t = s.issueTokens(u);
        s.devices.put(str(t, "accessToken"), r.headers.getOrDefault("machinetype", ""));
        return t;
    }

    static int cnt(JsonObject u) {
        return u.has("errorCnt") ? u.get("errorCnt").getAsInt() : 0;
    }

    static JsonObject loginErr(String code, String msg, int n) {
        return ans(code, msg, o("errorCnt", String.valueOf(n)));
    }

    static Object sendOwn(StubServer s, Req r) {
        s.sendCode(str(r.user, "phone"));
        return ok("验证码已发送", null);
    }

    static Object checkOwn(StubServer s, Req r) {
        return s.codeOk(str(r.user, "phone"), r.s("verifyCode")) ? ok("校验通过", null) : fail("验证码错误");
    }

    static Object setPassword(StubServer s, JsonObject u, String field, String rsa, String msg) {
        String pwd = s.decrypt(rsa);
        if (pwd == null) return fail("密码解析失败");
        u.addProperty(field, pwd);
        u.addProperty("errorCnt", 0);
        return ok(msg, null);
    }

    static Object setPhone(StubServer s, Req r, String phone, String msg) {
        JsonObject f = s.flowOk(r.s("flowId"), r.s("verifyCode"));
        if (f == null || !phone.equals(str(f, "phone"))) return fail("验证码错误");
        if (s.findUser(phone) != null) return fail("该手机号已被其他账号绑定");
        r.user.addProperty("phone", phone);
        s.flows.remove(r.s("flowId"));
        return ok(msg, null);
    }

    static JsonObject userInfo(StubServer s, JsonObject u) {
        JsonArray ms = new JsonArray();
        for (JsonObject m : s.approved(u)) {
            JsonObject mer = s.find("merchants", "merchantId", str(m, "merchantId"));
            ms.add(o("merchantId", str(mer, "merchantId"), "merchantName", str(mer, "merchantName"), "merchantType", str(mer, "merchantType")));
        }
        JsonObject main = s.mainMerchant(u);
        return o("userId", str(u, "userId"), "account", str(u, "account"), "phone", str(u, "phone"), "realName", str(u, "realName"),
                "merchantType", str(main, "merchantType"), "merchantName", str(main, "merchantName"), "merchants", ms);
    }

    static JsonObject detail(JsonObject u) {
        boolean lp = !str(u, "password").isEmpty(), sp = !str(u, "sealPassword").isEmpty(), rn = "1".equals(str(u, "hasPersonalRealNamed"));
        return o("account", str(u, "account"), "phone", str(u, "phone"), "authPhone", str(u, "phone").isEmpty() ? "0" : "1",
                "realName", str(u, "realName"), "licenseId", str(u, "licenseId"),
                "setLoginPassword", lp ? "1" : "0", "setLoginPasswordCn", lp ? "已设置" : "未设置",
                "setSealPassword", sp ? "1" : "0", "setSealPasswordCn", sp ? "已设置" : "未设置",
                "hasPersonalRealNamed", rn ? "1" : "0", "hasPersonalRealNamedCn", rn ? "已认证" : "未认证");
    }
}
