// Stand-in for the smart-home cloud (under /sollarix/): OAuth sign-in page and code grant, units, rooms, devices, features, scenes,
// routines, triggers, actions, guests, keys, phone registrations with their live-update certificates (from a CA of its own), live updates.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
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

    /** The certificate authority that signs each phone's live-update certificate, made at the first request. */
    private KeyPair ca;
    private State st;

    @Override
    public void register(Http.Router r, State st) {
        this.st = st;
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
        // OAuth: the authorize page asks for the account's e-mail and password and sends the code back. The app's own
        // authorize host, pointed at this server's root, is answered only for an OAuth code request.
        r.on("GET", "", req -> "code".equals(req.q("response_type")) ? signInPage(req.query, null) : null);
        r.on("GET", P + "oauth/authorize", req -> signInPage(req.query, null));
        r.on("POST", P + "oauth/authorize", req -> authorize(req.form()));
        r.on("POST", P + "oauth/token", req -> oauthToken(req.form()));
        r.on("GET", P + "account", req -> State.clean(find("accounts", accountId(req))));
        r.on("GET", P + "account/{id}/residencies", req -> { long a = accountId(req); if (p(req, "id") != a) throw forbidden();
            return all("residencies", o -> num(o, "accountId") == a); });
        r.on("POST", P + "mobile_devices", req -> { long a = accountId(req); JsonObject b = req.json();
            merge(phone(a, State.str(b, "mobileDeviceId")), obj("flavor", b.get("flavor"), "registeredAt", java.time.Instant.now().toString())).remove("loggedOutAt");
            return Http.Reply.empty(204); });
        r.on("POST", P + "mobile_devices/logout", req -> { long a = accountId(req); JsonObject b = req.json();
            // The phone's registration ends and its live-update certificate is no longer taken.
            for (JsonObject d : rows("mobileDevices", o -> num(o, "account") == a && (o.get("mobileDeviceId").equals(b.get("mobileDeviceId")) || o.get("mobileDeviceId").equals(b.get("mqttClientId"))))) {
                d.addProperty("loggedOutAt", java.time.Instant.now().toString());
                d.remove("certificate");
            }
            return Http.Reply.empty(204); });
        r.on("GET", P + "buildings/{id}", req -> { ownsBuilding(req, p(req, "id")); return find("buildings", p(req, "id")); });
        r.on("GET", P + "buildings/{id}/configuration", req -> { ownsBuilding(req, p(req, "id")); return obj("guestAccess", find("buildings", p(req, "id")).get("guestAccess")); });
        r.on("GET", P + "unit/routines/recents", req -> { accountId(req); return all("recentRoutines", o -> true); });
        r.on("GET", P + "unit/routines/{id}", req -> routine(owned(req, "routines", p(req, "id"))));
        r.on("PUT", P + "unit/routines/{id}", req -> { JsonObject rt = owned(req, "routines", p(req, "id")); merge(rt, req.json()); return routine(rt); });
        r.on("DELETE", P + "unit/routines/{id}", req -> { owned(req, "routines", p(req, "id")); return delete("routines", p(req, "id")); });
        r.on("POST", P + "unit/routines", req -> { JsonObject b = req.json(); owns(req, num(b, "unit")); b.add("unit", b.remove("unit"));
            if (!b.has("anyTrigger")) b.addProperty("anyTrigger", false); b.addProperty("allDay", !b.has("startTime") || b.get("startTime").isJsonNull());
            if (!b.has("routineTriggerType")) b.addProperty("routineTriggerType", "ROUTINE_TRIGGER_TYPE_LEGACY"); b.add("sceneActionId", null); b.remove("scenes");
            return routine(insert("routines", b)); });
        r.on("GET", P + "unit/{id}", req -> unit(owned(req, "units", p(req, "id"))));
        r.on("GET", P + "unit/{id}/residency", req -> { owns(req, p(req, "id")); return all("residencies", o -> num(o, "unit") == p(req, "id")); });
        r.on("GET", P + "unit/{id}/rooms", req -> { owns(req, p(req, "id")); JsonArray a = new JsonArray();
            for (JsonObject room : rows("rooms", o -> num(o, "unit") == p(req, "id"))) a.add(room(room)); return a; });
        r.on("GET", P + "unit/{id}/routines", req -> { owns(req, p(req, "id")); JsonArray a = new JsonArray();
            for (JsonObject rt : rows("routines", o -> num(o, "unit") == p(req, "id"))) a.add(routine(rt)); return a; });
        r.on("GET", P + "unit/{id}/scenes", req -> { owns(req, p(req, "id")); JsonArray a = new JsonArray();
            for (JsonObject s : rows("scenes", o -> num(o, "unit") == p(req, "id"))) a.add(scene(s)); return a; });
        r.on("GET", P + "unit/{id}/guests", req -> { owns(req, p(req, "id")); JsonArray a = new JsonArray();
            for (JsonObject g : rows("guests", o -> num(o, "hostUnitId") == p(req, "id"))) a.add(guest(g)); return a; });
        r.on("GET", P + "unit/{id}/access_options", req -> { long b = num(owned(req, "units", p(req, "id")), "building");
            return all("accessOptions", o -> num(o, "buildingId") == b); });
        r.on("GET", P + "rooms/{id}", req -> room(owned(req, "rooms", p(req, "id"))));
        r.on("PUT", P + "rooms/{id}", req -> { JsonObject room = owned(req, "rooms", p(req, "id")); merge(room, req.json()); return room(room); });
        r.on("GET", P + "devices/{id}", req -> device(owned(req, "devices", p(req, "id"))));
        r.on("PUT", P + "devices/{id}", req -> { JsonObject d = owned(req, "devices", p(req, "id")); merge(d, req.json()); return device(d); });
        r.on("GET", P + "features/{id}", req -> owned(req, "features", p(req, "id")));
        r.on("PUT", P + "features/{id}/value", req -> { setFeature(owned(req, "features", p(req, "id")), req.json().get("value").getAsFloat()); return Http.Reply.empty(204); });
        r.on("POST", P + "scenes", req -> { JsonObject b = req.json(); owns(req, num(b, "unit")); b.remove("id"); b.addProperty("isInARoutine", false); return scene(insert("scenes", b)); });
        r.on("GET", P + "scenes/{id}", req -> scene(owned(req, "scenes", p(req, "id"))));
        r.on("PUT", P + "scenes/{id}", req -> { JsonObject s = owned(req, "scenes", p(req, "id")); JsonObject b = req.json(); b.remove("id"); merge(s, b); return scene(s); });
        r.on("DELETE", P + "scenes/{id}", req -> { owned(req, "scenes", p(req, "id")); return delete("scenes", p(req, "id")); });
        r.on("POST", P + "scenes/{id}/run", req -> { long s = owned(req, "scenes", p(req, "id")).get("id").getAsLong();
            for (JsonObject a : rows("actions", o -> num(o, "scene") == s)) setFeature(find("features", num(a, "feature")), a.get("value").getAsFloat());
            return Http.Reply.empty(204); });
        r.on("POST", P + "actions", req -> { JsonObject b = req.json(); JsonObject f = owned(req, "features", num(b, "featureId")); JsonObject d = find("devices", num(f, "device"));
            if (num(b, "sceneId") >= 0) owned(req, "scenes", num(b, "sceneId"));
            if (num(b, "routineId") >= 0) owned(req, "routines", num(b, "routineId"));
            return insert("actions", obj("device", d.get("id"), "room", d.get("room"), "routine", b.get("routineId"), "scene", b.get("sceneId"),
                    "feature", f.get("id"), "active", true, "value", b.get("value"), "canDelete", true)); });
        r.on("PUT", P + "actions/{id}", req -> merge(owned(req, "actions", p(req, "id")), req.json()));
        r.on("DELETE", P + "actions/{id}", req -> { owned(req, "actions", p(req, "id")); return delete("actions", p(req, "id")); });
        r.on("POST", P + "triggers", req -> { JsonObject b = req.json(); JsonObject d = owned(req, "devices", num(b, "deviceId")); owned(req, "routines", num(b, "routineId"));
            return insert("triggers", obj("device", d.get("id"), "room", d.get("room"), "routine", b.get("routineId"), "feature", b.get("featureId"),
                    "featureTypeCategory", "", "value", b.get("value"), "condition", b.get("condition"), "operator", b.get("operator"))); });
        r.on("DELETE", P + "triggers/{id}", req -> { owned(req, "triggers", p(req, "id")); return delete("triggers", p(req, "id")); });
        r.on("POST", P + "feature_type_triggers", req -> { JsonObject b = req.json(); JsonObject rt = owned(req, "routines", num(b, "routineId")); b.add("routine", b.remove("routineId"));
            JsonObject t = insert("featureTypeTriggers", b); // the routine's kind follows the sensor categories of its feature-type triggers
            List<String> categories = new ArrayList<>();
            for (JsonObject o : rows("featureTypeTriggers", o -> num(o, "routine") == id(rt))) categories.add(State.str(o, "featureTypeCategory"));
            boolean motion = categories.contains("motion"), door = categories.contains("door_state");
            rt.addProperty("routineTriggerType", "ROUTINE_TRIGGER_TYPE_" + (motion && door ? "ANY_MOTION_OR_ANY_DOOR" : motion ? "ANY_MOTION_DETECTED" : "ANY_DOOR_OPENED"));
            return t; });
        r.on("DELETE", P + "feature_type_triggers/{id}", req -> { owned(req, "featureTypeTriggers", p(req, "id")); return delete("featureTypeTriggers", p(req, "id")); });
        r.on("POST", P + "guests", req -> { JsonObject b = req.json(); JsonObject res = owned(req, "residencies", num(b, "hostResidencyId"));
            b.add("hostUnitId", res.get("unit")); return guest(insert("guests", b)); });
        r.on("GET", P + "guests/{id}", req -> guest(owned(req, "guests", p(req, "id"))));
        r.on("DELETE", P + "guests/{id}", req -> { owned(req, "guests", p(req, "id")); return delete("guests", p(req, "id")); });
        r.on("POST", P + "virtual_keys", req -> { JsonObject b = req.json(); owned(req, "guests", num(b, "guestId")); JsonArray ids = b.remove("accessOptions").getAsJsonArray();
            b.addProperty("expired", false); b.addProperty("createdAt", java.time.Instant.now().toString()); b.addProperty("accessOptionIds", ids.toString());
            return virtualKey(insert("virtualKeys", b)); });
        r.on("DELETE", P + "virtual_keys/{id}", req -> { owned(req, "virtualKeys", p(req, "id")); return delete("virtualKeys", p(req, "id")); });
        r.on("POST", P + "virtual_keys/{id}/resend", req -> resend(owned(req, "virtualKeys", p(req, "id"))));
        r.on("GET", P + "mobile_devices/{id}/certificate", req -> certificate(phone(accountId(req), req.param("id"))));
        r.on("GET", P + "notifications", req -> { owns(req, Long.parseLong(req.q("unitId"))); return all("notifications", o -> String.valueOf(num(o, "unitId")).equals(req.q("unitId"))); });
        r.on("PUT", P + "notifications/read", req -> { JsonObject b = req.json();
            for (JsonElement id : b.getAsJsonArray("ids")) owned(req, "notifications", id.getAsLong()).add("read", b.get("read")); return Http.Reply.empty(204); });
        r.on("DELETE", P + "notifications", req -> { for (JsonElement id : req.json().getAsJsonArray("ids")) { owned(req, "notifications", id.getAsLong()); delete("notifications", id.getAsLong()); } return Http.Reply.empty(204); });
        r.on("GET", P + "notification_preferences", req -> { accountId(req); return all("notificationPreferences", o -> true); });
        r.on("GET", P + "notification_preferences/defaults", req -> { accountId(req); return all("notificationPreferences", o -> true); });
        r.on("GET", P + "assortments", req -> { accountId(req); return all("assortments", o -> true); });
        r.on("POST", P + "assortments", req -> { accountId(req); JsonArray a = JsonParser.parseString(req.text()).getAsJsonArray();
            synchronized (this) { db.get("assortments").clear(); a.forEach(x -> db.get("assortments").add(x.getAsJsonObject())); } return a; });
        // Expiry of the access tokens issued so far (their lifetime, for a test): the refresh tokens stay valid unless ?refresh=true ends them too.
        r.on("POST", P + "_stub/expire_tokens", req -> { synchronized (this) { tokens.clear(); if ("true".equals(req.q("refresh"))) refreshTokens.clear(); } return Http.Reply.empty(204); });
        r.on("GET", P + "live", req -> { liveClient(req); return liveAfter(Integer.parseInt(req.q("after") == null ? "0" : req.q("after"))); });
    }

    // ---- OAuth
    /** The sign-in page: a form that posts the account's e-mail and password with the client, redirect and state asked for. */
    private Http.Reply signInPage(Map<String, String> q, String error) {
        client(q.get("client_id"), null);
        StringBuilder form = new StringBuilder(error == null ? "" : "<p id='error'>" + WebRoutes.esc(error) + "</p>");
        form.append("<form method='post' action='/").append(P).append("oauth/authorize'>");
        for (String k : new String[] {"client_id", "redirect_uri", "state"})
            form.append("<input type='hidden' name='").append(k).append("' value='").append(WebRoutes.esc(q.get(k))).append("'>");
        form.append("<input type='email' name='email'><input type='password' name='password'><button type='submit'>Sign in</button></form>");
        Http.Reply page = WebRoutes.page("Sign in", form.toString());
        return error == null ? page : new Http.Reply(401, page.type, page.body);
    }

    /** The posted sign-in: the account with that e-mail and password gets a code, sent back to the redirect URI. */
    private Object authorize(Map<String, String> f) {
        client(f.get("client_id"), null);
        List<JsonObject> match = rows("accounts", o -> f.getOrDefault("email", "").equalsIgnoreCase(State.str(o, "email"))
                && f.getOrDefault("password", "").equals(State.str(o, "_password")));
        if (match.isEmpty()) return signInPage(f, "Wrong e-mail or password");
        String code = token();
        synchronized (this) { codes.put(code, id(match.get(0))); }
        String to = f.get("redirect_uri") + "?code=" + code + "&state=" + f.get("state");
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

    private static Http.Fail forbidden() {
        return new Http.Fail(403, obj("message", "Not a unit of this account"));
    }

    /** The caller's account must hold a residency in the unit (403 otherwise). */
    private void owns(Http.Req req, long unit) {
        long a = accountId(req);
        if (rows("residencies", o -> num(o, "accountId") == a && num(o, "unit") == unit).isEmpty()) throw forbidden();
    }

    private void ownsBuilding(Http.Req req, long building) {
        long a = accountId(req);
        if (rows("residencies", o -> num(o, "accountId") == a && num(o, "buildingId") == building).isEmpty()) throw forbidden();
    }

    /** The record of t with that id, when it belongs to a unit of the caller's account. */
    private JsonObject owned(Http.Req req, String t, long id) {
        JsonObject o = find(t, id);
        owns(req, unitOf(t, o));
        return o;
    }

    private long unitOf(String t, JsonObject o) {
        switch (t) {
            case "units": return id(o);
            case "devices": case "actions": case "triggers": return unitOf("rooms", find("rooms", num(o, "room")));
            case "features": return unitOf("devices", find("devices", num(o, "device")));
            case "featureTypeTriggers": return unitOf("routines", find("routines", num(o, "routine")));
            case "guests": return num(o, "hostUnitId");
            case "virtualKeys": return unitOf("guests", find("guests", num(o, "guestId")));
            case "notifications": return num(o, "unitId");
            default: return num(o, "unit"); // rooms, scenes, routines, residencies
        }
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

    // ---- phones: registrations and live-update certificates
    /** The phone's record (registration, certificate) under this account; a phone another account holds is refused. */
    private synchronized JsonObject phone(long account, String mobileDeviceId) {
        if (mobileDeviceId == null) throw new Http.Fail(400, obj("message", "mobileDeviceId is required"));
        for (JsonObject o : db.get("mobileDevices"))
            if (mobileDeviceId.equals(State.str(o, "mobileDeviceId"))) {
                if (num(o, "account") != account) throw forbidden();
                return o;
            }
        return insert("mobileDevices", obj("mobileDeviceId", mobileDeviceId, "account", account));
    }

    /** A new key pair and certificate (CN = the MQTT client id "mobile_<phone id>", signed by this cloud's CA) for the phone; the one issued before is no longer taken. */
    private synchronized JsonObject certificate(JsonObject phone) throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        if (ca == null) ca = g.generateKeyPair();
        KeyPair keys = g.generateKeyPair();
        String clientId = "mobile_" + State.str(phone, "mobileDeviceId");
        byte[] cert = issue(clientId, keys.getPublic());
        phone.addProperty("clientId", clientId);
        phone.addProperty("certificate", Base64.getEncoder().encodeToString(cert));
        byte[] rsaKey = PrivateKeyInfo.getInstance(keys.getPrivate().getEncoded()).parsePrivateKey().toASN1Primitive().getEncoded(ASN1Encoding.DER);
        return obj("certificatePem", pem("CERTIFICATE", cert), "privateKey", pem("RSA PRIVATE KEY", rsaKey), "clientId", clientId);
    }

    /** An X.509 v3 certificate (DER) for the subject's public key, valid a year, signed SHA256withRSA by the CA. */
    private byte[] issue(String subject, PublicKey key) throws Exception {
        AlgorithmIdentifier alg = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(new BigInteger(64, new SecureRandom())));
        tbs.setSignature(alg);
        tbs.setIssuer(new X500Name("CN=Smart-home cloud CA"));
        tbs.setSubject(new X500Name("CN=" + subject));
        tbs.setStartDate(new Time(new Date(System.currentTimeMillis() - 60_000)));
        tbs.setEndDate(new Time(new Date(System.currentTimeMillis() + 365L * 86_400_000)));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(key.getEncoded()));
        TBSCertificate body = tbs.generateTBSCertificate();
        Signature sig = Signature.getInstance("SHA256withRSA");
        sig.initSign(ca.getPrivate());
        sig.update(body.getEncoded(ASN1Encoding.DER));
        return new DERSequence(new ASN1Encodable[] {body, alg, new DERBitString(sig.sign())}).getEncoded(ASN1Encoding.DER);
    }

    private static String pem(String type, byte[] der) {
        return "-----BEGIN " + type + "-----\n" + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(der)
                + "\n-----END " + type + "-----\n";
    }

    /**
     * The live-update client, as the MQTT broker knows it from its TLS client certificate: the certificate this cloud
     * issued last to the phone of that client id (not logged out since), with a signature of the client id by its key; 401 otherwise.
     */
    private synchronized JsonObject liveClient(Http.Req req) throws Exception {
        String clientId = req.header("X-Client-Id"), cert = req.header("X-Client-Certificate"), signature = req.header("X-Client-Signature");
        for (JsonObject o : db.get("mobileDevices"))
            if (clientId != null && clientId.equals(State.str(o, "clientId")) && cert != null && cert.equals(State.str(o, "certificate")) && signature != null) {
                Signature sig = Signature.getInstance("SHA256withRSA");
                sig.initVerify(CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(cert))));
                sig.update(clientId.getBytes(StandardCharsets.UTF_8));
                if (sig.verify(Base64.getDecoder().decode(signature))) return o;
            }
        throw new Http.Fail(401, obj("message", "Unknown client certificate"));
    }

    /** The guest's invitation for a key is sent again (to the outbox) and the time noted on the key. */
    private Http.Reply resend(JsonObject key) {
        JsonObject guest = find("guests", num(key, "guestId"));
        String now = java.time.Instant.now().toString();
        synchronized (this) { key.addProperty("resentAt", now); }
        st.add("outbox", obj("to", State.str(guest, "email"), "subject", "Your guest access", "date", now,
                "body", "Your guest key " + id(key) + " from " + State.str(key, "startDate") + " to " + State.str(key, "endDate")), null, null);
        return Http.Reply.empty(204);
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
