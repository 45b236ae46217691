// Stand-in backend area: OSS token, OSS object store with upload callback, OCR by QR code, H5 pages, face page, APK.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HexFormat;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static stubserver.StubServer.*;

class Files {
    static void register(StubServer s) {
        s.on("ldw-oss/v1/ossEndpoint/getAppToken", r -> {
            String token = rand(64);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            s.flows.put("oss:" + token, o("userId", str(r.user, "userId")));
            JsonObject a = ok(null);
            a.addProperty("statusCode", "200");
            a.addProperty("accessKeyId", "STS." + rand(16));
            a.addProperty("accessKeySecret", rand(30));
            a.addProperty("securityToken", token);
            // The expiration is only reported: the PUT check accepts the token for as long as the
            // server runs, unlike a real STS token, which OSS rejects once it has expired.
            a.addProperty("expiration", f.format(new Date(System.currentTimeMillis() + 3600_000)));
            return a;
        });
        s.raw(str(s.db, "bucket") + "/", r -> object(s, r));
        s.pub("ldw-oss/v1/ossEndpoint/callback", r -> {
            String id = "A" + s.nextId(), url = r.base + r.s("bucket") + "/" + r.s("object");
            s.add("attachments", o("attachId", id, "bucket", r.s("bucket"), "object", r.s("object"), "name", r.s("attachName"),
                    "size", r.s("size"), "mimeType", r.s("mimeType"), "url", url));
            return ok("上传成功", o("attachId", id, "presignedUrl", url));
        });
        s.raw("ocrservice/containerSeal", r -> ocr(r, "seal"));
        s.raw("ocrservice/containerDoor", r -> ocr(r, "door"));
        s.raw("rest/160601/ocr/ocr_vehicle_plate.json", r -> ocr(r, "plate"));
        s.raw("rest/160601/ocr/ocr_idcard.json", r -> ocr(r, "idcard"));
        s.pub("h5/", r -> {
            if ("face".equals(r.tail)) return html("人脸识别", "<p>姓名：" + str(flow(s, r), "name") + "</p><p>请正对屏幕，保持光线充足。</p>"
                    + "<p><a id=\"done\" href=\"face/done?flowId=" + r.s("flowId") + "\">完成识别</a></p>");
            if ("face/done".equals(r.tail)) {
                JsonObject f = flow(s, r);
                if (f == null) return html("人脸识别", "<p>识别流程不存在</p>");
                f.addProperty("done", true);
                return html("人脸识别", "<p>人脸识别成功</p>");
            }
            JsonObject pages = s.db.getAsJsonObject("pages");
            String name = r.tail.replace(".html", "");
            if (!pages.has(name)) return new Raw(404, "text/html; charset=utf-8", "<h3>页面不存在</h3>");
            return html(pages.getAsJsonArray(name).get(0).getAsString(), pages.getAsJsonArray(name).get(1).getAsString());
        });
        s.pub("apk/", r -> {
            if (!r.tail.equals(str(s.db.getAsJsonObject("appVersion"), "apk"))) return new Raw(404, "text/plain", "not found");
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(b)) {
                z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                z.write(("version " + str(s.db.getAsJsonObject("appVersion"), "version")).getBytes(StandardCharsets.UTF_8));
            }
            return new Raw(200, "application/vnd.android.package-archive", b.toByteArray(), Map.of());
        });
    }

    static JsonObject flow(StubServer s, Req r) {
        JsonObject f = s.flows.get(r.s("flowId"));
        return f != null && "face".equals(str(f, "type")) ? f : null;
    }

    static Raw html(String title, String body) {
        return new Raw(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>");
    }

    static Raw ossError(int status, String code, String msg) {
        return new Raw(status, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + msg
                + "</Message><RequestId>" + rand(24) + "</RequestId></Error>");
    }

    static Object object(StubServer s, Req r) throws Exception {
        if ("GET".equals(r.method)) {
            byte[] b;
            synchronized (s.lock) {
                b = s.objects.get(r.path);
            }
            if (b == null) return ossError(404, "NoSuchKey", "The specified key does not exist.");
            // The content type is guessed from the path, png or else jpeg, while real OSS answers
            // with the Content-Type stored when the object was uploaded.
            return new Raw(200, r.path.endsWith(".png") ? "image/png" : "image/jpeg", b, Map.of());
        }
        if (!"PUT".equals(r.method)) return ossError(405, "MethodNotAllowed", "The specified method is not allowed.");
        synchronized (s.lock) {
            // Only the presence of a known security token is checked, while real OSS also verifies
            // the request signature made with the access key secret.
            if (!s.flows.containsKey("oss:" + r.headers.getOrDefault("x-oss-security-token", "")))
                return ossError(403, "InvalidAccessKeyId", "The security token you provided is invalid.");
            s.objects.put(r.path, r.body);
        }
        String etag = HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(r.body));
        Map<String, String> h = Map.of("ETag", "\"" + etag + "\"", "x-oss-request-id", rand(24));
        String cb = r.headers.get("x-oss-callback");
        if (cb == null) return new Raw(200, "application/xml", new byte[0], h);
        JsonObject p = JsonParser.parseString(new String(Base64.getDecoder().decode(cb), StandardCharsets.UTF_8)).getAsJsonObject();
        String vars = r.headers.get("x-oss-callback-var");
        JsonObject v = vars == null ? new JsonObject() : JsonParser.parseString(new String(Base64.getDecoder().decode(vars), StandardCharsets.UTF_8)).getAsJsonObject();
        int slash = r.path.indexOf('/');
        v.addProperty("bucket", r.path.substring(0, slash));
        v.addProperty("object", r.path.substring(slash + 1));
        v.addProperty("etag", etag);
        v.addProperty("size", String.valueOf(r.body.length));
        v.addProperty("mimeType", r.headers.getOrDefault("content-type", "application/octet-stream"));
        String body = str(p, "callbackBody");
        for (String k : v.keySet()) body = body.replace("${" + k + "}", URLEncoder.encode(str(v, k), StandardCharsets.UTF_8));
        // Any callbackBodyType in the callback is ignored and the body is always posted
        // form-encoded, without the signature headers that real OSS adds to its callback request.
        HttpURLConnection c = (HttpURLConnection) URI.create(str(p, "callbackUrl")).toURL().openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        if (c.getResponseCode() != 200) return ossError(203, "CallbackFailed", "Error status : " + c.getResponseCode());
        return new Raw(200, "application/json", c.getInputStream().readAllBytes(), h);
    }

    static Object ocr(Req r, String kind) {
        String text = qr(r.s("img").isEmpty() ? r.s("image") : r.s("img"));
        String[] idc = text == null ? new String[0] : text.split("[,，|]", 2);
        if (text == null || "idcard".equals(kind) && idc.length < 2)
            return o("code", "500", "msg", "无法识别", "error_code", 1, "error_msg", "无法识别", "success", false);
        JsonObject a = o("code", "200", "msg", "识别成功", "error_code", 0, "success", true);
        switch (kind) {
            case "seal" -> a.add("data", o("sealNo", text));
            case "door" -> a.add("data", o("containerNo", text));
            case "plate" -> a.add("plates", G.toJsonTree(new Object[]{Map.of("txt", text, "prob", 0.99)}));
            default -> {
                a.addProperty("name", idc[0].trim());
                a.addProperty("num", idc[1].trim());
            }
        }
        return a;
    }

    static String qr(String b64) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(b64)));
            int w = img.getWidth(), h = img.getHeight();
            int[] px = img.getRGB(0, 0, w, h, null, 0, w);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))),
                    Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
