// Stand-in for the smart-home cloud (under /sollarix/): OAuth code grant, units, rooms, devices, features, scenes, routines, triggers, actions, guests, keys, live updates.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.State.obj;

public final class SmartHomeRoutes implements Http.Routes {
    private static final String P = "sollarix/";
    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();          // access token -> account id
    private final Map<String, Long> refreshTokens = new HashMap<>();
    private final Map<String, Long> codes = new HashMap<>();
    /** Live-update messages (seq, topic, payload) in order; clients poll sollarix/live?after=n. */
    private final List<JsonObject> live = new ArrayList<>();
    private JsonObject seed;
    private long nextId = 10000;

    @Override
    public void register(Http.Router r, State st) {
        try (InputStream in = SmartHomeRoutes.class.getResourceAsStream("/smarthome.json")) {
            seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet())
            if (e.getValue().isJsonArray() && !e.getKey().equals("clients")) {
                List<JsonObject> rows = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(x -> rows.add(x.getAsJsonObject()));
                db.put(e.getKey(), rows);
            }
        // OAuth: the authorize page signs the seeded account in at once and sends the code back. The app's own
        // authorize host, pointed at this server's root, is answered only for an OAuth code request.
        r.on("GET", "", req -> "code".equals(req.q("response_type")) ? authorize(req) : null);
        r.on("GET", P + "oauth/authorize", this::authorize);
        r.on("POST", P + "oauth/token", req -> oauthToken(req.form()));
        r.on("GET", P + "account", req -> find("accounts", accountId(req)));
        r.on("GET", P + "account/{id}/residencies", req -> all("residencies", o -> num(o, "accountId") == accountId(req)));
        r.on("POST", P + "mobile_devices", req -> { accountId(req); return Http.Reply.empty(204); });
        r.on("POST", P + "mobile_devices/logout", req -> Http.Reply.empty(204));
        r.on("GET", P + "buildings/{id}", req -> { accountId(req); return find("buildings", p(req, "id")); });
        r.on("GET", P + "buildings/{id}/configuration", req -> { accountId(req); return obj("guestAccess", find("buildings", p(req, "id")).get("guestAccess")); });
        r.on("GET", P + "unit/routines/recents", req -> { accountId(req); return all("recentRoutines", o -> true); });
        r.on("GET", P + "unit/routines/{id}", req -> routine(find("routines", p(req, "id"))));
        r.on("PUT", P + "unit/routines/{id}", req -> { JsonObject rt = find("routines", p(req, "id")); merge(rt, req.json()); return routine(rt); });
        r.on("DELETE", P + "unit/routines/{id}", req -> delete("routines", p(req, "id")));
        r.on("POST", P + "unit/routines", req -> { JsonObject b = req.json(); b.add("unit", b.remove("unit"));
            b.addProperty("anyTrigger", false); b.addProperty("allDay", !b.has("startTime") || b.get("startTime").isJsonNull());
            b.addProperty("routineTriggerType", "ROUTINE_TRIGGER_TYPE_LEGACY"); b.add("sceneActionId", null); b.remove("scenes");
            return routine(insert("routines", b)); });
        r.on("GET", P + "unit/{id}", req -> unit(find("units", p(req, "id"))));
        r.on("GET", P + "unit/{id}/residency", req -> all("residencies", o -> num(o, "unit") == p(req, "id")));
        r.on("GET", P + "unit/{id}/rooms", req -> { accountId(req); JsonArray a = new JsonArray();
            for (JsonObject room : rows("rooms", o -> num(o, "unit") == p(req, "id"))) a.add(room(room)); return a; });
        r.on("GET", P + "unit/{id}/routines", req -> { accountId(req); JsonArray a = new JsonArray();
            for (JsonObject rt : rows("routines", o -> num(o, "unit") == p(req, "id"))) a.add(routine(rt)); return a; });
        r.on("GET", P + "unit/{id}/scenes", req -> { accountId(req); JsonArray a = new JsonArray();
            for (JsonObject s : rows("scenes", o -> num(o, "unit") == p(req, "id"))) a.add(scene(s)); return a; });
        r.on("GET", P + "unit/{id}/guests", req -> { accountId(req); JsonArray a = new JsonArray();
            for (JsonObject g : rows("guests", o -> num(o, "hostUnitId") == p(req, "id"))) a.add(guest(g)); return a; });
        r.on("GET", P + "unit/{id}/access_options", req -> { long b = num(find("units", p(req, "id")), "building");
            return all("accessOptions", o -> num(o, "buildingId") == b); });
        r.on("GET", P + "rooms/{id}", req -> room(find("rooms", p(req, "id"))));
        r.on("PUT", P + "rooms/{id}", req -> { JsonObject room = find("rooms", p(req, "id")); merge(room, req.json()); return room(room); });
        r.on("GET", P + "devices/{id}", req -> device(find("devices", p(req, "id"))));
        r.on("PUT", P + "devices/{id}", req -> { JsonObject d = find("devices", p(req, "id")); merge(d, req.json()); return device(d); });
        r.on("GET", P + "features/{id}", req -> find("features", p(req, "id")));
        r.on("PUT", P + "features/{id}/value", req -> { accountId(req); setFeature(find("features", p(req, "id")), req.json().get("value").getAsFloat()); return Http.Reply.empty(204); });
        r.on("POST", P + "scenes", req -> { JsonObject b = req.json(); b.remove("id"); b.addProperty("isInARoutine", false); return scene(insert("scenes", b)); });
        r.on("GET", P + "scenes/{id}", req -> scene(find("scenes", p(req, "id"))));
        r.on("PUT", P + "scenes/{id}", req -> { JsonObject s = find("scenes", p(req, "id")); JsonObject b = req.json(); b.remove("id"); merge(s, b); return scene(s); });
        r.on("DELETE", P + "scenes/{id}", req -> delete("scenes", p(req, "id")));
        r.on("POST", P + "scenes/{id}/run", req -> { long s = find("scenes", p(req, "id")).get("id").getAsLong();
            for (JsonObject a : rows("actions", o -> num(o, "scene") == s)) setFeature(find("features", num(a, "feature")), a.get("value").getAsFloat());
            return Http.Reply.empty(204); });
        r.on("POST", P + "actions", req -> { JsonObject b = req.json(); JsonObject f = find("features", num(b, "featureId")); JsonObject d = find("devices", num(f, "device"));
            return insert("actions", obj("device", d.get("id"), "room", d.get("room"), "routine", b.get("routineId"), "scene", b.get("sceneId"),
                    "feature", f.get("id"), "active", true, "value", b.get("value"), "canDelete", true)); });
        r.on("PUT", P + "actions/{id}", req -> merge(find("actions", p(req, "id")), req.json()));
        r.on("DELETE", P + "actions/{id}", req -> delete("actions", p(req, "id")));
        r.on("POST", P + "triggers", req -> { JsonObject b = req.json(); JsonObject d = find("devices", num(b, "deviceId"));
            return insert("triggers", obj("device", d.get("id"), "room", d.get("room"), "routine", b.get("routineId"), "feature", b.get("featureId"),
                    "featureTypeCategory", "", "value", b.get("value"), "condition", b.get("condition"), "operator", b.get("operator"))); });
        r.on("DELETE", P + "triggers/{id}", req -> delete("triggers", p(req, "id")));
        r.on("POST", P + "feature_type_triggers", req -> { JsonObject b = req.json(); b.add("routine", b.remove("routineId")); return insert("featureTypeTriggers", b); });
        r.on("DELETE", P + "feature_type_triggers/{id}", req -> delete("featureTypeTriggers", p(req, "id")));
        r.on("POST", P + "guests", req -> { JsonObject b = req.json(); JsonObject res = find("residencies", num(b, "hostResidencyId"));
            b.add("hostUnitId", res.get("unit")); return guest(insert("guests", b)); });
        r.on("GET", P + "guests/{id}", req -> guest(find("guests", p(req, "id"))));
        r.on("DELETE", P + "guests/{id}", req -> delete("guests", p(req, "id")));
        r.on("POST", P + "virtual_keys", req -> { JsonObject b = req.json(); JsonArray ids = b.remove("accessOptions").getAsJsonArray();
            b.addProperty("expired", false); b.addProperty("createdAt", java.time.Instant.now().toString()); b.addProperty("accessOptionIds", ids.toString());
            return virtualKey(insert("virtualKeys", b)); });
        r.on("DELETE", P + "virtual_keys/{id}", req -> delete("virtualKeys", p(req, "id")));
        r.on("POST", P + "virtual_keys/{id}/resend", req -> { find("virtualKeys", p(req, "id")); return Http.Reply.empty(204); });
        r.on("GET", P + "mobile_devices/{id}/certificate", req -> { accountId(req); return obj("certificatePem", "local", "privateKey", "local", "clientId", "mobile-" + req.param("id")); });
        r.on("GET", P + "notifications", req -> { accountId(req); return all("notifications", o -> String.valueOf(num(o, "unitId")).equals(req.q("unitId"))); });
        r.on("PUT", P + "notifications/read", req -> { JsonObject b = req.json();
            for (JsonElement id : b.getAsJsonArray("ids")) find("notifications", id.getAsLong()).add("read", b.get("read")); return Http.Reply.empty(204); });
        r.on("DELETE", P + "notifications", req -> { for (JsonElement id : req.json().getAsJsonArray("ids")) delete("notifications", id.getAsLong()); return Http.Reply.empty(204); });
        r.on("GET", P + "notification_preferences", req -> { accountId(req); return all("notificationPreferences", o -> true); });
        r.on("GET", P + "notification_preferences/defaults", req -> { accountId(req); return all("notificationPreferences", o -> true); });
        r.on("GET", P + "assortments", req -> { accountId(req); return all("assortments", o -> true); });
        r.on("POST", P + "assortments", req -> { accountId(req); JsonArray a = JsonParser.parseString(req.text()).getAsJsonArray();
            synchronized (this) { db.get("assortments").clear(); a.forEach(x -> db.get("assortments").add(x.getAsJsonObject())); } return a; });
        // Expiry of the access tokens issued so far (their lifetime, for a test): the refresh tokens stay valid.
        r.on("POST", P + "_stub/expire_tokens", req -> { synchronized (this) { tokens.clear(); } return Http.Reply.empty(204); });
        r.on("GET", P + "live", req -> liveAfter(Integer.parseInt(req.q("after") == null ? "0" : req.q("after"))));
    }

