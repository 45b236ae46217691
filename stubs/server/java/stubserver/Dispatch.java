// Stand-in backend area: supervision dispatch orders of the user's merchant, and its staff.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class Dispatch {
    static final String D = "ldw-transport-mer/v1/app/supervisionDispatch/";
    static final Map<String, String> STATUS = Map.of("2", "待派遣", "3", "待监装", "4", "监装中", "5", "已完成", "6", "已关闭");

    static void register(StubServer s) {
        s.on(D + "list", r -> {
            if (!s.can(r.user, "mer:dispatch:view")) return fail("无监装派遣权限");
            String st = r.s("status"), kw = r.s("keyWord");
            return ok(page(s.where("entrustments", e -> own(s, r, e) && (st.isEmpty() || st.equals(str(e, "status"))) && match(e, kw))
                    .stream().map(e -> view(s, e)).collect(Collectors.toList()), r));
        });
        s.on(D + "getDispatchInfoById", r -> {
            JsonObject e = byId(s, r);
            return e == null ? fail("委托单不存在") : ok(view(s, e));
        });
        s.on(D + "checkEntrustmentInfo", r -> {
            JsonObject e = byId(s, r);
            if (e == null) return fail("委托单不存在");
            return "2".equals(str(e, "status")) ? ok("校验通过", null) : fail("该委托单已派遣或已关闭，请刷新后重试");
        });
        s.on(D + "save", r -> assign(s, r, "mer:dispatch:save", "派遣成功", "2"));
        s.on(D + "update", r -> assign(s, r, "mer:dispatch:update", "更改成功", "3", "4"));
        s.on(D + "checkUser", r -> {
            JsonObject e = byId(s, r);
            if (e == null) return fail("委托单不存在");
            List<String> ids = ids(r.s("supervisionUserId"));
            boolean worked = users(e).stream().filter(u -> !ids.contains(u))
                    .anyMatch(u -> !s.where("jobs", j -> str(j, "entrustmentNo").equals(str(e, "entrustmentNo")) && str(j, "supervisionUserId").equals(u)).isEmpty());
            return worked ? err("E05201002", "被更换的监装人员已有作业数据，确定更改派遣吗？") : ok("校验通过", null);
        });
        s.on(D + "close", r -> {
            JsonObject e = byId(s, r);
            if (!s.can(r.user, "mer:dispatch:close")) return fail("无关闭权限");
            if (e == null || !in(str(e, "status"), "2", "3")) return fail("当前状态不可关闭");
            e.addProperty("status", "6");
            e.addProperty("closeReason", r.s("closeReason"));
            e.addProperty("closeReasonCn", s.dict("sup_close_reason").getOrDefault(r.s("closeReason"), ""));
            e.addProperty("closeType", r.s("type"));
            return ok("关闭成功", null);
        });
        s.on(D + "endSupervision", r -> {
            JsonObject e = byId(s, r);
            if (!s.can(r.user, "mer:dispatch:endSupervision")) return fail("无结束监装权限");
            if (e == null || !"4".equals(str(e, "status"))) return fail("当前状态不可结束监装");
            e.addProperty("status", "5");
            e.addProperty("finishTime", now());
            return ok("监装已结束", null);
        });
        s.on("ldw-transport-mer/v1/supervisionDispatch/getUserList", r -> {
            JsonObject e = byId(s, r);
            JsonArray a = new JsonArray();
            if (e != null) users(e).forEach(id -> a.add(o("supervisionUserId", id, "supervisionUserName", str(staff(s, id, str(e, "merchantId")), "realName"))));
            return ok(a);
        });
        s.on("ldw-transport-mer/v1/app/staff/queryStaffList", r -> {
            JsonObject m = s.mainMerchant(r.user);
            List<String> st = new ArrayList<>();
            if (r.p.get("userStatusList") instanceof JsonArray a) a.forEach(x -> st.add(new BigDecimal(x.getAsString()).toPlainString()));
            String kw = r.s("condition");
            List<JsonObject> l = m == null ? List.of() : s.where("staff", x -> str(x, "merchantId").equals(str(m, "merchantId"))).stream()
                    .map(x -> staff(s, str(x, "userId"), str(m, "merchantId")))
                    .filter(x -> (st.isEmpty() || st.contains(str(x, "userStatus"))) && (has(str(x, "realName"), kw) || has(str(x, "phone"), kw)))
                    .collect(Collectors.toList());
            return ok(page(l, r));
        });
    }

    static Object assign(StubServer s, Req r, String perm, String msg, String... from) {
        JsonObject e = byId(s, r);
        if (!s.can(r.user, perm)) return fail("无派遣权限");
        if (e == null) return fail("委托单不存在");
        if (!in(str(e, "status"), from)) return fail("该委托单当前状态不可派遣");
        List<String> ids = ids(r.s("supervisionUserId")), old = users(e);
        if (ids.isEmpty()) return fail("请选择员工");
        for (String id : ids)
            if (!"1".equals(str(staff(s, id, str(e, "merchantId")), "userStatus"))) return fail("员工不存在或已离职");
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        e.add("users", a);
        if ("2".equals(str(e, "status"))) e.addProperty("status", "3");
        e.addProperty("dispatcherTime", now());
        e.addProperty("dispatcherBy", str(r.user, "realName"));
        for (String id : ids)
            if (!old.contains(id)) s.add("messages", o("id", s.nextId(), "userId", id, "title", "监装派遣通知", "content", "您有新的监装任务，委托单号："
                    + str(e, "entrustmentNo"), "noticeType", "1", "noticeTypeCn", "派遣通知", "hasRead", "1", "supervisionEntrustmentId", str(e, "id"), "createTime", now()));
        return ok(msg, null);
    }

    static boolean own(StubServer s, Req r, JsonObject e) {
        JsonObject m = s.mainMerchant(r.user);
        return m != null && str(m, "merchantId").equals(str(e, "merchantId"));
    }

    static JsonObject byId(StubServer s, Req r) {
        JsonObject e = s.find("entrustments", "id", r.s("id"));
        return e != null && own(s, r, e) ? e : null;
    }

    static boolean match(JsonObject e, String kw) {
        return kw.isEmpty() || Arrays.stream(new String[]{"entrustmentNo", "entrustmentMerchantName", "freightProductName", "loadingContact", "addressDetail"})
                .anyMatch(k -> has(str(e, k), kw));
    }

    static List<String> ids(String csv) {
        return Arrays.stream(csv.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    static List<String> users(JsonObject e) {
        List<String> l = new ArrayList<>();
        if (e.has("users")) e.getAsJsonArray("users").forEach(x -> l.add(x.getAsString()));
        return l;
    }

    static JsonObject staff(StubServer s, String userId, String merchantId) {
        JsonObject x = s.where("staff", t -> str(t, "userId").equals(userId) && str(t, "merchantId").equals(merchantId)).stream().findFirst().orElse(null);
        if (x == null) return null;
        JsonObject c = x.deepCopy(), u = s.userById(userId);
        if (u != null) for (String k : new String[]{"realName", "phone", "hasPersonalRealNamed", "licenseId"}) c.addProperty(k, str(u, k));
        String id = str(c, "licenseId");
        c.addProperty("licenseIdSensitive", id.length() > 8 ? id.substring(0, 4) + "*".repeat(id.length() - 8) + id.substring(id.length() - 4) : id);
        c.addProperty("userStatusCn", "1".equals(str(c, "userStatus")) ? "在职" : "离职");
        c.addProperty("check", false);
        c.remove("licenseId");
        return c;
    }

    static JsonObject view(StubServer s, JsonObject e) {
        JsonObject c = e.deepCopy();
        BigDecimal w = BigDecimal.ZERO;
        for (JsonObject j : s.where("jobs", j -> str(j, "entrustmentNo").equals(str(e, "entrustmentNo")) && in(str(j, "status"), "2", "3"))) {
            try {
                w = w.add(new BigDecimal(str(j, "weight")));
            } catch (NumberFormatException ignored) {
            }
        }
        c.addProperty("actualWeight", w.signum() == 0 ? "0" : w.stripTrailingZeros().toPlainString());
        c.addProperty("statusCn", STATUS.getOrDefault(str(e, "status"), ""));
        JsonArray list = new JsonArray();
        List<String> names = new ArrayList<>();
        for (String id : users(e)) {
            JsonObject st = staff(s, id, str(e, "merchantId"));
            names.add(str(st, "realName"));
            list.add(o("userId", id, "userName", str(st, "realName"), "userPhone", str(st, "phone")));
        }
        c.addProperty("supervisionUserName", String.join("、", names));
        c.addProperty("dispatcherUserName", str(e, "dispatcherBy"));
        c.add("dispatchList", list.isEmpty() ? null : o("dispatcherTime", str(e, "dispatcherTime"), "dispatcherBy", str(e, "dispatcherBy"), "userList", list));
        c.remove("users");
        return c;
    }
}
