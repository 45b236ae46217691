// Stand-in backend area: merchant certification (personal, enterprise, legal person, public pay), merchants, seal auth.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class Certification {
    static final String A = "ldw-app/v1/authentication/";
    static final Map<String, String> IDENTIFY = Map.of("0", "未认证", "1", "认证中", "2", "认证成功", "3", "认证失败");

    static void register(StubServer s) {
        s.on(A + "checkPersonalAuthentication", r -> ok(o("hasAuth", s.approved(r.user).stream().anyMatch(m -> "1".equals(str(m, "identity"))
                && "2".equals(str(s.find("merchants", "merchantId", str(m, "merchantId")), "merchantType"))))));
        s.on(A + "checkIDNumber", r -> s.where("merchants", m -> "2".equals(str(m, "merchantType")) && r.s("personId").equals(str(m, "personId"))).isEmpty()
                ? ok("校验通过", null) : fail("该证件号已认证个人商家"));
        s.on(A + "sendPersonalTelecom3FactorsCode", r -> ok("验证码已发送", o("flowId", str(s.newFlow(r.s("mobileNo"), "type", "auth",
                "personId", r.s("personId"), "name", r.s("merchantName")), "flowId"))));
        s.on(A + "enterpriseInterfaceGetCode", r -> ok("验证码已发送", o("flowId", str(s.newFlow(r.s("personPhone"), "type", "auth",
                "personId", r.s("personId"), "name", r.s("personName")), "flowId"))));
        s.on(A + "personalMerchantAuth", r -> {
            if (s.flowOk(r.s("flowId"), r.s("msgCode")) == null) return fail("验证码错误");
            if (!s.where("merchants", m -> "2".equals(str(m, "merchantType")) && r.s("personId").equals(str(m, "personId"))).isEmpty())
                return fail("该证件号已认证个人商家");
            JsonObject m = create(s, r, "2", "2");
            s.join(r.user, m, "管理员", "1");
            s.flows.remove(r.s("flowId"));
            return ok("认证成功", null);
        });
        s.on(A + "checkAuth", r -> {
            JsonObject m = byName(s, r.s("merchantName"));
            String st = str(m, "identifyStatus");
            if (m == null || "3".equals(st)) return ok(o("merchantId", str(m, "merchantId"), "authStatus", "0"));
            if (s.membership(r.user, str(m, "merchantId")) != null) return ok("您已加入或已申请该商家", o("merchantId", str(m, "merchantId"), "authStatus", "3"));
            return ok(o("merchantId", str(m, "merchantId"), "authStatus", st));
        });
        H exists = r -> {
            String name = r.s("merchantName"), cc = r.s("creditCode");
            List<JsonObject> l = s.where("merchants", m -> "1".equals(str(m, "merchantType")) && s.membership(r.user, str(m, "merchantId")) == null
                    && (name.equals(str(m, "merchantName")) || !cc.isEmpty() && cc.equals(str(m, "creditCode"))));
            String st = l.isEmpty() ? "" : str(l.get(0), "identifyStatus");
            return ok(o("isExists", "3".equals(st) ? "1" : "1".equals(st) ? "2" : "0"));
        };
        s.on(A + "checkMerchantName", exists);
        s.on(A + "checkCreditCodeMerchantName", exists);
        s.on(A + "checkCreditCodeMerchant", exists);
        s.on(A + "checkInfo", r -> {
            JsonObject c = s.find("companies", "name", r.s("merchantName"));
            String cc = r.s("creditCode");
            return ok(c != null ? cc.equals(str(c, "creditCode")) ? 1 : 0 : cc.matches("[0-9A-Z]{18}") ? 1 : 0);
        });
        s.on(A + "getMerchantInvoiceInfos", r -> {
            JsonObject c = s.find("companies", "name", r.s("merchantName"));
            return ok(c != null ? c : o("name", r.s("merchantName")));
        });
        s.on(A + "addEnterpriseAuth", r -> {
            if (s.flowOk(r.s("flowId"), r.s("phoneCode")) == null) return fail("验证码错误");
            JsonObject old = byName(s, r.s("merchantName"));
            if (old != null && "2".equals(str(old, "identifyStatus"))) return fail("该企业已认证，请申请加入");
            String st = "0".equals(r.s("hasLegalPersonAdmin")) ? "2" : "1";
            if (old != null && s.membership(r.user, str(old, "merchantId")) != null) {
                r.p.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
                old.addProperty("identifyStatus", st);
            } else s.join(r.user, create(s, r, "1", st), "管理员", "1");
            s.flows.remove(r.s("flowId"));
            return ok("2".equals(st) ? "认证成功" : "提交成功，请继续完成企业认证", null);
        });
        s.on(A + "LegalPersonInfo", r -> {
            JsonObject m = own(s, r, byName(s, r.s("merchantName")));
            if (m == null) return fail("商家不存在");
            return ok(o("legalPerson", str(m, "legalPerson"), "legalPersonIdType", str(m, "legalPersonIdType"), "legalPersonId", str(m, "legalPersonId"),
                    "legalPersonPhone", str(m, "legalPersonPhone"), "merchantId", str(m, "merchantId"), "merchantName", str(m, "merchantName"), "creditCode", str(m, "creditCode")));
        });
        s.on(A + "saveEnterpriseCorporationAuth", r -> {
            JsonObject f = s.flowOk(r.s("flowId"), r.s("code")), m = own(s, r, s.find("merchants", "merchantId", r.s("merchantId")));
            if (f == null || !r.s("legalPersonPhone").equals(str(f, "phone"))) return fail("验证码错误");
            if (m == null) return fail("商家不存在");
            for (String k : new String[]{"legalPerson", "legalPersonId", "legalPersonIdType", "legalPersonPhone"}) m.addProperty(k, r.s(k));
            m.addProperty("identifyStatus", "2");
            s.flows.remove(r.s("flowId"));
            return ok("认证成功", null);
        });
        s.on(A + "getCustCardInitBankCardInfo", r -> {
            JsonObject m = own(s, r, byName(s, r.s("merchantName")));
            if (m == null) return fail("商家不存在");
            return ok(o("bank", str(m, "bankName"), "cnapsCode", str(m, "bankCode"), "bankProvince", str(m, "bankProvince"), "bankProvinceCode", str(m, "bankProvinceCode"),
                    "bankCity", str(m, "bankCity"), "bankCityCode", str(m, "bankCityCode"), "bankBranch", str(m, "bankBranch"), "bankBranchCode", str(m, "bankBranchCode"),
                    "merchantId", str(m, "merchantId"), "bankAcount", str(m, "bankAcount")));
        });
        s.on(A + "transferRandomAmount", r -> {
            JsonObject m = own(s, r, s.find("merchants", "merchantId", r.s("merchantId")));
            if (m == null) return fail("商家不存在");
            String amount = String.format("%d.%02d", 0, 1 + RND.nextInt(99));
            m.add("pay", o("flowId", "P" + s.nextId(), "amount", amount, "times", 3));
            keepCard(s, m, r);
            // The random amount, from 0.01 to 0.99 yuan, is only printed to the server console and
            // is not paid into the given account as the real public-pay step does, so a tester
            // reads it from the log and sends it back to checkRandomAmount, which allows three
            // tries.
            System.out.println("[stub] public pay to " + r.s("cardNo") + " for merchant " + str(m, "merchantId") + ": " + amount + " 元");
            return ok("已向对公账户打款，请查收后回填金额", null);
        });
        s.on(A + "checkPayment/", r -> {
            JsonObject m = own(s, r, s.find("merchants", "merchantId", r.tail));
            String v = m != null && m.has("pay") ? "1" : "0";
            JsonObject res = ok(o("data", v));
            res.add("checkInfo", o("data", v));
            return res;
        });
        s.on(A + "getBankCardInfo/", r -> {
            JsonObject m = own(s, r, s.find("merchants", "merchantId", r.tail));
            if (m == null || !m.has("pay")) return fail("请先申请对公打款");
            JsonObject p = m.getAsJsonObject("pay");
            return ok(o("merchantName", str(m, "merchantName"), "bankBranch", str(m, "bankBranch"), "bankAcount", str(m, "bankAcount"),
                    "flowId", str(p, "flowId"), "times", str(p, "times"), "creditCode", str(m, "creditCode")));
        });
        s.on(A + "checkRandomAmount", r -> {
            JsonObject m = s.list("merchants").stream().filter(x -> x.has("pay") && r.s("flowId").equals(str(x.getAsJsonObject("pay"), "flowId"))).findFirst().orElse(null);
            if (own(s, r, m) == null) return fail("打款记录不存在，请重新申请");
            JsonObject p = m.getAsJsonObject("pay");
            boolean right;
            try {
                right = new BigDecimal(r.s("amount")).compareTo(new BigDecimal(str(p, "amount"))) == 0;
            } catch (NumberFormatException e) {
                right = false;
            }
            if (right) {
                m.remove("pay");
                m.addProperty("identifyStatus", "2");
                return ok("认证成功", null);
            }
            int left = p.get("times").getAsInt() - 1;
            p.addProperty("times", left);
            if (left > 0) return fail("金额错误，还剩" + left + "次机会");
            m.remove("pay");
            m.addProperty("identifyStatus", "3");
            return fail("验证次数已用完，请重新申请打款");
        });
        s.on(A + "addUserApply", r -> {
            JsonObject m = s.find("merchants", "merchantId", r.s("merchantId"));
            if (m == null || !"2".equals(str(m, "identifyStatus"))) return fail("商家不存在或未认证");
            if (s.membership(r.user, str(m, "merchantId")) != null) return fail("您已申请或已加入该商家");
            s.join(r.user, m, "员工", "0");
            JsonObject mem = s.membership(r.user, str(m, "merchantId"));
            mem.addProperty("applyName", r.s("userName"));
            mem.addProperty("remark", r.s("remark"));
            return ok("提交成功", null);
        });

        String um = "ldw-app/v1/userInfo/merchants";
        s.on(um, r -> {
            List<JsonObject> l = s.memberships(r.user).asList().stream().map(JsonElement::getAsJsonObject)
                    .map(mem -> view(s, mem)).collect(Collectors.toList());
            return ok(page(l, r));
        });
        s.on(um + "/", r -> {
            JsonObject mem = s.membership(r.user, r.tail);
            return mem == null ? fail("商家不存在") : ok(view(s, mem));
        });
        s.on(um + "/becomeMainEnterprise", r -> {
            JsonObject mem = s.membership(r.user, r.s("merchantId"));
            if (mem == null || !"1".equals(str(mem, "status"))) return fail("尚未加入该商家");
            s.memberships(r.user).forEach(e -> e.getAsJsonObject().addProperty("main", e == mem));
            return ok("设置成功", null);
        });
        s.on(um + "/exitEnterprise", r -> {
            JsonObject mem = s.membership(r.user, r.s("merchantId"));
            if (mem == null) return fail("尚未加入该商家");
            s.memberships(r.user).remove(mem);
            s.where("staff", x -> str(x, "userId").equals(str(r.user, "userId")) && str(x, "merchantId").equals(r.s("merchantId"))).forEach(x -> s.remove("staff", x));
            return ok("已退出商家", null);
        });

        s.on("ldw-app/v1/material/verificationCode", r -> {
            if (s.membership(r.user, r.s("merchantId")) == null) return fail("尚未加入该商家");
            JsonObject f = s.newFlow(r.s("phoneNo"), "type", "sign", "merchantId", r.s("merchantId"), "name", r.s("name"), "licenseId", r.s("licenseId"));
            return ok("验证码已发送", o("flowId", str(f, "flowId")));
        });
        s.on("ldw-app/v1/material/certification", r -> {
            JsonObject f = s.flowOk(r.s("flowId"), r.s("verificationCode"));
            JsonObject m = own(s, r, s.find("merchants", "merchantId", r.s("merchantId")));
            if (f == null || !"sign".equals(str(f, "type")) || !r.s("merchantId").equals(str(f, "merchantId"))) return fail("验证码错误");
            if (m == null) return fail("商家不存在");
            m.addProperty("hasAuth", "1");
            m.addProperty("signUser", r.s("name"));
            s.flows.remove(r.s("flowId"));
            return ok("认证成功", null);
        });
    }

    /** The card that was paid to is the one the bank step prefills from now on; its codes are looked up by name. */
    static void keepCard(StubServer s, JsonObject m, Req r) {
        String[][] fields = {{"bankName", "bank"}, {"bankProvince", "province"}, {"bankCity", "city"}, {"bankBranch", "subbranch"}, {"bankAcount", "cardNo"}};
        for (String[] f : fields) m.addProperty(f[0], r.s(f[1]));
        for (JsonElement e : s.db.getAsJsonArray("bankRegions"))
            if (r.s("province").equals(e.getAsJsonArray().get(1).getAsString())) m.addProperty("bankProvinceCode", e.getAsJsonArray().get(0).getAsString());
        for (JsonElement e : s.db.getAsJsonArray("branches")) {
            JsonArray b = e.getAsJsonArray();
            if (!r.s("subbranch").equals(b.get(3).getAsString())) continue;
            m.addProperty("bankCode", b.get(0).getAsString());
            m.addProperty("bankCityCode", b.get(1).getAsString());
            m.addProperty("bankBranchCode", b.get(2).getAsString());
        }
    }

    static JsonObject byName(StubServer s, String name) {
        Predicate<JsonObject> f = m -> "1".equals(str(m, "merchantType")) && name.equals(str(m, "merchantName"));
        List<JsonObject> l = s.where("merchants", f);
        return l.stream().filter(m -> !"3".equals(str(m, "identifyStatus"))).findFirst().orElse(l.isEmpty() ? null : l.get(0));
    }

    static JsonObject own(StubServer s, Req r, JsonObject m) {
        return m != null && s.membership(r.user, str(m, "merchantId")) != null ? m : null;
    }

    static JsonObject create(StubServer s, Req r, String type, String identify) {
        JsonObject m = r.p.deepCopy();
        for (String k : new String[]{"msgCode", "phoneCode", "flowId"}) m.remove(k);
        m.addProperty("merchantId", s.nextId());
        m.addProperty("merchantType", type);
        m.addProperty("identifyStatus", identify);
        m.addProperty("hasAuth", "0");
        m.addProperty("createTime", now());
        m.add("businessScopeList", s.db.get("defaultBusinessScope").deepCopy());
        m.add("permissions", s.db.get("defaultPermissions").deepCopy());
        s.add("merchants", m);
        return m;
    }

    static JsonObject view(StubServer s, JsonObject mem) {
        JsonObject m = s.find("merchants", "merchantId", str(mem, "merchantId"));
        String type = str(m, "merchantType"), st = str(mem, "status"), is = str(m, "identifyStatus"), auth = str(m, "hasAuth");
        boolean main = mem.has("main") && mem.get("main").getAsBoolean(), admin = "1".equals(str(mem, "identity"));
        JsonArray btns = new JsonArray();
        btns.add(btn("becomeMainEnterpriseBtn", "设为主商家", "1".equals(st) && !main));
        btns.add(btn("continueAuthBtn", "继续认证", "1".equals(type) && admin && ("1".equals(is) || "3".equals(is))));
        btns.add(btn("exitEnterpriseBtn", "退出商家", true));
        return o("id", str(m, "merchantId"), "merchantId", str(m, "merchantId"), "merchantName", str(m, "merchantName"),
                "merchantType", type, "merchantTypeCn", "1".equals(type) ? "企业商家" : "个人商家",
                "status", st, "statusCn", "1".equals(st) ? "已加入" : "待审核", "identifyStatus", is, "identifyStatusCn", IDENTIFY.getOrDefault(is, ""),
                "mainMerchant", main, "businessScopeList", m.has("businessScopeList") ? m.get("businessScopeList") : new JsonArray(),
                "hasAuth", auth, "hasAuthCn", "1".equals(auth) ? "已认证" : "未认证", "btnList", btns,
                "identity", str(mem, "identity"), "identityCn", admin ? "管理员" : "员工", "roleName", str(mem, "roleName"), "approveTime", str(mem, "approveTime"));
    }

    static JsonObject btn(String en, String cn, boolean show) {
        return o("btnEn", en, "btnCn", cn, "display", show ? "block" : "none");
    }
}
