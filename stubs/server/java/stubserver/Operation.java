// Stand-in backend area: supervision operation (assigned entrustments, operation jobs, position and face checks).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class Operation {
    static final String O = "ldw-transport-mer/v1/app/supervision/";
    static final Map<String, String> JOB = Map.of("1", "未提交", "2", "待审核", "3", "审核通过", "4", "已驳回");
    static final Map<String, String> TYPE = Map.of("1", "箱区", "2", "司机", "3", "车皮", "4", "散货");
    static final String[] FIELDS = {"operationType", "entrustmentNo", "boxNo", "boxType", "sealNo", "carNumber", "weight", "driverName",
            "driverId", "driverPhone", "wagonNo", "tarpaulinNumber", "supervisionAddressDetail", "hasCheckItems"};

    static void register(StubServer s) {
        s.on(O + "list", r -> {
            String st = r.s("status"), kw = r.s("condition");
            return ok(page(s.where("entrustments", e -> assigned(e, r.user) && in(str(e, "status"), "3", "4", "5", "6")
                    && (st.isEmpty() || st.equals(str(e, "status"))) && Dispatch.match(e, kw)).stream().map(e -> Dispatch.view(s, e)).collect(Collectors.toList()), r));
        });
        s.on("ldw-transport-mer/v1/app/entrustment/list/", r -> {
            JsonObject e = visible(s, r, s.find("entrustments", "id", r.tail));
            return e == null ? fail("委托单不存在") : ok(Dispatch.view(s, e));
        });
        s.on(O + "checkPositioning", r -> {
            JsonObject e = visible(s, r, s.find("entrustments", "entrustmentNo", r.s("entrustmentNo")));
            if (e == null) return fail("委托单不存在");
            double d = distance(Double.parseDouble(r.s("latitude")), Double.parseDouble(r.s("longitude")),
                    Double.parseDouble(str(e, "latitude")), Double.parseDouble(str(e, "longitude")));
            return d <= s.db.get("positionRadius").getAsDouble() ? ok("验证通过", 1)
                    : ok("当前位置距监装地点约" + Math.round(d) + "米，不在监装范围内", 0);
        });
        s.on(O + "entrustmentOperation/", r -> {
            JsonObject e = visible(s, r, s.find("entrustments", "entrustmentNo", r.tail));
            if (e == null) return fail("委托单不存在");
            JsonObject c = Dispatch.view(s, e);
            c.add("operationList", arr(s.where("jobs", j -> str(j, "entrustmentNo").equals(str(e, "entrustmentNo"))
                    && (!"1".equals(str(j, "status")) || mine(j, r.user))).stream().map(j -> view(s, j, e, r.user)).collect(Collectors.toList())));
            return ok(c);
        });
        s.on(O + "getItemsAndImage/", r -> {
            JsonArray items = new JsonArray(), images = new JsonArray();
            JsonObject t = s.db.getAsJsonObject("jobTemplates");
            if (!t.has(r.tail)) return ok(null);
            for (JsonElement x : t.getAsJsonObject(r.tail).getAsJsonArray("checkItems"))
                items.add(o("itemName", x.getAsString(), "value", "1", "valueCn", "是"));
            for (JsonElement x : t.getAsJsonObject(r.tail).getAsJsonArray("images")) {
                JsonArray a = x.getAsJsonArray();
                images.add(o("imageItemName", a.get(0).getAsString(), "limitNumber", a.get(1).getAsString(), "hasRequired", a.get(2).getAsString(), "picPaths", "", "attachIds", ""));
            }
            return ok(o("checkItems", items, "images", images));
        });
        s.on(O + "checkCarNumber", r -> s.where("jobs", j -> str(j, "entrustmentNo").equals(r.s("entrustmentNo")) && !str(j, "id").equals(r.s("id"))
                && str(j, "carNumber").equalsIgnoreCase(r.s("carNumber"))).isEmpty()
                ? ok("校验通过", 0) : ok("车牌号" + r.s("carNumber") + "已存在作业单，是否继续提交？", 1));
        s.on(O + "addOrUpdate", r -> save(s, r));
        s.on(O + "details/", r -> {
            JsonObject j = s.find("jobs", "id", r.tail);
            JsonObject e = j == null ? null : visible(s, r, s.find("entrustments", "entrustmentNo", str(j, "entrustmentNo")));
            return e == null ? fail("作业单不存在或已删除") : ok(view(s, j, e, r.user));
        });
        s.on(O + "delete/", r -> {
            JsonObject j = s.find("jobs", "id", r.tail);
            if (j == null || !mine(j, r.user) || !in(str(j, "status"), "1", "4")) return fail("当前作业单不可删除");
            s.remove("jobs", j);
            return ok("删除成功", null);
        });
        s.on(O + "revoke/", r -> {
            JsonObject j = s.find("jobs", "id", r.tail);
            if (j == null || !mine(j, r.user) || !"2".equals(str(j, "status"))) return fail("当前作业单不可撤回");
            status(j, "1");
            return ok("撤回成功", null);
        });
        s.on("ldw-seal/v1/auth/startFaceVerify", r -> {
            JsonObject f = s.newFlow("", "type", "face", "userId", str(r.user, "userId"), "name", str(r.user, "realName"), "done", false);
            return ok(o("flowId", str(f, "flowId"), "authUrl", r.base + "h5/face?flowId=" + str(f, "flowId")));
        });
    }

    static Object save(StubServer s, Req r) {
        JsonObject e = s.find("entrustments", "entrustmentNo", r.s("entrustmentNo"));
        if (e == null || !assigned(e, r.user)) return fail("委托单不存在");
        if (!in(str(e, "status"), "3", "4")) return fail("当前委托单不在监装中，不可编辑作业单");
        JsonObject j = r.s("id").isEmpty() ? o("id", s.nextId(), "createTime", now()) : s.find("jobs", "id", r.s("id"));
        if (j == null || j.has("status") && (!mine(j, r.user) || !in(str(j, "status"), "1", "4"))) return fail("当前作业单不可编辑");
        boolean submit = "2".equals(r.s("operType"));
        JsonArray images = array(r.s("imagesJson")), items = array(r.s("checkItemsJson"));
        for (JsonElement x : images) {
            JsonObject img = x.getAsJsonObject();
            List<String> urls = new ArrayList<>();
            for (String id : Dispatch.ids(str(img, "attachIds"))) {
                JsonObject a = s.find("attachments", "attachId", id);
                if (a != null) urls.add(str(a, "url"));
            }
            if (submit && "1".equals(str(img, "hasRequired")) && urls.isEmpty()) return fail("请上传" + str(img, "imageItemName"));
            img.addProperty("picPaths", String.join(",", urls));
        }
        items.forEach(x -> x.getAsJsonObject().addProperty("valueCn", "1".equals(str(x.getAsJsonObject(), "value")) ? "是" : "否"));
        for (String k : FIELDS) if (r.p.has(k)) j.addProperty(k, r.s(k));
        j.addProperty("boxTypeCn", s.dict("box_type").getOrDefault(str(j, "boxType"), ""));
        j.addProperty("operationTypeCn", TYPE.getOrDefault(str(j, "operationType"), ""));
        j.addProperty("supervisionUserId", str(r.user, "userId"));
        j.addProperty("supervisionUserName", str(r.user, "realName"));
        j.addProperty("supervisionUserPhone", str(r.user, "phone"));
        j.addProperty("unit", str(e, "unit"));
        j.addProperty("checkItemsJson", items.toString());
        j.addProperty("imagesJson", images.toString());
        j.addProperty("updateTime", now());
        status(j, submit ? "2" : "1");
        if (r.s("id").isEmpty()) s.add("jobs", j);
        if ("3".equals(str(e, "status"))) e.addProperty("status", "4");
        return ok(submit ? "提交成功" : "暂存成功", null);
    }

    static JsonArray array(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (Exception ex) {
            return new JsonArray();
        }
    }

    static void status(JsonObject j, String st) {
        j.addProperty("status", st);
        j.addProperty("statusCn", JOB.get(st));
    }

    static JsonObject view(StubServer s, JsonObject j, JsonObject e, JsonObject u) {
        JsonObject c = j.deepCopy();
        c.addProperty("hasOpetra", mine(j, u) && in(str(e, "status"), "3", "4") ? "1" : "0");
        return c;
    }

    static boolean mine(JsonObject job, JsonObject u) {
        return str(job, "supervisionUserId").equals(str(u, "userId"));
    }

    static boolean assigned(JsonObject e, JsonObject u) {
        return Dispatch.users(e).contains(str(u, "userId"));
    }

    static boolean unfinished(StubServer s, JsonObject u) {
        return !s.where("entrustments", e -> assigned(e, u) && in(str(e, "status"), "3", "4")).isEmpty();
    }

    static JsonObject visible(StubServer s, Req r, JsonObject e) {
        return e != null && (assigned(e, r.user) || Dispatch.own(s, r, e)) ? e : null;
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
