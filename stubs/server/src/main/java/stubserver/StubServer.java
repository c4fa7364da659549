// Stand-in back end for the app: one local HTTP server (OAuth, new API, old API, blobs, web pages) over in-memory state from seed.json.
package stubserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.jar.JarFile;

public final class StubServer {
    private final HttpServer server;
    public final State state;
    private final Http.Router router = new Http.Router();
    private java.util.concurrent.ExecutorService pool;

    private StubServer(HttpServer server, State state) {
        this.server = server;
        this.state = state;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with a fresh state from seed.json, or from the seed on the class path that -Dstub.seed names. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/" + System.getProperty("stub.seed", "seed.json"))) {
            seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        State state = new State(seed.replace("{base}", "http://127.0.0.1:" + http.getAddress().getPort() + "/"));
        StubServer s = new StubServer(http, state);
        for (String name : routeClasses()) {
            try {
                Object routes = Class.forName("stubserver." + name).getDeclaredConstructor().newInstance();
                if (routes instanceof Http.Routes r) r.register(s.router, state);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load route file " + name, e);
            }
        }
        http.createContext("/", s::serve);
        s.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(s.pool);
        http.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Names of the classes in package stubserver ending in "Routes", sorted, from a folder or a jar. */
    static List<String> routeClasses() throws IOException {
        List<String> names = new ArrayList<>();
        URL dir = StubServer.class.getResource("/stubserver/");
        if (dir != null && dir.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) dir.openConnection()).getJarFile()) {
                jar.stream().map(e -> e.getName()).filter(n -> n.matches("stubserver/\\w+Routes\\.class"))
                        .forEach(n -> names.add(n.substring(11, n.length() - 6)));
            }
        } else if (dir != null) {
            try {
                for (String n : new File(dir.toURI()).list()) if (n.matches("\\w+Routes\\.class")) names.add(n.substring(0, n.length() - 6));
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
        }
        Collections.sort(names);
        return names;
    }

    private void serve(HttpExchange ex) throws IOException {
        Http.Reply reply;
        try {
            Http.Req req = new Http.Req(ex, state, ex.getRequestBody().readAllBytes());
            Object out;
            // Routes run one at a time under the state's lock, even though the pool has eight
            // threads, so handlers need no locking of their own.
            synchronized (state) {
                out = router.dispatch(req);
            }
            if (out == null) throw State.fail(404, "No such resource: " + req.method + " /" + req.path);
            reply = toReply(out);
        } catch (Http.Fail f) {
            reply = new Http.Reply(f.status, "application/json; charset=utf-8", f.body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            reply = toReply(State.fail(500, String.valueOf(e)));
            reply = new Http.Reply(500, reply.type, reply.body);
        }
        if (Boolean.getBoolean("stubserver.log")) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        // A 204 reply, a HEAD request or an empty body is sent with length -1, which HttpServer
        // treats as having no body at all.
        boolean noBody = reply.body.length == 0 || reply.status == 204 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) try (OutputStream os = ex.getResponseBody()) { os.write(reply.body); }
        ex.close();
    }

    private static Http.Reply toReply(Object out) {
        if (out instanceof Http.Reply r) return r;
        if (out instanceof Http.Fail f) return new Http.Reply(f.status, "application/json; charset=utf-8", f.body.toString().getBytes(StandardCharsets.UTF_8));
        if (out instanceof byte[] b) return new Http.Reply(200, "application/octet-stream", b);
        if (out instanceof String s) return new Http.Reply(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        return new Http.Reply(200, "application/json; charset=utf-8", State.GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer s = start(port);
        System.out.println("Stub server on " + s.url() + " (set -Dapp.server.url=" + s.url() + " in the app)");
        Thread.currentThread().join();
    }
}
