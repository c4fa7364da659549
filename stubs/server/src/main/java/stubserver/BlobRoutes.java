// Stand-in for blob storage: uploads (PUT with x-ms-* headers) to slots this server issued, and reads of stored blobs.
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static stubserver.State.obj;

public final class BlobRoutes implements Http.Routes {
    @Override
    public void register(Http.Router r, State st) {
        r.on("PUT", "blobs/{id}", req -> {
            String id = req.param("id");
            // The slot URL is the upload permission, as with a signed storage URL: unknown ids are refused.
            if (!st.blobs.containsKey(id)) throw State.fail(403, "This upload URL was not issued by the server");
            JsonObject meta = st.find("blobMeta", null, "blobId", id);
            if (meta == null) meta = st.add("blobMeta", obj("blobId", id), null, null);
            for (Map.Entry<String, List<String>> h : req.ex.getRequestHeaders().entrySet())
                if (h.getKey().toLowerCase().startsWith("x-ms-meta-")) meta.addProperty(h.getKey().substring(10).toLowerCase(), h.getValue().get(0));
            if (req.q("comp") != null) {
                if (st.blobs.get(id) == null) throw State.fail(404, "The blob has no content yet");
                return Http.Reply.empty(200);
            }
            st.blobs.put(id, req.body);
            st.blobTypes.put(id, req.header("Content-Type") != null ? req.header("Content-Type") : "application/octet-stream");
            return Http.Reply.empty(201);
        });
        r.on("GET", "blobs/{id}", req -> {
            byte[] b = st.blobs.get(req.param("id"));
            if (b == null) throw State.fail(404, "No such blob");
            return new Http.Reply(200, st.blobTypes.get(req.param("id")), b);
        });
    }
}
