// Stand-in back end: request, route and error types shared by every route file.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Http {
    private Http() {}

    /** A route file: each class in package stubserver named *Routes implementing this is loaded at start. */
    public interface Routes {
        void register(Router router, State state);
    }

    /** Answers a request: a JsonElement, String (text), byte[] (octet stream), Reply, or null to pass to the next route. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An HTTP error answer with a JSON body. */
    public static final class Fail extends RuntimeException {
        final int status;
        final JsonElement body;

        public Fail(int status, JsonElement body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    /** A full answer: status, content type and body. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply empty(int status) {
            return new Reply(status, null, new byte[0]);
        }

        public static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        public Reply header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final byte[] body;
        final HttpExchange ex;
        final State state;
        Map<String, String> params = Map.of();
        State.Session session;

        Req(HttpExchange ex, State state, byte[] body) {
            this.ex = ex;
            this.state = state;
            this.method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getPath();
            this.path = p.startsWith("/") ? p.substring(1) : p;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String q(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            JsonElement e = body.length == 0 ? null : JsonParser.parseString(text());
            if (e == null || !e.isJsonObject()) throw new Fail(400, State.obj("message", "A JSON object body is required"));
            return e.getAsJsonObject();
        }

        public Map<String, String> form() {
            return parseForm(text());
        }

        /** The caller's session from the bearer token; 401 when missing, unknown or expired. */
        public State.Session session() {
            if (session == null) session = state.sessionFor(header("Authorization"));
            return session;
        }

        /** Base URL of this server as the client reached it, ending in "/". */
        public String base() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Routes by method and path pattern; "{name}" captures up to the next "/" (or the literal that follows it). */
    public static final class Router {
        record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

        final List<Route> routes = new ArrayList<>();

        public void on(String method, String pattern, Handler handler) {
            List<String> names = new ArrayList<>();
            StringBuilder re = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+?)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(pattern.substring(last))).append("/?");
            routes.add(new Route(method, Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE), names, handler));
        }

        /** The first route whose handler answers non-null; null when none matches. */
        Object dispatch(Req req) throws Exception {
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(req.path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method.equals(req.method)) continue;
                Map<String, String> params = new LinkedHashMap<>();
                for (int i = 0; i < r.names.size(); i++) params.put(r.names.get(i), m.group(i + 1));
                req.params = params;
                Object out = r.handler.handle(req);
                if (out != null) return out;
            }
            if (pathKnown) throw State.fail(405, "Method not allowed");
            return null;
        }
    }
}
