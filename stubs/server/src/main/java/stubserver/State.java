// Stand-in back end: the in-memory state (accounts, buildings, record collections, issued tokens), seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class State {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Pattern SEED_DATE = Pattern.compile("@([dD])([+-]\\d+)(?: (\\d\\d):(\\d\\d))?");
    static final Pattern MS_DATE = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");

    public final JsonObject seed;
    public final List<JsonObject> accounts = new ArrayList<>();
    public final Map<String, JsonObject> buildings = new HashMap<>();
    final Map<String, JsonArray> data = new HashMap<>();
    final Map<String, Session> accessTokens = new HashMap<>();
    final Map<String, Session> refreshTokens = new HashMap<>();
    final AtomicLong ids = new AtomicLong(90000);
    final byte[] key = new byte[32];
    /** Uploaded files by id (blob uploads, photos sent as byte arrays), served at {base}blobs/{id}. */
    public final Map<String, byte[]> blobs = new HashMap<>();
    public final Map<String, String> blobTypes = new HashMap<>();
    public final long tokenSeconds;

    /** A signed-in caller: the account, and the building membership the token was issued for. */
    public static final class Session {
        public final JsonObject account;
        public final JsonObject member;
        public final String clientId;
        public final long expires;
        public String accessToken;
        public String refreshToken;

        Session(JsonObject account, JsonObject member, String clientId, long expires) {
            this.account = account;
            this.member = member;
            this.clientId = clientId;
            this.expires = expires;
        }

        /** The building id this session acts in. */
        public String b() {
            if (member == null) throw fail(403, "No building of this account allows login");
            return str(member, "building");
        }

        /** The per-building user id of this session. */
        public String u() {
            b();
            return str(member, "UserId");
        }
    }

    public State(String seedText) {
        new SecureRandom().nextBytes(key);
        seed = resolveDates(JsonParser.parseString(seedText)).getAsJsonObject();
        tokenSeconds = seed.has("tokenLifetimeSeconds") ? seed.get("tokenLifetimeSeconds").getAsLong() : 3600;
        for (JsonElement a : seed.getAsJsonArray("accounts")) accounts.add(a.getAsJsonObject());
        for (JsonElement b : seed.getAsJsonArray("buildings")) buildings.put(str(b.getAsJsonObject(), "Id"), b.getAsJsonObject());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("data").entrySet()) data.put(e.getKey(), e.getValue().getAsJsonArray());
    }

    // ---- seed dates: "@d+3 18:00" is an ISO UTC date 3 days from today at 18:00 UTC, "@D..." the same as "/Date(ms)/".
    static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveDates(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = SEED_DATE.matcher(e.getAsString());
            if (m.matches()) {
                LocalTime t = m.group(3) == null ? LocalTime.MIDNIGHT : LocalTime.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)));
                long ms = LocalDate.now(ZoneOffset.UTC).plusDays(Integer.parseInt(m.group(2))).atTime(t).toInstant(ZoneOffset.UTC).toEpochMilli();
                return new JsonPrimitive(m.group(1).equals("d") ? iso(ms) : msDate(ms));
            }
        }
        return e;
    }

    public static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(ms);
    }

    public static String msDate(long ms) {
        return "/Date(" + ms + ")/";
    }

    /** Milliseconds of an ISO or "/Date(ms±hhmm)/" date; null when absent or unreadable. */
    public static Long time(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        String s = e.getAsString();
        Matcher m = MS_DATE.matcher(s);
        if (m.matches()) return Long.parseLong(m.group(1));
        try {
            return Instant.parse(s.endsWith("Z") || s.matches(".*[+-]\\d\\d:\\d\\d$") ? s : s + "Z").toEpochMilli();
        } catch (DateTimeParseException ex) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                return f.parse(s).getTime();
            } catch (ParseException ex2) {
                return null;
            }
        }
    }

    // ---- JSON helpers
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    /** An array holding these very elements (not copies). */
    public static JsonArray arr(JsonElement... xs) {
        JsonArray a = new JsonArray();
        for (JsonElement x : xs) a.add(x);
        return a;
    }

    public static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement j) return j;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        return GSON.toJsonTree(v);
    }

    public static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** A deep copy without the server's own "_" keys, as sent to clients. */
    public static JsonElement clean(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                if (!en.getKey().startsWith("_")) out.add(en.getKey(), clean(en.getValue()));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(clean(x));
            return out;
        }
        return e;
    }

    public static JsonArray cleanAll(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(clean(o));
        return a;
    }

    public String id() {
        return String.valueOf(ids.incrementAndGet());
    }

    public static String guid() {
        return UUID.randomUUID().toString();
    }

    // ---- collections: records carry "_b" (building id) and "_u" (per-building user id) when scoped
    public JsonArray list(String name) {
        return data.computeIfAbsent(name, k -> new JsonArray());
    }

    /** Records of a collection in building b (null = any) visible to user u (null = any; records without "_u" are shared). */
    public List<JsonObject> of(String name, String b, String u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (b != null && o.has("_b") && !b.equals(str(o, "_b"))) continue;
            if (u != null && o.has("_u") && !u.equals(str(o, "_u"))) continue;
            out.add(o);
        }
        return out;
    }

    public JsonObject one(String name, String b, String u) {
        List<JsonObject> l = of(name, b, u);
        return l.isEmpty() ? null : l.get(0);
    }

    public JsonObject find(String name, String b, String key, String value) {
        for (JsonObject o : of(name, b, null)) if (value != null && value.equalsIgnoreCase(str(o, key))) return o;
        return null;
    }

    /** Stores bytes as a new blob; answers its URL. */
    public String putBlob(String base, byte[] bytes, String type) {
        String id = guid();
        blobs.put(id, bytes);
        blobTypes.put(id, type);
        return base + "blobs/" + id;
    }

    /** Bytes sent as a JSON array of numbers (the old API's photos). */
    public static byte[] bytes(JsonElement e) {
        if (e == null || !e.isJsonArray()) return null;
        byte[] b = new byte[e.getAsJsonArray().size()];
        for (int i = 0; i < b.length; i++) b[i] = (byte) e.getAsJsonArray().get(i).getAsInt();
        return b;
    }

    public JsonObject add(String name, JsonObject rec, String b, String u) {
        if (b != null) rec.addProperty("_b", b);
        if (u != null) rec.addProperty("_u", u);
        list(name).add(rec);
        return rec;
    }

    public boolean remove(String name, JsonObject rec) {
        return list(name).remove(rec);
    }

    /** Copies each key of src into dst (a PATCH/PUT merge). */
    public static JsonObject merge(JsonObject dst, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet()) if (!e.getKey().startsWith("_")) dst.add(e.getKey(), e.getValue().deepCopy());
        return dst;
    }

    // ---- accounts and tokens
    public JsonObject account(String username) {
        for (JsonObject a : accounts) if (username != null && username.equalsIgnoreCase(str(a, "username"))) return a;
        return null;
    }

    public JsonObject accountByEmail(String email) {
        for (JsonObject a : accounts) if (email != null && email.equalsIgnoreCase(str(a, "email"))) return a;
        return null;
    }

    public static List<JsonObject> members(JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : account.getAsJsonArray("memberships")) out.add(e.getAsJsonObject());
        return out;
    }

    public static JsonObject member(JsonObject account, String key, String value) {
        for (JsonObject m : members(account)) if (value != null && value.equalsIgnoreCase(str(m, key))) return m;
        return null;
    }

    /** Issues a signed access token and a refresh token; answers the token endpoint's JSON. */
    public JsonObject issue(JsonObject account, JsonObject member, String clientId, String scope) {
        if (member == null) for (JsonObject m : members(account)) if (bool(m, "CanLogin")) { member = m; break; }
        long now = System.currentTimeMillis() / 1000;
        Session s = new Session(account, member, clientId, (now + tokenSeconds) * 1000);
        JsonArray scopes = new JsonArray();
        for (String sc : scope.trim().split("\\s+")) if (!sc.isEmpty()) scopes.add(sc);
        JsonObject claims = obj("iss", "stub-server", "sub", str(account, "username"), "name", str(account, "FirstName") + " " + str(account, "LastName"),
                "client_id", clientId, "user_id", member == null ? null : str(member, "UserId"), "property_id", member == null ? null : str(member, "building"),
                "scope", scopes, "iat", now, "nbf", now, "exp", now + tokenSeconds, "jti", guid());
        s.accessToken = b64(obj("alg", "HS256", "typ", "JWT").toString()) + "." + b64(claims.toString());
        s.accessToken += "." + sign(s.accessToken);
        s.refreshToken = guid().replace("-", "") + guid().replace("-", "");
        accessTokens.put(s.accessToken, s);
        refreshTokens.put(s.refreshToken, s);
        return obj("access_token", s.accessToken, "refresh_token", s.refreshToken, "id_token", s.accessToken, "token_type", "Bearer",
                "expires_in", tokenSeconds, "scope", scope);
    }

    static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The session of an access token this server issued (signature checked); expired ones too when allowExpired. */
    public Session sessionOfToken(String token, boolean allowExpired) {
        Session s = token == null ? null : accessTokens.get(token);
        if (s == null || !token.endsWith("." + sign(token.substring(0, token.lastIndexOf('.'))))) return null;
        return allowExpired || s.expires > System.currentTimeMillis() ? s : null;
    }

    public Session sessionFor(String authorization) {
        String token = authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7) ? authorization.substring(7).trim() : null;
        Session s = sessionOfToken(token, false);
        if (s == null) throw unauthorized(token == null ? "Authorization required" : "The access token is invalid or expired");
        return s;
    }

    /** 401 body readable both as the new API's error and the old API's error. */
    public static Http.Fail unauthorized(String message) {
        return new Http.Fail(401, obj("statusCode", 401, "message", message, "title", "Unauthorized", "detail", message,
                "error", obj("message", message, "code", "unauthorized"),
                "errorCode", 13117100, "errorMessage", message, "errorTitle", "Unauthorized", "displayErrorToEndUser", true, "displayNotifyUsButton", false));
    }

    public static Http.Fail fail(int status, String message) {
        return new Http.Fail(status, obj("statusCode", status, "message", message, "title", message, "detail", message,
                "error", obj("message", message, "code", String.valueOf(status)),
                "errorCode", status, "errorMessage", message, "errorTitle", "Error", "displayErrorToEndUser", true, "displayNotifyUsButton", false));
    }

    public Session refresh(String refreshToken) {
        return refreshToken == null ? null : refreshTokens.get(refreshToken);
    }

    public void revoke(String token) {
        Session s = accessTokens.remove(token);
        if (s == null) s = refreshTokens.remove(token);
        if (s != null) {
            accessTokens.remove(s.accessToken);
            refreshTokens.remove(s.refreshToken);
        }
    }

    /** Ends every access token's life before its time (their refresh tokens stay valid). */
    public void expireAccessTokens() {
        accessTokens.clear();
    }

    public void retire(Session s) {
        refreshTokens.remove(s.refreshToken);
    }
}