    // ---- OAuth
    private Object authorize(Http.Req req) {
        client(req.q("client_id"), null);
        String code = token();
        synchronized (this) { codes.put(code, id(db.get("accounts").get(0))); }
        String to = req.q("redirect_uri") + "?code=" + code + "&state=" + req.q("state");
        return new Http.Reply(302, "text/html", new byte[0]).header("Location", to);
    }

    private JsonObject client(String clientId, String secret) {
        for (JsonElement c : seed.getAsJsonArray("clients")) {
            JsonObject o = c.getAsJsonObject();
            if (o.get("clientId").getAsString().equals(clientId) && (secret == null || o.get("clientSecret").getAsString().equals(secret))) return o;
        }
        throw new Http.Fail(401, obj("message", "Unknown client"));
    }

    private synchronized Object oauthToken(Map<String, String> f) {
        client(f.get("client_id"), f.get("client_secret"));
        Long account;
        if ("authorization_code".equals(f.get("grant_type"))) {
            account = codes.remove(f.get("code"));
            String redirect = URLDecoder.decode(f.getOrDefault("redirect_uri", ""), StandardCharsets.UTF_8);
            if (!redirect.startsWith("http")) account = null;
        } else if ("refresh_token".equals(f.get("grant_type"))) {
            account = refreshTokens.get(f.get("refresh_token")); // stays valid: requests refused together all refresh with it
        } else {
            throw new Http.Fail(400, obj("message", "unsupported_grant_type"));
        }
        if (account == null) throw new Http.Fail(400, obj("message", "invalid_grant"));
        String access = token(), refresh = token();
        tokens.put(access, account);
        refreshTokens.put(refresh, account);
        return obj("accessToken", access, "refreshToken", refresh, "expiresIn", seed.get("tokenLifetimeSeconds").getAsLong());
    }

