// Stand-in for the new API's front-desk instructions (the beta source): types, instructions, blob slots, create/update;
// it reads and writes the same records as the old API's FrontDeskInstructions, in the new API's camelCase shape.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static stubserver.State.bool;
import static stubserver.State.obj;
import static stubserver.State.str;

public final class FrontDeskRoutes implements Http.Routes {
    static final String FD = "FrontDesk/Resident/v1/";
    /** new-API key, old-API key of an instruction */
    static final String[][] KEYS = {{"id", "Id"}, {"parentId", "ParentId"}, {"createdDateTime", "CreateDateUTC"}, {"createdByUserId", "EnteredById"},
            {"createdByUserName", "EnteredByName"}, {"expirationDate", "ExpirationDate"}, {"occupancyId", "OccupancyId"}, {"startDate", "StartDate"},
            {"text", "Text"}, {"typeId", "TypeId"}};
    static final java.util.Set<String> DATES = java.util.Set.of("createdDateTime", "expirationDate", "startDate");

    static JsonObject type(JsonObject t) {
        return obj("id", str(t, "Id"), "name", str(t, "Name"), "abbreviation", str(t, "AbbreviatedName"), "backColor", str(t, "BackgroundColor"),
                "fontColor", str(t, "ForeColor"), "defaultExpirationInterval", t.get("DefaultExpirationInterval"),
                "defaultExpirationUnitOfMeasure", t.get("DefaultExpirationUnitOfMeasure"), "maximumExpirationInterval", t.get("MaximumExpirationInterval"),
                "maximumExpirationUnitOfMeasure", t.get("MaxExpirationUnitOfMeasure"), "expirationOptionId", t.get("ExpirationOption"),
                "hasDefaultExpirationDate", !bool(t, "IsDefaultExpirationDateNothing"), "ConfirmationMessageText", str(t, "ConfirmationMessageText"),
                "residentAuthority", t.get("ResidentAuthority"), "waiverText", str(t, "WaiverText"), "waiverTitle", str(t, "WaiverTitle"),
                "waiverType", t.get("WaiverType"), "comments", str(t, "Comments"), "isConfirmationMessageTextShown", bool(t, "IsConfirmationMessageTextShown"));
    }

    static JsonObject toNew(JsonObject i) {
        JsonObject o = new JsonObject();
        for (String[] k : KEYS) o.add(k[0], DATES.contains(k[0]) && State.time(i.get(k[1])) != null ? new JsonPrimitive(State.iso(State.time(i.get(k[1])))) : i.get(k[1]));
        o.add("photoBlob", i.get("_photoBlob"));
        o.add("signatureBlob", i.get("_signatureBlob"));
        return o;
    }

    /** Copies the new-API body onto the stored record; blobs keep the slot they were given. */
    static JsonObject fromNew(JsonObject body, JsonObject dst) {
        for (String[] k : KEYS) if (body.has(k[0]) && !k[0].equals("id"))
            dst.add(k[1], DATES.contains(k[0]) && State.time(body.get(k[0])) != null ? new JsonPrimitive(State.msDate(State.time(body.get(k[0])))) : body.get(k[0]).deepCopy());
        for (String b : new String[]{"photoBlob", "signatureBlob"}) {
            JsonElement e = body.get(b);
            dst.add("_" + b, e == null ? null : e.deepCopy());
            JsonObject blob = e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
            dst.addProperty(b.equals("photoBlob") ? "Photo" : "Signature", blob == null ? null : str(blob, "readUrl") != null ? str(blob, "readUrl") : str(blob, "uploadUrl"));
        }
        return dst;
    }

    @Override
    public void register(Http.Router r, State st) {
        r.on("GET", FD + "instructionTypes", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : st.of("frontDeskInstructionTypes", req.session().b(), null)) out.add(type(t));
            return obj("instructionTypes", out);
        });
        r.on("GET", FD + "instructions", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject i : st.of("frontDeskInstructions", req.session().b(), req.session().u())) out.add(toNew(i));
            return obj("instructions", out);
        });
        r.on("GET", FD + "blobs/{documentType}", req -> { req.session(); return ServicesRoutes.slot(req, st); });
        r.on("POST", FD + "instructions", req -> {
            State.Session s = req.session();
            JsonObject body = req.json();
            if (st.find("frontDeskInstructionTypes", s.b(), "Id", str(body, "typeId")) == null) throw State.fail(400, "Unknown instruction type");
            JsonObject i = fromNew(body, obj("Id", State.guid(), "CreateDateUTC", State.msDate(System.currentTimeMillis()),
                    "EnteredByName", OldApiRoutes.fullName(s.account)));
            if (req.q("w") != null) i.addProperty("_waiver", req.q("w"));
            st.add("frontDeskInstructions", i, s.b(), s.u());
            return toNew(i);
        });
        r.on("PUT", FD + "instructions", req -> {
            State.Session s = req.session();
            JsonObject body = req.json();
            String id = str(body, "parentId") != null ? str(body, "parentId") : str(body, "id");
            JsonObject i = null;
            for (JsonObject o : st.of("frontDeskInstructions", s.b(), s.u())) if (str(o, "Id").equals(id)) i = o;
            if (i == null) throw State.fail(404, "Unknown instruction");
            body.remove("createdDateTime");
            body.remove("createdByUserName");
            if (req.q("w") != null) i.addProperty("_waiver", req.q("w"));
            i.add("Id", body.get("id")); // the version takes the parent's place under the id the app gave it
            return toNew(fromNew(body, i));
        });
    }
}
