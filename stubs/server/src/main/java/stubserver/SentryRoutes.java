// Stand-in for the error-report service (Sentry's store endpoint, api/<projectId>/store/): keeps each event the app's
// Sentry client posts (JSON, gzipped or not): error reports and user feedback, listed at GET _stub/sentry.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

public final class SentryRoutes implements Http.Routes {
    @Override
    public void register(Http.Router r, State st) {
        r.on("POST", "api/{projectId}/store", req -> {
            byte[] body = "gzip".equalsIgnoreCase(req.header("Content-Encoding"))
                    ? new GZIPInputStream(new ByteArrayInputStream(req.body)).readAllBytes() : req.body;
            JsonObject event = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            st.add("sentryEvents", event, null, null);
            return State.obj("id", State.str(event, "event_id"));
        });
        r.on("GET", "_stub/sentry", req -> State.cleanAll(st.of("sentryEvents", null, null)));
    }
}
