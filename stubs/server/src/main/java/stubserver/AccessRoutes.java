// Stand-in for the door-lock back ends (seed_access.json): the Salto identity host (one-time sign-in, PKCE authorize,
// connect/token) and cloud (sites, locks, IQ secret/PIN activation by e-mail, OTP-checked locking, phone keys), the
// IQ secret gateway, TLJ property settings and cloud (tokens, keys, open records), and the locks in the phone's
// radio reach (tlj/nearby, cynefen/nearby).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import javax.crypto.Cipher;

import static stubserver.State.obj;
import static stubserver.State.str;

public final class AccessRoutes implements Http.Routes {
    static final String SALTO_CLIENT = "YOUR_SALTO_CLIENT_ID", APP_CLIENT = "salto_mobile";
    static final String S = "v1.1/";
    static final String ERROR_PAGE = "https://clp-accept-identityserver.saltoks.com/Home/Error";
    /** Browser sign-ins (cookie), authorization codes, Salto tokens and TLJ tokens: each to its user or hotel. */
    final Map<String, String> browser = new HashMap<>(), tljTokens = new HashMap<>();
    final Map<String, JsonObject> codes = new HashMap<>(), tokens = new HashMap<>(), refresh = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    @Override
    public void register(Http.Router r, State st) {
        try (InputStream in = AccessRoutes.class.getResourceAsStream("/seed_access.json")) {
            JsonObject seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String k : seed.keySet()) if (!k.startsWith("_")) st.list(k).addAll(seed.getAsJsonArray(k));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        r.on("GET", "connect/authorize", req -> authorize(req, st));
        r.on("POST", "connect/token", req -> SALTO_CLIENT.equals(req.form().get("client_id")) ? token(req.form()) : null);
        r.on("GET", S + "me", req -> State.clean(saltoUser(req, st)));
        r.on("GET", S + "sites", req -> {
            JsonArray items = new JsonArray();
            for (JsonElement id : saltoUser(req, st).getAsJsonArray("_sites")) items.add(find(st, "saltoSites", null, id.getAsString()));
            return obj("items", State.clean(items));
        });
        r.on("GET", S + "me/{site}/activated_iqs", req -> {
            JsonObject u = saltoUser(req, st);
            JsonArray items = new JsonArray();
            for (JsonObject a : st.of("saltoActivations", null, str(u, "id")))
                if (str(a, "_site").equals(site(u, req.param("site")))) items.add(obj("iq_id", str(a, "iq_id"), "activation_date", str(a, "activation_date"), "activated", true));
            return obj("items", items);
        });
        r.on("GET", S + "sites/{site}/locks", req -> {
            String site = site(saltoUser(req, st), req.param("site"));
            JsonArray items = new JsonArray();
            for (JsonObject l : st.of("saltoLocks", null, null)) if (site.equals(str(l, "_site"))) items.add(State.clean(l));
            return obj("items", items, "count", items.size());
        });
        r.on("GET", S + "sites/{site}/iqs/{iq}/secret", req -> obj("secret", str(iq(st, saltoUser(req, st), req), "secret")));
        r.on("GET", S + "sites/{site}/iqs/{iq}/pin", req -> {
            JsonObject u = saltoUser(req, st), iq = iq(st, u, req);
            String pin = String.format("%04d", random.nextInt(10000));
            iq.addProperty("_pin_" + str(u, "id"), pin);
            st.add("outbox", obj("to", str(u, "email"), "subject", "Your entry code", "date", State.iso(System.currentTimeMillis()),
                    "body", "Your entry code for " + str(iq, "id") + " is " + pin), null, null);
            return Http.Reply.empty(200);
        });
        r.on("PUT", S + "sites/{site}/iqs/{iq}/pin", req -> {
            JsonObject u = saltoUser(req, st), iq = iq(st, u, req), q = req.json();
            String sent = str(iq, "_pin_" + str(u, "id"));
            if (sent == null || !otpMatches(str(q, "otp"), str(iq, "secret"), Integer.parseInt(sent)))
                throw new Http.Fail(400, obj("ErrorCode", "InvalidOtp", "Message", "Invalid code"));
            int pin = (Integer.parseInt(sent) + q.get("delta").getAsInt()) % 10000;
            iq.remove("_pin_" + str(u, "id"));
            for (JsonObject a : st.of("saltoActivations", null, str(u, "id"))) if (str(iq, "id").equals(str(a, "iq_id"))) st.remove("saltoActivations", a);
            st.add("saltoActivations", obj("_site", str(iq, "_site"), "iq_id", str(iq, "id"), "_pin", pin,
                    "activation_date", State.iso(System.currentTimeMillis())), null, str(u, "id"));
            return Http.Reply.empty(200);
        });
        r.on("PATCH", S + "sites/{site}/locks/{id}/locking", req -> {
            JsonObject u = saltoUser(req, st), q = req.json();
            JsonObject lock = find(st, "saltoLocks", site(u, req.param("site")), req.param("id"));
            if (lock == null) throw new Http.Fail(404, obj("ErrorCode", "NotFound", "Message", "Unknown lock"));
            if (!lock.get("online").getAsBoolean()) throw new Http.Fail(409, obj("ErrorCode", "Offline", "Message", "The lock is offline"));
            String iqId = str(lock.getAsJsonObject("iq"), "id");
            JsonObject activation = null;
            for (JsonObject a : st.of("saltoActivations", null, str(u, "id"))) if (iqId.equals(str(a, "iq_id"))) activation = a;
            if (activation == null) throw new Http.Fail(403, obj("ErrorCode", "IqNotActivated", "Message", "The IQ is not activated"));
            String secret = str(find(st, "saltoIqs", str(lock, "_site"), iqId), "secret");
            if (!otpMatches(str(q, "otp"), secret, activation.get("_pin").getAsInt()))
                throw new Http.Fail(400, obj("ErrorCode", "InvalidOtp", "Message", "Invalid code"));
            lock.addProperty("locked_state", str(q, "locked_state"));
            return State.clean(lock);
        });
        r.on("POST", S + "me/devices", req -> {
            JsonObject u = saltoUser(req, st), q = req.json();
            KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(str(q, "public_key"))));
            q.addProperty("id", State.guid());
            st.add("saltoDevices", q, null, str(u, "id"));
            return obj("id", str(q, "id"));
        });
        r.on("GET", S + "me/devices/{id}/mkey", req -> {
            JsonObject u = saltoUser(req, st), device = null;
            for (JsonObject d : st.of("saltoDevices", null, str(u, "id"))) if (req.param("id").equals(str(d, "id"))) device = d;
            if (device == null) throw new Http.Fail(404, obj("ErrorCode", "NotFound", "Message", "Unknown device"));
            long now = System.currentTimeMillis();
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(str(device, "public_key")))));
            String key = obj("user", str(u, "id"), "valid_from", now - 60_000, "valid_until", now + 86_400_000L).toString();
            return obj("id", State.guid(), "mkey_data", Base64.getEncoder().encodeToString(c.doFinal(key.getBytes(StandardCharsets.UTF_8))));
        });
        // The secret gateway, with the app's own token: one {pin, secret} per resident and IQ
        r.on("GET", "iqs/{id}/secret", req -> {
            JsonObject o = find(st, "iqSecrets", null, req.param("id"), req.session().u());
            if (o == null) throw State.fail(404, "No secret stored for this IQ");
            return obj("pin", str(o, "pin"), "secret", str(o, "secret"));
        });
        r.on("PUT", "iqs/{id}/secret", req -> {
            State.Session s = req.session();
            JsonObject q = req.json(), o = find(st, "iqSecrets", null, req.param("id"), s.u());
            if (o != null) st.remove("iqSecrets", o);
            st.add("iqSecrets", obj("id", req.param("id"), "pin", str(q, "pin"), "secret", str(q, "secret")), null, s.u());
            return Http.Reply.empty(204);
        });
        // TLJ: property settings (app token) and the TLJ cloud the SDK calls
        r.on("GET", "properties/settings/current", req -> {
            JsonObject o = st.one("tljSettings", req.session().b(), null);
            if (o == null) throw State.fail(404, "No TLJ settings for this property");
            return State.clean(o);
        });
        r.on("POST", "tlj/authToken", req -> {
            JsonObject q = req.json();
            for (JsonObject o : st.of("tljSettings", null, null))
                if (str(o, "companyCode").equals(str(q, "companyCode")) && str(o, "companyLicense").equals(str(q, "companyLicense"))
                        && str(o, "hotelCode").equals(str(q, "hotelCode")) && str(o, "hotelKeyCode").equals(str(q, "hotelKeyCode"))) {
                    String token = State.guid();
                    tljTokens.put(token, str(o, "hotelCode"));
                    return obj("result", 0, "accessToken", token);
                }
            return obj("result", 1001, "message", "Unknown company, licence or hotel");
        });
        r.on("GET", "tlj/keys", req -> {
            String hotel = tljTokens.get(bearer(req));
            if (hotel == null) return obj("result", 1002, "message", "Unknown token");
            JsonArray keys = new JsonArray();
            for (JsonObject k : st.of("tljKeys", null, null))
                if (hotel.equals(str(k, "_hotel")) && String.valueOf(req.q("email")).equalsIgnoreCase(str(k, "_email"))) {
                    JsonObject key = (JsonObject) State.clean(k);
                    key.addProperty("keyStartTime", tljDate(str(k, "keyStartTime")));
                    key.addProperty("keyEndTime", tljDate(str(k, "keyEndTime")));
                    keys.add(key);
                }
            return obj("result", 0, "keys", keys);
        });
        r.on("POST", "tlj/openRecords", req -> {
            String hotel = tljTokens.get(bearer(req));
            if (hotel == null) return obj("result", 1002, "message", "Unknown token");
            st.add("tljOpenRecords", req.json(), null, null).addProperty("_hotel", hotel);
            return obj("result", 0);
        });
        r.on("GET", "tlj/nearby", req -> State.clean(st.list("tljDoors")));
        r.on("GET", "cynefen/nearby", req -> st.list("cynefenNearby"));
    }

    /** The app identity's one-time sign-in (client salto_mobile) or the Salto identity's PKCE authorize. */
    Object authorize(Http.Req req, State st) {
        String redirect = req.q("redirect_uri");
        if (APP_CLIENT.equals(req.q("client_id"))) {
            JsonObject t = null;
            for (JsonObject o : st.of("oneTimeSignInTokens", null, null)) if (str(o, "token").equals(req.q("oneTimeSignInToken"))) t = o;
            if (t == null || t.get("expires").getAsLong() < System.currentTimeMillis())
                return redirect(ERROR_PAGE);
            st.remove("oneTimeSignInTokens", t);
            String cookie = State.guid();
            browser.put(cookie, str(t, "username"));
            return redirect(redirect + "?code=" + State.guid()).header("Set-Cookie", "stub_sso=" + cookie + "; Path=/");
        }
        if (!SALTO_CLIENT.equals(req.q("client_id")) || !"S256".equals(req.q("code_challenge_method"))) return redirect(ERROR_PAGE);
        String username = null, cookies = req.header("Cookie");
        if (cookies != null) for (String c : cookies.split(";\\s*")) if (c.startsWith("stub_sso=")) username = browser.get(c.substring(9));
        if (username == null || find(st, "saltoUsers", null, null, null, username) == null) return redirect(ERROR_PAGE);
        String code = State.guid();
        codes.put(code, obj("username", username, "challenge", req.q("code_challenge"), "redirect_uri", redirect));
        return redirect(redirect + "?code=" + URLEncoder.encode(code, StandardCharsets.UTF_8));
    }

    static Http.Reply redirect(String location) {
        return Http.Reply.empty(302).header("Location", location);
    }

    Object token(Map<String, String> f) throws Exception {
        JsonObject grant;
        if ("authorization_code".equals(f.get("grant_type"))) {
            grant = codes.remove(String.valueOf(f.get("code")));
            if (grant == null || !str(grant, "redirect_uri").equals(f.get("redirect_uri")) || f.get("code_verifier") == null
                    || !str(grant, "challenge").equals(Base64.getUrlEncoder().withoutPadding().encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(f.get("code_verifier").getBytes(StandardCharsets.US_ASCII)))))
                throw AuthRoutes.oauthError(400, "invalid_grant", "Invalid code, redirect_uri or code_verifier");
        } else if ("refresh_token".equals(f.get("grant_type"))) {
            grant = refresh.remove(String.valueOf(f.get("refresh_token")));
            if (grant == null) throw AuthRoutes.oauthError(400, "invalid_grant", "Unknown or used refresh token");
        } else throw AuthRoutes.oauthError(400, "unsupported_grant_type", "Grant type not supported");
        String access = State.guid(), refreshToken = State.guid();
        JsonObject session = obj("username", str(grant, "username"), "expires", System.currentTimeMillis() + 3_600_000L);
        tokens.put(access, session);
        refresh.put(refreshToken, session);
        // The id_token here is a random GUID, while an OpenID Connect provider (the scope list
        // names openid) issues a signed JWT that a client can decode and check; code that parses
        // or verifies id_token would fail against this stub.
        return obj("access_token", access, "refresh_token", refreshToken, "id_token", State.guid(), "token_type", "Bearer",
                "expires_in", 3600, "scope", "openid profile offline_access user_api.full_access");
    }

    static String bearer(Http.Req req) {
        String h = req.header("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7) : null;
    }

    JsonObject saltoUser(Http.Req req, State st) {
        JsonObject s = tokens.get(bearer(req));
        if (s == null || s.get("expires").getAsLong() < System.currentTimeMillis())
            throw new Http.Fail(401, obj("ErrorCode", "Unauthorized", "Message", "Missing or expired token"));
        return find(st, "saltoUsers", null, null, null, str(s, "username"));
    }

    /** The site id when the user belongs to it, else 404. */
    static String site(JsonObject user, String site) {
        for (JsonElement e : user.getAsJsonArray("_sites")) if (e.getAsString().equals(site)) return site;
        throw new Http.Fail(404, obj("ErrorCode", "NotFound", "Message", "Unknown site"));
    }

    static JsonObject iq(State st, JsonObject user, Http.Req req) {
        JsonObject iq = find(st, "saltoIqs", site(user, req.param("site")), req.param("iq"));
        if (iq == null) throw new Http.Fail(404, obj("ErrorCode", "NotFound", "Message", "Unknown IQ"));
        return iq;
    }

    /** The record of list name with this id (and site, user, username where given). */
    static JsonObject find(State st, String name, String site, String id, String... userAndName) {
        for (JsonObject o : st.of(name, null, userAndName.length > 0 ? userAndName[0] : null)) {
            if (site != null && !site.equals(str(o, "_site"))) continue;
            if (id != null && !id.equals(str(o, "id"))) continue;
            if (userAndName.length > 1 && !userAndName[1].equals(str(o, "username"))) continue;
            return o;
        }
        return null;
    }

    /** SHA-256 hex of a UTC yyyyMMddHHmmss time within two minutes of now, then the secret, then the PIN number. */
    static boolean otpMatches(String otp, String secret, int pin) throws Exception {
        if (otp == null) return false;
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        for (long t = now - 120_000; t <= now + 120_000; t += 1000) {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((f.format(new Date(t)) + secret + pin).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b));
            if (hex.toString().equalsIgnoreCase(otp)) return true;
        }
        return false;
    }

    /** "@t+N" in the seed: N days from now, as the TLJ cloud writes key times. */
    static String tljDate(String v) {
        if (v == null || !v.startsWith("@t")) return v;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + Long.parseLong(v.substring(2).replace("+", "")) * 86_400_000L));
    }
}
