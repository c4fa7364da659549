// Stand-in for the old REST API (services/MobileLinkResident1_7.svc/rest/...): PascalCase JSON, "/Date(ms)/" dates.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import static stubserver.State.bool;
import static stubserver.State.clean;
import static stubserver.State.cleanAll;
import static stubserver.State.obj;
import static stubserver.State.str;

public final class OldApiRoutes implements Http.Routes {
    static final String P = "services/MobileLinkResident1_7.svc/rest/";
    static final String B = P + "Buildings/{b}/";

    /** The caller's membership in the building of the path ({b}), or of the "b"/"l" query, else the token's. */
    static JsonObject member(Http.Req req) {
        State.Session s = req.session();
        String b = req.param("b") != null ? req.param("b") : req.q("b");
        JsonObject m = b != null ? State.member(s.account, "building", b)
                : req.q("l") != null ? State.member(s.account, "LoginId", req.q("l")) : s.member;
        if (m == null || !bool(m, "CanLogin")) throw new Http.Fail(403, obj("errorCode", 13117105, "errorMessage", "You are not a resident of this building",
                "errorTitle", "Not allowed", "displayErrorToEndUser", true, "displayNotifyUsButton", false));
        return m;
    }

    static String now() {
        return State.msDate(System.currentTimeMillis());
    }

    static String fullName(JsonObject account) {
        return str(account, "FirstName") + " " + str(account, "LastName");
    }

