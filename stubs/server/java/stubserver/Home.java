// Stand-in backend area: work bench badges, messages, app version, dictionaries, regions and banks.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import static stubserver.StubServer.*;

class Home {
    static final String MSG = "ldw-transport-mer/v1/app/supervisionMessageNotice/";

    static void register(StubServer s) {
        s.on(MSG + "getWorkbenchesInfo", r -> {
            JsonObject m = s.mainMerchant(r.user);
            long dispatch = m == null ? 0 : s.where("entrustments", e -> str(e, "merchantId").equals(str(m, "merchantId")) && "2".equals(str(e, "status"))).size();
            long work = s.where("entrustments", e -> Operation.assigned(e, r.user) && "3".equals(str(e, "status"))).size();
            boolean unread = !s.where("messages", x -> mine(x, r.user) && "1".equals(str(x, "hasRead"))).isEmpty();
            return ok(o("dispatchCount", String.valueOf(dispatch), "operationCount", String.valueOf(work), "hasRead", unread ? "1" : "2"));
        });
        s.on(MSG + "list", r -> {
            List<JsonObject> l = s.where("messages", x -> mine(x, r.user));
            Collections.reverse(l);
            return ok(page(l, r));
        });
        s.on(MSG + "update", r -> {
            for (JsonObject x : s.where("messages", x -> mine(x, r.user)))
                if ("2".equals(r.s("type")) || str(x, "id").equals(r.s("id"))) x.addProperty("hasRead", "2");
            return ok("操作成功", null);
        });
        s.on(MSG + "checkHasDispatch", r -> {
            JsonObject x = s.find("messages", "id", r.s("id"));
            JsonObject e = x == null ? null : s.find("entrustments", "id", str(x, "supervisionEntrustmentId"));
            if (e == null || !mine(x, r.user)) return fail("消息不存在");
            if (!Operation.assigned(e, r.user) || "6".equals(str(e, "status"))) return fail("该监装委托已取消派遣");
            return ok(null);
        });
        s.pub("ldw-ops/v1/appVersion/getAppNewVersion", r -> {
            JsonObject v = s.db.getAsJsonObject("appVersion");
            return ok(o("version", str(v, "version"), "isForcedUpdate", str(v, "isForcedUpdate"),
                    "appPath", str(v, "apk").isEmpty() ? "" : r.base + "apk/" + str(v, "apk"), "updateContent", str(v, "updateContent")));
        });
        H dict = r -> {
            JsonArray a = new JsonArray();
            s.dict(r.s("code")).forEach((k, v) -> a.add(o("dictValue", k, "dictLabel", v)));
            return ok(a);
        };
        s.pub("ldw-common/v1/dicts/dictValueLabels", dict);
        s.pub("ldw-common/v1/dictBizs/dictBizValueLabels", dict);
        String rg = "ldw-app/v1/regions/";
        s.pub(rg + "provinces", r -> ok(items(s.db.getAsJsonArray("regions"))));
        s.pub(rg + "citys/", r -> ok(items(sub(s.db.getAsJsonArray("regions"), r.tail))));
        s.pub(rg + "areas/", r -> {
            for (JsonElement p : s.db.getAsJsonArray("regions")) {
                JsonArray a = sub(p.getAsJsonArray().get(2).getAsJsonArray(), r.tail);
                if (a.size() > 0) return ok(items(a));
            }
            return ok(new JsonArray());
        });
        s.pub(rg + "banks", r -> ok(items(s.db.getAsJsonArray("banks"))));
        s.pub(rg + "bankProvinces", r -> ok(items(s.db.getAsJsonArray("bankRegions"))));
        s.pub(rg + "bankCitys/", r -> ok(items(sub(s.db.getAsJsonArray("bankRegions"), r.tail))));
        s.pub(rg + "branchs", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("branches")) {
                JsonArray b = e.getAsJsonArray();
                if (b.get(0).getAsString().equals(r.s("categoryNo")) && b.get(1).getAsString().equals(r.s("cityNo")))
                    a.add(o("id", b.get(2).getAsString(), "text", b.get(3).getAsString()));
            }
            return ok(a);
        });
    }

    static boolean mine(JsonObject msg, JsonObject u) {
        return str(msg, "userId").equals(str(u, "userId"));
    }

    static JsonArray items(JsonArray rows) {
        JsonArray a = new JsonArray();
        rows.forEach(e -> a.add(o("id", e.getAsJsonArray().get(0).getAsString(), "text", e.getAsJsonArray().get(1).getAsString())));
        return a;
    }

    static JsonArray sub(JsonArray rows, String id) {
        for (JsonElement e : rows)
            if (e.getAsJsonArray().get(0).getAsString().equals(id)) return e.getAsJsonArray().get(2).getAsJsonArray();
        return new JsonArray();
    }
}
