// Stand-in for the TLJ SDK's cloud calls: HTTP to the TLJ cloud at app.server.url, answering maps with "result" (0 ok, 2000 network failure).
package com.davy.ndk_sc;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LV_RequestAction {
    private static final Gson GSON = new Gson();

    private LV_RequestAction() {}

    public static Map<String, Object> authToken(String companyCode, String companyLicense, String hotelCode, String hotelName, String hotelKeyCode) {
        JsonObject body = new JsonObject();
        body.addProperty("companyCode", companyCode);
        body.addProperty("companyLicense", companyLicense);
        body.addProperty("hotelCode", hotelCode);
        body.addProperty("hotelName", hotelName);
        body.addProperty("hotelKeyCode", hotelKeyCode);
        Map<String, Object> out = call("POST", "tlj/authToken", null, body);
        if (out.containsKey("accessToken")) out.put("accessToken", String.valueOf(out.get("accessToken")));
        return out;
    }

    public static Map<String, Object> loadSDKDoorKeys(String token, String email) {
        Map<String, Object> out = call("GET", "tlj/keys?email=" + URLEncoder.encode(email, StandardCharsets.UTF_8), token, null);
        if (out.containsKey("keys")) {
            // The keys are turned back into JSON and read again because the generic map parse left
            // them as plain maps, not LV_PhoneKey objects.
            List<LV_PhoneKey> keys = GSON.fromJson(GSON.toJson(out.get("keys")), new TypeToken<List<LV_PhoneKey>>() {}.getType());
            out.put("keys", keys);
        }
        return out;
    }

    public static Map<String, Object> addKeyOpenRecord(String token, LV_KeyOpenRecord record) {
        return call("POST", "tlj/openRecords", token, GSON.toJsonTree(record).getAsJsonObject());
    }

    static String baseUrl() {
        String base = System.getProperty("app.server.url");
        return base != null ? (base.endsWith("/") ? base : base + "/") : "https://tlj-cloud.example/";
    }

    private static Map<String, Object> call(String method, String path, String token, JsonObject body) {
        Map<String, Object> out = new HashMap<>();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = c.getResponseCode();
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                JsonObject json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                out.putAll(GSON.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType()));
            }
            Object result = out.get("result");
            // A numeric "result" in the body is kept as an int; without one, a status below 400
            // gives 0 and any other status is used as the result, so a 404 gives result 404.
            out.put("result", result instanceof Number ? ((Number) result).intValue() : status < 400 ? 0 : status);
        } catch (java.io.IOException e) {
            out.put("result", 2000);
        }
        return out;
    }
}