    @Override
    public void register(Http.Router r, State st) {
        r.on("GET", P, req -> userProfile(req, st));
        r.on("GET", P + "Mobile/OneTimeSignInToken", req -> {
            JsonObject m = member(req);
            String token = State.guid();
            st.add("oneTimeSignInTokens", obj("token", token, "username", str(req.session().account, "username"), "UserId", str(m, "UserId"),
                    "expires", System.currentTimeMillis() + 300_000), str(m, "building"), null);
            return new JsonPrimitive(token);
        });
        r.on("GET", P + "MobileApp/Versions/{app}", req -> {
            JsonObject v = st.find("appVersions", null, "AppId", req.param("app"));
            if (v == null) throw State.fail(404, "Unknown application");
            return clean(v);
        });
        r.on("POST", P + "Login/ForgotPassword", req -> {
            JsonObject a = st.accountByEmail(req.q("e"));
            if (a == null) throw State.fail(404, "No account uses this e-mail address");
            String token = State.guid();
            st.add("passwordResets", obj("token", token, "username", str(a, "username")), null, null);
            // The link is the live site's reset page, which the app opens itself (the deep link in its manifest).
            st.add("outbox", obj("to", str(a, "email"), "subject", "Reset your password", "date", now(),
                    "body", "Open https://www.welravia.com/ResetPassword?token=" + token + " to choose a new password.", "token", token), null, null);
            return new JsonPrimitive(true);
        });
        r.on("POST", P + "Login/ResetPassword", req -> {
            JsonObject reset = st.find("passwordResets", null, "token", req.q("token"));
            String p = req.q("p");
            if (reset == null) throw new Http.Fail(400, obj("errorCode", 13255102, "errorMessage", "The reset link is invalid or was used",
                    "errorTitle", "Reset failed", "displayErrorToEndUser", true, "displayNotifyUsButton", false));
            if (p == null || p.length() < 6) throw State.fail(400, "The password must have at least 6 characters");
            st.account(str(reset, "username")).addProperty("password", p);
            st.remove("passwordResets", reset);
            return new JsonPrimitive(true);
        });

        // Building lists
        list(r, st, "BulletinBoardCategoryTypes", "bulletinBoardCategoryTypes");
        list(r, st, "V2/BulletinBoardCategories", "bulletinBoardCategories");
        list(r, st, "Calendar/Categories", "oldCalendarCategories");
        list(r, st, "ScrollingAnnouncements", "scrollingAnnouncements");
        list(r, st, "Contacts", "contacts");
        r.on("GET", B + "PhoneNumberTypes", req -> { member(req); return cleanAll(st.of("phoneNumberTypes", null, null)); });
        r.on("GET", B + "CountryCodes", req -> { member(req); return cleanAll(st.of("countryCodes", null, null)); });
        r.on("GET", B + "V2/Data", req -> buildingData(req, st));

        // Calendar and RSVP
        r.on("GET", B + "Calendar/Events", req -> calendarEvents(st, member(req)));
        r.on("PUT", B + "Calendar/Events/{event}/RSVP", req -> {
            JsonObject m = member(req);
            if (st.find("oldCalendarEvents", str(m, "building"), "Id", req.param("event")) == null) throw State.fail(404, "Unknown event");
            JsonObject body = req.json();
            Long start = State.time(body.get("StartDate"));
            for (JsonObject o : st.of("oldRsvps", str(m, "building"), str(m, "UserId")))
                if (req.param("event").equals(str(o, "EventId")) && start != null && start.equals(State.time(o.get("StartDate")))) st.remove("oldRsvps", o);
            st.add("oldRsvps", State.merge(obj("EventId", req.param("event")), body), str(m, "building"), str(m, "UserId"));
            return new JsonPrimitive(true);
        });

        // Bulletin board
        r.on("GET", B + "V2/BulletinBoardPostings", req -> {
            JsonObject m = member(req);
            return mine(postings(st, m), m);
        });
        r.on("POST", B + "V2/BulletinBoardPostings", req -> {
            JsonObject m = member(req);
            JsonObject p = req.json();
            p.addProperty("Id", State.guid());
            if (str(p, "Guid") == null) p.addProperty("Guid", State.guid());
            p.addProperty("PostDate", now());
            p.addProperty("PosterName", fullName(req.session().account));
            p.addProperty("IsDeleted", false);
            JsonObject type = st.find("bulletinBoardCategories", str(m, "building"), "Id", str(p, "CategoryId"));
            boolean approve = type == null || !bool(type, "RequiresApproval");
            p.addProperty("IsApproved", approve);
            if (approve) p.addProperty("ApproveDate", now());
            photos(req, st, p.getAsJsonArray("Photos"));
            st.add("postings", p, str(m, "building"), null).addProperty("_owner", str(m, "UserId"));
            return new JsonPrimitive(str(p, "Id"));
        });
        r.on("PUT", B + "V2/BulletinBoardPostings", req -> {
            JsonObject m = member(req);
            JsonObject body = req.json();
            JsonObject p = st.find("postings", str(m, "building"), "Id", str(body, "Id"));
            if (p == null) throw State.fail(404, "Unknown posting");
            if (!str(m, "UserId").equals(str(p, "_owner"))) throw State.fail(403, "Only the poster can change a posting");
            photos(req, st, body.getAsJsonArray("Photos"));
            for (String k : new String[]{"Id", "PostDate", "PosterName", "IsApproved", "ApproveDate", "IsMyPost"}) body.remove(k);
            State.merge(p, body);
            return new JsonPrimitive(true);
        });
        r.on("GET", B + "BulletinBoardComments", req -> {
            JsonObject m = member(req);
            return mine(st.of("bulletinBoardComments", str(m, "building"), null), m);
        });
        r.on("POST", B + "BulletinBoardComments", req -> {
            JsonObject m = member(req);
            JsonObject c = req.json();
            if (st.find("postings", str(m, "building"), "Id", str(c, "PostingId")) == null) throw State.fail(404, "Unknown posting");
            c.addProperty("Id", State.guid());
            if (str(c, "Guid") == null) c.addProperty("Guid", State.guid());
            c.addProperty("PostDate", now());
            c.addProperty("PosterName", fullName(req.session().account));
            c.addProperty("IsApproved", true);
            st.add("bulletinBoardComments", c, str(m, "building"), null).addProperty("_owner", str(m, "UserId"));
            return new JsonPrimitive(str(c, "Id"));
        });

        // Maintenance requests
        Http.Handler createRequest = req -> {
            JsonObject m = member(req);
            JsonObject q = req.json();
            if (st.find("maintenanceRequestCategories", str(m, "building"), "Id", str(q, "CategoryId")) == null) throw State.fail(400, "Unknown request category");
            q.addProperty("Id", State.guid());
            if (str(q, "Guid") == null) q.addProperty("Guid", State.guid());
            q.addProperty("CreateDate", now());
            q.addProperty("StatusDescription", 1);
            if (req.q("w") != null) q.addProperty("_waiver", req.q("w"));
            if (!q.has("Attachments") || q.get("Attachments").isJsonNull()) q.add("Attachments", new JsonArray());
            else photos(req, st, q.getAsJsonArray("Attachments"));
            st.add("maintenanceRequests", q, str(m, "building"), str(m, "UserId"));
            return new JsonPrimitive(str(q, "Id"));
        };
        Http.Handler updateRequest = req -> {
            JsonObject m = member(req);
            JsonObject body = req.json();
            JsonObject q = request(st, m, str(body, "Id") != null ? str(body, "Id") : str(body, "Guid"));
            for (String k : new String[]{"Id", "Guid", "CreateDate", "Attachments"}) body.remove(k);
            State.merge(q, body);
            return new JsonPrimitive(true);
        };
        r.on("POST", B + "MaintenanceRequests", createRequest);
        r.on("PUT", B + "MaintenanceRequests", updateRequest);
        r.on("POST", B + "MaintenanceRequests/{id}/Attachments", req -> {
            JsonObject m = member(req);
            JsonObject q = request(st, m, req.param("id"));
            JsonObject a = req.json();
            photos(req, st, State.arr(a));
            JsonObject stored = State.merge(new JsonObject(), a);
            stored.remove("RawData");
            if (str(stored, "Guid") == null) stored.addProperty("Guid", State.guid());
            stored.addProperty("UploadDate", now());
            stored.addProperty("UploadUserId", str(m, "UserId"));
            stored.addProperty("IsResidentPhoto", true);
            stored.addProperty("ImageUrl", str(a, "ImageUrl"));
            q.getAsJsonArray("Attachments").add(stored);
            return new JsonPrimitive(str(a, "ImageUrl"));
        });
        r.on("PUT", B + "MaintenanceRequests/{id}/Attachments", req -> {
            JsonObject m = member(req);
            JsonObject q = request(st, m, req.param("id"));
            JsonObject a = req.json();
            for (JsonElement e : q.getAsJsonArray("Attachments")) {
                JsonObject old = e.getAsJsonObject();
                if (str(old, "Guid") != null && str(old, "Guid").equals(str(a, "Guid"))) {
                    photos(req, st, State.arr(a));
                    a.remove("RawData");
                    State.merge(old, a);
                    return new JsonPrimitive(true);
                }
            }
            throw State.fail(404, "Unknown attachment");
        });
        r.on("POST", B + "MaintenanceActions", req -> {
            JsonObject m = member(req);
            JsonObject w = req.json();
            request(st, m, str(w, "RequestId"));
            w.addProperty("Id", State.guid());
            if (str(w, "Guid") == null) w.addProperty("Guid", State.guid());
            w.addProperty("DatePosted", now());
            w.addProperty("CreatedBy", fullName(req.session().account));
            st.add("maintenanceRequestActions", w, str(m, "building"), str(m, "UserId"));
            return clean(w);
        });

        // Front-desk instructions
        Http.Handler createInstruction = req -> {
            JsonObject m = member(req);
            JsonObject i = req.json();
            if (st.find("frontDeskInstructionTypes", str(m, "building"), "Id", str(i, "TypeId")) == null) throw State.fail(400, "Unknown instruction type");
            i.addProperty("Id", State.guid());
            i.addProperty("CreateDateUTC", now());
            i.addProperty("EnteredByName", fullName(req.session().account));
            photo(req, st, i, "Photo");
            photo(req, st, i, "Signature");
            if (req.q("w") != null) i.addProperty("_waiver", req.q("w"));
            st.add("frontDeskInstructions", i, str(m, "building"), str(m, "UserId"));
            return clean(i);
        };
        Http.Handler updateInstruction = req -> {
            JsonObject m = member(req);
            JsonObject body = req.json();
            JsonObject i = null;
            for (JsonObject o : st.of("frontDeskInstructions", str(m, "building"), str(m, "UserId"))) if (str(o, "Id").equals(str(body, "Id"))) i = o;
            if (i == null) throw State.fail(404, "Unknown instruction");
            photo(req, st, body, "Photo");
            photo(req, st, body, "Signature");
            body.remove("CreateDateUTC");
            body.remove("EnteredByName");
            return clean(State.merge(i, body));
        };
        r.on("POST", B + "FrontDeskInstructions", createInstruction);
        r.on("PUT", B + "FrontDeskInstructions", updateInstruction);

        // The occupant
        r.on("PUT", B + "User", req -> {
            JsonObject m = member(req);
            JsonObject o = occupant(st, m, req.session().account);
            if (bool(o, "IsReadOnly")) throw State.fail(403, "Your contact details are managed by the building");
            JsonObject body = req.json();
            for (String k : new String[]{"Id", "Photo", "LoginName", "ParentUserId", "OccupancyId", "Authority", "IsReadOnly"}) body.remove(k);
            State.merge(o, body);
            for (String k : new String[]{"FirstName", "LastName"}) if (body.has(k)) req.session().account.add(k, body.get(k));
            if (body.has("EmailAddress")) req.session().account.add("email", body.get("EmailAddress"));
            return new JsonPrimitive(true);
        });
        r.on("PUT", B + "User/Photo", req -> {
            JsonObject m = member(req);
            JsonObject o = occupant(st, m, req.session().account);
            JsonObject body = req.body.length == 0 ? new JsonObject() : req.json();
            byte[] img = State.bytes(body.get("Image"));
            if (img == null || img.length == 0) o.add("Photo", null);
            else o.add("Photo", obj("Category", str(body, "Category"), "ImageUrl", st.putBlob(req.base(), img, "image/jpeg")));
            return new JsonPrimitive(true);
        });
        r.on("POST", B + "Feedback", req -> {
            JsonObject m = member(req);
            JsonObject f = req.json();
            if (str(f, "Comment") == null || str(f, "Comment").isBlank()) throw State.fail(400, "A comment is required");
            f.addProperty("_date", now());
            st.add("feedback", f, str(m, "building"), str(m, "UserId"));
            return new JsonPrimitive(true);
        });
    }