    private synchronized long accountId(Http.Req req) {
        String auth = req.header("Authorization");
        Long id = auth == null || !auth.startsWith("Bearer ") ? null : tokens.get(auth.substring(7));
        if (id == null) throw new Http.Fail(401, obj("message", "Unauthorized"));
        return id;
    }

    private static String token() {
        byte[] b = new byte[18];
        new SecureRandom().nextBytes(b);
        return java.util.HexFormat.of().formatHex(b);
    }

    // ---- store
    private static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    private static long num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : -1;
    }

    private static long p(Http.Req req, String name) {
        return Long.parseLong(req.param(name));
    }

    private synchronized List<JsonObject> rows(String t, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.get(t)) if (keep.test(o)) out.add(o);
        return out;
    }

    private JsonArray all(String t, Predicate<JsonObject> keep) {
        JsonArray a = new JsonArray();
        rows(t, keep).forEach(a::add);
        return a;
    }

    private synchronized JsonObject find(String t, long id) {
        for (JsonObject o : db.get(t)) if (id(o) == id) return o;
        throw new Http.Fail(404, obj("message", t + " " + id + " not found"));
    }

    private synchronized JsonObject insert(String t, JsonObject row) {
        row.addProperty("id", ++nextId);
        db.get(t).add(row);
        return row;
    }

    private synchronized Http.Reply delete(String t, long id) {
        db.get(t).remove(find(t, id));
        return Http.Reply.empty(204);
    }

    private static JsonObject merge(JsonObject dst, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet()) if (!e.getValue().isJsonNull()) dst.add(e.getKey(), e.getValue());
        return dst;
    }

    // ---- nested answers
    private JsonObject device(JsonObject d) {
        return merge(d.deepCopy(), obj("features", all("features", f -> num(f, "device") == id(d))));
    }

    private JsonObject room(JsonObject room) {
        JsonArray devices = new JsonArray();
        for (JsonObject d : rows("devices", o -> num(o, "room") == id(room))) devices.add(device(d));
        return merge(room.deepCopy(), obj("devices", devices));
    }

    private JsonObject unit(JsonObject u) {
        return merge(u.deepCopy(), obj("hubs", all("hubs", h -> num(h, "unit") == id(u))));
    }

    private JsonObject scene(JsonObject s) {
        return merge(s.deepCopy(), obj("featureActions", all("actions", a -> num(a, "scene") == id(s))));
    }

    private JsonObject routine(JsonObject rt) {
        return merge(rt.deepCopy(), obj("featureActions", all("actions", a -> num(a, "routine") == id(rt)),
                "featureTriggers", all("triggers", t -> num(t, "routine") == id(rt)),
                "featureTypeTriggers", all("featureTypeTriggers", t -> num(t, "routine") == id(rt))));
    }

    private JsonObject virtualKey(JsonObject k) {
        JsonArray ids = JsonParser.parseString(k.get("accessOptionIds").getAsString()).getAsJsonArray();
        JsonArray options = new JsonArray();
        ids.forEach(i -> options.add(find("accessOptions", (i.isJsonObject() ? i.getAsJsonObject().get("id") : i).getAsLong())));
        JsonObject out = k.deepCopy();
        out.remove("accessOptionIds");
        return merge(out, obj("accessOptions", options));
    }

    private JsonObject guest(JsonObject g) {
        JsonArray keys = new JsonArray();
        for (JsonObject k : rows("virtualKeys", o -> num(o, "guestId") == id(g))) keys.add(virtualKey(k));
        return merge(g.deepCopy(), obj("virtualKeys", keys));
    }

    // ---- live updates: a feature change is published on <prefix>/mobile/v1/unit/<unitId>/feature
    private void setFeature(JsonObject feature, float value) {
        JsonObject unit;
        synchronized (this) {
            feature.addProperty("value", value);
            JsonObject device = find("devices", num(feature, "device"));
            unit = find("units", num(find("rooms", num(device, "room")), "unit"));
            live.add(obj("seq", live.size() + 1, "topic", "mobile/v1/unit/" + id(unit) + "/feature",
                    "payload", obj("featureId", id(feature), "featureValue", value).toString()));
        }
    }

    /** Messages after sequence number n (the server answers one request at a time, so this never waits). */
    private synchronized JsonArray liveAfter(int n) {
        JsonArray a = new JsonArray();
        for (int i = n; i < live.size(); i++) a.add(live.get(i));
        return a;
    }
}
