// Stand-in for the OAuth token server (connect/token, connect/revocation) of the app's own identity host.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.State.obj;
import static stubserver.State.str;

public final class AuthRoutes implements Http.Routes {
    static final String DEFAULT_SCOPE = "offline_access internal_resident_app_apis";

    @Override
    public void register(Http.Router r, State st) {
        r.on("POST", "connect/token", req -> token(req, st));
        r.on("POST", "connect/revocation", req -> {
            if (client(req, st) == null) return null;
            st.revoke(req.form().get("token"));
            return Http.Reply.empty(200);
        });
    }

    /** The seeded client whose Basic credential the request carries ("Basic " prefix optional); null when none. */
    static JsonObject client(Http.Req req, State st) {
        String auth = req.header("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Basic ", 0, 6)) auth = auth.substring(6).trim();
        for (JsonElement c : st.seed.getAsJsonArray("clients"))
            if (str(c.getAsJsonObject(), "basic").equals(auth)) return c.getAsJsonObject();
        return null;
    }

    static Http.Fail oauthError(int status, String error, String description) {
        return new Http.Fail(status, obj("error", error, "error_description", description));
    }

    static Object token(Http.Req req, State st) {
        Map<String, String> f = req.form();
        JsonObject client = client(req, st);
        if (client == null) {
            // A public client naming itself in the form belongs to another route file (a vendor's identity host).
            if (req.header("Authorization") == null && f.containsKey("client_id")) return null;
            throw oauthError(401, "invalid_client", "Unknown client credentials");
        }
        String clientId = str(client, "id");
        String scope = f.getOrDefault("scope", DEFAULT_SCOPE);
        String grant = f.getOrDefault("grant_type", "");
        switch (grant) {
            case "password": {
                return st.issue(checkPassword(st, f), null, clientId, scope);
            }
            case "refresh_token": {
                State.Session s = st.refresh(f.get("refresh_token"));
                if (s == null) throw oauthError(400, "invalid_grant", "Unknown or used refresh token");
                st.retire(s);
                // When the form has no scope, the default scope is passed on here rather than the
                // scope the refresh token was granted with, which an OAuth 2.0 server uses when
                // scope is omitted.
                return st.issue(s.account, s.member, clientId, f.getOrDefault("scope", scope));
            }
            case "user_id": {
                // Switches the session to the account's membership with this UserId. The caller proves the account
                // with a refresh token, a token this server issued (expired ones too), or username and password.
                JsonObject account;
                State.Session s = f.containsKey("refresh_token") ? st.refresh(f.get("refresh_token")) : st.sessionOfToken(f.get("token"), true);
                if (s != null && f.containsKey("refresh_token")) st.retire(s);
                if (s != null) account = s.account;
                else if (f.containsKey("username")) account = checkPassword(st, f);
                else throw oauthError(400, "invalid_grant", "The user_id grant needs refresh_token, token or username and password");
                JsonObject member = State.member(account, "UserId", f.getOrDefault("user_id", f.get("userId")));
                if (member == null) throw oauthError(400, "invalid_grant", "The account has no such user id");
                if (!State.bool(member, "CanLogin")) throw oauthError(403, "unauthorized_client", "Login to this building is not allowed");
                return st.issue(account, member, clientId, scope);
            }
            default:
                throw oauthError(400, "unsupported_grant_type", "Grant type not supported: " + grant);
        }
    }

    static JsonObject checkPassword(State st, Map<String, String> f) {
        JsonObject a = st.account(f.get("username"));
        if (a == null || !str(a, "password").equals(f.get("password")) || (a.has("active") && !State.bool(a, "active")))
            throw oauthError(400, "invalid_grant", "invalid_username_or_password");
        return a;
    }
}