    static void list(Http.Router r, State st, String path, String collection) {
        r.on("GET", B + path, req -> cleanAll(st.of(collection, str(member(req), "building"), null)));
    }

    static JsonObject request(State st, JsonObject m, String id) {
        for (JsonObject q : st.of("maintenanceRequests", str(m, "building"), str(m, "UserId")))
            if (id != null && (id.equals(str(q, "Id")) || id.equals(str(q, "Guid")))) return q;
        throw State.fail(404, "Unknown maintenance request");
    }

    /** Stores photos sent as byte arrays ("Image" or "RawData") and sets their "ImageUrl". */
    static void photos(Http.Req req, State st, JsonArray photos) {
        if (photos == null) return;
        for (JsonElement e : photos) {
            JsonObject p = e.getAsJsonObject();
            for (String k : new String[]{"Image", "RawData"}) {
                byte[] b = State.bytes(p.get(k));
                if (b != null && b.length > 0) {
                    p.addProperty("ImageUrl", st.putBlob(req.base(), b, "image/jpeg"));
                    p.remove(k);
                }
            }
        }
    }

    static void photo(Http.Req req, State st, JsonObject o, String key) {
        if (o.has(key) && o.get(key).isJsonObject()) photos(req, st, State.arr(o.get(key)));
    }

    static JsonArray mine(List<JsonObject> list, JsonObject m) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            JsonObject c = clean(o).getAsJsonObject();
            c.addProperty("IsMyPost", str(m, "UserId").equals(str(o, "_owner")));
            a.add(c);
        }
        return a;
    }

    /** Postings the member may see: not deleted, not expired, approved or their own. */
    static List<JsonObject> postings(State st, JsonObject m) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject p : st.of("postings", str(m, "building"), null)) {
            Long exp = State.time(p.get("ExpireDate"));
            boolean own = str(m, "UserId").equals(str(p, "_owner"));
            if (bool(p, "IsDeleted") || (exp != null && exp < now && !own) || (!bool(p, "IsApproved") && !own)) continue;
            out.add(p);
        }
        return out;
    }

    static JsonArray calendarEvents(State st, JsonObject m) {
        JsonArray out = new JsonArray();
        List<JsonObject> rsvps = st.of("oldRsvps", str(m, "building"), str(m, "UserId"));
        for (JsonObject ev : st.of("oldCalendarEvents", str(m, "building"), null)) {
            JsonObject c = clean(ev).getAsJsonObject();
            if (c.has("Occurrences")) for (JsonElement oe : c.getAsJsonArray("Occurrences")) {
                JsonObject occ = oe.getAsJsonObject();
                for (JsonObject rv : rsvps)
                    if (str(ev, "Id").equals(str(rv, "EventId")) && java.util.Objects.equals(State.time(rv.get("StartDate")), State.time(occ.get("StartDate"))))
                        occ.add("RsvpResponseId", rv.get("RsvpResponseId"));
            }
            out.add(c);
        }
        return out;
    }

    /** The member's occupant record, made from the account when none is stored yet. */
    static JsonObject occupant(State st, JsonObject m, JsonObject account) {
        JsonObject o = st.one("occupants", str(m, "building"), str(m, "UserId"));
        if (o != null) return o;
        return st.add("occupants", obj("Id", str(m, "UserId"), "FirstName", str(account, "FirstName"), "LastName", str(account, "LastName"),
                "FullName", fullName(account), "EmailAddress", str(account, "email"), "LoginName", str(account, "username"),
                "Authority", 2, "IsReadOnly", false, "IsSubTenant", false, "OccupancyId", str(m, "UnitId"), "ParentUserId", str(account, "ParentUserId"),
                "PhoneNumbers", new JsonArray(), "Photo", null), str(m, "building"), str(m, "UserId"));
    }

    static JsonObject userProfile(Http.Req req, State st) {
        JsonObject a = req.session().account;
        JsonArray list = new JsonArray();
        for (JsonObject m : State.members(a)) {
            String b = str(m, "building");
            JsonObject bl = st.buildings.get(b);
            int open = 0;
            for (JsonObject q : st.of("maintenanceRequests", b, str(m, "UserId"))) if (q.get("CloseDate") == null || q.get("CloseDate").isJsonNull()) open++;
            long now = System.currentTimeMillis();
            int events = 0;
            for (JsonObject ev : st.of("oldCalendarEvents", b, null))
                if (ev.has("Occurrences")) for (JsonElement oe : ev.getAsJsonArray("Occurrences")) {
                    Long end = State.time(oe.getAsJsonObject().get("EndDate"));
                    if (end != null && end > now) { events++; break; }
                }
            list.add(obj("Id", b, "LoginId", str(m, "LoginId"), "UserId", str(m, "UserId"), "UnitId", m.get("UnitId"), "Occupancy", str(m, "Occupancy"),
                    "CanLogin", bool(m, "CanLogin"), "Name", str(bl, "Name"), "StreetAddress", str(bl, "Address"), "City", str(bl, "City"),
                    "State", str(bl, "State"), "ZipCode", str(bl, "ZipCode"), "Country", str(bl, "Country"), "Phone", str(bl, "PhoneNumber"),
                    "Photo", bl.get("Photo"), "Statistics", obj("EventsCount", events, "MaintenanceRequestsCount", open,
                            "FrontDeskInstructionsCount", st.of("frontDeskInstructions", b, str(m, "UserId")).size(),
                            "PostingsCount", postings(st, m).size())));
        }
        return obj("FirstName", str(a, "FirstName"), "LastName", str(a, "LastName"), "ParentUserId", str(a, "ParentUserId"), "Buildings", list);
    }

    static JsonObject buildingData(Http.Req req, State st) {
        JsonObject m = member(req);
        String b = str(m, "building"), u = str(m, "UserId");
        return obj("Building", clean(st.buildings.get(b)),
                "FrontDeskInstructions", cleanAll(st.of("frontDeskInstructions", b, u)),
                "FrontDeskInstructionsTypes", cleanAll(st.of("frontDeskInstructionTypes", b, null)),
                "MaintenanceRequestCategories", cleanAll(st.of("maintenanceRequestCategories", b, null)),
                "MaintenanceRequests", cleanAll(st.of("maintenanceRequests", b, u)),
                "MaintenanceRequestActions", cleanAll(st.of("maintenanceRequestActions", b, u)),
                "Occupancy", clean(st.one("units", b, u) != null ? st.one("units", b, u) : obj("Id", str(m, "UnitId"), "Number", str(m, "Occupancy"))),
                "Occupant", clean(occupant(st, m, req.session().account)));
    }
}
