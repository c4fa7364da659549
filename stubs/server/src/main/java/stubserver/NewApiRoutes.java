// Stand-in for the new API: amenities, calendar, announcements, beta flags, preferences, payments, building directory,
// application versions, devices, push registrations and password change (bearer token required, ISO dates).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.State.bool;
import static stubserver.State.clean;
import static stubserver.State.cleanAll;
import static stubserver.State.obj;
import static stubserver.State.str;

public final class NewApiRoutes implements Http.Routes {
    static final String AM = "AmenitiesService/Resident/v1/";
    static final String CAL = "Calendar/Resident/v2/";
    static final Map<String, Integer> STATUS_CODES = Map.of("Requested", 1, "Approved", 2, "Declined", 3, "Canceled", 4);
    static final Map<String, String> LOG_COLORS = Map.of("Requested", "#1E88E5", "Approved", "#43A047", "Declined", "#E53935", "Canceled", "#8E24AA", "Updated", "#FB8C00");

    static String now() {
        return State.iso(System.currentTimeMillis());
    }

    /** An OData list: "$filter" with "Path/To eq value" clauses joined by "and", "$skip"/"$top" paging with "@odata.nextLink". */
    static JsonObject odata(Http.Req req, List<JsonObject> records) {
        List<JsonObject> hits = new ArrayList<>();
        String filter = req.q("$filter");
        for (JsonObject o : records) if (filter == null || matches(o, filter)) hits.add(o);
        int skip = req.q("$skip") == null ? 0 : Integer.parseInt(req.q("$skip"));
        int top = req.q("$top") == null ? Integer.MAX_VALUE : Integer.parseInt(req.q("$top"));
        JsonArray value = cleanAll(hits.subList(Math.min(skip, hits.size()), (int) Math.min(hits.size(), (long) skip + top)));
        String next = null;
        if ((long) skip + top < hits.size()) {
            StringBuilder q = new StringBuilder();
            for (Map.Entry<String, String> e : req.query.entrySet())
                if (!e.getKey().equals("$skip")) q.append(e.getKey()).append('=').append(java.net.URLEncoder.encode(e.getValue(), java.nio.charset.StandardCharsets.UTF_8)).append('&');
            next = req.base() + req.path + "?" + q + "$skip=" + (skip + top);
        }
        return obj("value", value, "@odata.nextLink", next);
    }

    static boolean matches(JsonObject o, String filter) {
        // This stub splits the filter only on "and"; unlike OData, it does not parse "or", "not",
        // parentheses or functions such as contains, so such filters are not evaluated as OData
        // defines them.
        for (String clause : filter.split("(?i)\\s+and\\s+")) {
            String[] p = clause.trim().split("\\s+", 3);
            // A clause with fewer than three words is skipped here and matches everything, where
            // an OData service would reject a malformed $filter with an error.
            if (p.length < 3) continue;
            JsonElement v = o;
            for (String k : p[0].split("/")) v = v != null && v.isJsonObject() ? v.getAsJsonObject().get(k) : null;
            String have = v == null || v.isJsonNull() ? "null" : v.getAsString();
            String want = p[2].replaceAll("^'|'$", "");
            boolean eq = have.equalsIgnoreCase(want);
            // Any operator other than "eq" acts here as "ne", and the values are compared as
            // strings ignoring case; OData defines gt, ge, lt and le as ordered comparisons, and
            // its eq compares strings with their case.
            if (p[1].equalsIgnoreCase("eq") != eq) return false;
        }
        return true;
    }

    static String key(String k) {
        return k == null ? null : k.replaceAll("^'|'$", "");
    }

    @Override
    public void register(Http.Router r, State st) {
        // Amenities
        r.on("GET", AM + "amenities", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.of("amenities", req.session().b(), null)) if (bool(a, "isActive")) out.add(a);
            return cleanAll(out);
        });
        r.on("POST", AM + "amenities/availability", req -> availability(st, req.session(), req.json()));
        r.on("POST", AM + "reservations/resident/filtered", req -> {
            JsonObject f = req.json();
            Long from = State.time(f.get("fromDateTime")), to = State.time(f.get("toDateTime"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : st.of("reservations", req.session().b(), req.session().u())) {
                if (!b.has("amenity")) b.add("amenity", clean(st.find("amenities", req.session().b(), "id", str(b, "amenityId"))));
                if ((to == null || State.time(b.get("startDateTime")) < to) && (from == null || State.time(b.get("endDateTime")) > from)) out.add(b);
            }
            out.sort(Comparator.comparing(b -> State.time(b.get("startDateTime"))));
            return cleanAll(out);
        });
        r.on("POST", AM + "reservations/resident/", req -> {
            State.Session s = req.session();
            JsonObject b = req.json();
            JsonObject amenity = amenity(st, s, str(b, "amenityId"));
            checkSlot(st, s, amenity, State.time(b.get("startDateTime")), State.time(b.get("endDateTime")), null);
            b.addProperty("id", st.id());
            b.addProperty("amenityId", str(amenity, "id"));
            b.add("amenity", clean(amenity));
            b.addProperty("statusId", bool(amenity, "_autoApprove") ? "Approved" : "Requested");
            b.add("unitId", s.member.get("UnitId"));
            b.add("activityLog", new JsonArray());
            log(b, s, "Requested");
            return clean(st.add("reservations", b, s.b(), s.u()));
        });
        r.on("PUT", AM + "reservations/resident/", req -> {
            State.Session s = req.session();
            JsonObject u = req.json();
            JsonObject b = reservation(st, s, str(u, "id"));
            Long start = State.time(u.get("startDateTime")), end = State.time(u.get("endDateTime"));
            checkSlot(st, s, amenity(st, s, str(b, "amenityId")), start, end, str(b, "id"));
            b.add("startDateTime", u.get("startDateTime"));
            b.add("endDateTime", u.get("endDateTime"));
            if (u.has("description")) b.add("description", u.get("description"));
            if (u.has("blobIds") && u.get("blobIds").isJsonArray()) {
                JsonArray blobs = new JsonArray();
                for (JsonElement id : u.getAsJsonArray("blobIds")) blobs.add(obj("id", id.getAsString(), "status", "Uploaded", "accessUri", req.base() + "blobs/" + id.getAsString()));
                b.add("blobs", blobs);
            }
            log(b, s, "Updated");
            return clean(b);
        });
        r.on("PUT", AM + "reservations/resident/{id}/status/{status}", req -> {
            State.Session s = req.session();
            JsonObject b = reservation(st, s, req.param("id"));
            String status = req.param("status");
            if (!STATUS_CODES.containsKey(status)) throw State.fail(400, "Unknown status " + status);
            if (!status.equals("Canceled")) throw State.fail(403, "A resident can only cancel a reservation");
            b.addProperty("statusId", status);
            log(b, s, status);
            return clean(b);
        });
        r.on("DELETE", AM + "reservations/delete", req -> {
            st.remove("reservations", reservation(st, req.session(), req.q("id")));
            return Http.Reply.empty(204);
        });
        r.on("GET", "AmenityReservation/Resident/v1/GetAmenities()", req -> {
            List<JsonObject> out = new ArrayList<>();
            if (!amenitiesInApp(st, req.session().b()))
                for (JsonObject a : st.of("amenities", req.session().b(), null))
                    out.add(obj("Id", str(a, "id"), "Name", str(a, "name"), "ThumbnailImageUrl", str(a, "_thumbnail")));
            return odata(req, out);
        });
        r.on("GET", "AmenityReservation/Resident/v1/GetReservations()", req -> {
            State.Session s = req.session();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : amenitiesInApp(st, s.b()) ? List.<JsonObject>of() : st.of("reservations", s.b(), s.u())) {
                JsonObject a = st.find("amenities", s.b(), "id", str(b, "amenityId"));
                out.add(obj("Id", str(b, "id"), "AmenityId", Integer.valueOf(str(b, "amenityId")), "AmenityName", str(a, "name"),
                        "AmenityThumbnailImageUrl", str(a, "_thumbnail"), "Description", str(b, "description"), "Starts", b.get("startDateTime"),
                        "Ends", b.get("endDateTime"), "StatusId", STATUS_CODES.getOrDefault(str(b, "statusId"), 0), "IsAllDay", false,
                        "RecurrenceState", "None", "SourceBuildingName", str(st.buildings.get(s.b()), "Name"), "IsSourceShare", false, "IsTargetShare", false));
            }
            return odata(req, out);
        });

        // Calendar
        r.on("GET", CAL + "categories", req -> cleanAll(st.of("calendarCategories", req.session().b(), null)));
        r.on("GET", CAL + "resident/events/filteredeventsrsvp", req -> {
            State.Session s = req.session();
            Long from = State.time(State.el(req.q("FromDateTime"))), to = State.time(State.el(req.q("ToDateTime")));
            JsonArray out = new JsonArray();
            for (JsonObject e : st.of("calendarEvents", s.b(), null)) {
                Long start = State.time(e.get("startDateUTC")), end = State.time(e.get("endDateUTC"));
                if ((to != null && start != null && start > to) || (from != null && end != null && end < from)) continue;
                JsonObject c = clean(e).getAsJsonObject();
                JsonArray mine = new JsonArray();
                if (c.has("rsvps")) for (JsonElement rv : c.getAsJsonArray("rsvps")) if (s.u().equals(str(rv.getAsJsonObject(), "userId"))) mine.add(rv);
                c.add("rsvps", mine);
                out.add(c);
            }
            return out;
        });
        r.on("PUT", CAL + "resident/events/rsvps", req -> rsvp(st, req, false));
        r.on("PUT", CAL + "resident/events/rsvps/recurrence", req -> rsvp(st, req, true));

        // Announcements, beta flags, versions
        r.on("GET", "ContentCreator/Resident/v1/announcements/active", req -> {
            long now = System.currentTimeMillis();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.of("announcements", req.session().b(), null)) {
                Long start = State.time(a.get("startDate")), end = State.time(a.get("endDate"));
                if ((start == null || start <= now) && (end == null || end >= now)) out.add(a);
            }
            return cleanAll(out);
        });
        r.on("GET", "Beta/AuthenticatedUser/v1/GetPropertyBetaFlags()", req -> {
            JsonObject f = st.one("betaFlags", req.session().b(), null);
            List<JsonObject> out = new ArrayList<>();
            if (f != null) for (JsonElement id : f.getAsJsonArray("flags")) out.add(obj("id", id));
            JsonObject page = odata(req, out);
            JsonArray ids = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("value")) ids.add(e.getAsJsonObject().get("id"));
            page.add("value", ids);
            return page;
        });
        r.on("GET", "ApplicationVersionControl/SysAdmin/v1/applications/versions", req -> {
            req.session();
            for (JsonObject v : st.of("applicationVersions", null, null))
                if (String.valueOf(req.q("PlatformId")).equals(str(v, "_platformId")) && String.valueOf(req.q("GroupId")).equals(str(v, "_groupId"))) return clean(v);
            throw State.fail(404, "No version rule for this platform");
        });

        // Notification preferences
        r.on("GET", "Preferences/Resident/v1/GetResidentNotificationPreferences()", req -> {
            JsonObject p = prefs(st, req.session());
            return clean(p);
        });
        r.on("POST", "Preferences/Resident/v1/UpdateResidentNotificationPreferences", req -> {
            JsonObject p = prefs(st, req.session());
            JsonObject body = req.json();
            for (String k : new String[]{"NotificationSettings", "NotificationsForManagement", "NotificationsFromResidents"}) if (body.has(k)) p.add(k, body.get(k));
            return clean(p);
        });

        // Payments
        r.on("GET", "Payments/Resident/v1/payments/config", req -> {
            JsonObject c = st.one("paymentsConfig", req.session().b(), null);
            if (c == null) throw State.fail(404, "Payments are not set up for this building");
            return clean(c);
        });
        r.on("POST", "Payments/Resident/v1/payments/createPaymentIntent", req -> {
            State.Session s = req.session();
            if (st.one("paymentsConfig", s.b(), null) == null) throw State.fail(404, "Payments are not set up for this building");
            JsonObject body = req.json();
            double amount;
            try {
                amount = Double.parseDouble(str(body, "amount"));
            } catch (RuntimeException e) {
                throw State.fail(400, "amount must be a number");
            }
            if (amount <= 0 || str(body, "currency") == null) throw State.fail(400, "A positive amount and a currency are required");
            String id = "pi_" + st.id();
            String secret = id + "_secret_" + State.guid().replace("-", "");
            st.add("paymentIntents", State.merge(obj("id", id, "clientSecret", secret, "status", "requires_payment_method", "created", now()), body), s.b(), s.u());
            return obj("clientSecret", secret);
        });
        r.on("POST", "Payments/PropertyEmployee/v1/transactions/createTransaction", req -> {
            State.Session s = req.session();
            JsonObject t = req.json();
            JsonObject intent = st.find("paymentIntents", s.b(), "id", str(t, "providerTransactionId"));
            if (intent != null) intent.addProperty("status", "succeeded");
            t.addProperty("id", st.id());
            t.addProperty("created", now());
            st.add("transactions", t, s.b(), s.u());
            return new JsonPrimitive(str(t, "id"));
        });

        // Building directory
        r.on("GET", "Properties/Resident/v1/building-directory/resident/building-directory-property-location", req -> {
            JsonObject d = st.one("propertyLocations", req.session().b(), null);
            if (d == null) throw State.fail(404, "No directory entry for this building");
            return clean(d);
        });
        r.on("GET", "Properties/Resident/v1/building-directory/resident/contacts/active", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.of("directoryContacts", req.session().b(), null))
                if (bool(c, "isActive") && bool(c, "isDisplayedToResidents")) out.add(c);
            out.sort(Comparator.comparing(c -> c.get("sortOrder") == null || c.get("sortOrder").isJsonNull() ? 0 : c.get("sortOrder").getAsInt()));
            return cleanAll(out);
        });

        // Devices, push registrations, password
        r.on("POST", "Devices/v2//RegisterNewDevice", req -> {
            State.Session s = req.session();
            JsonObject d = req.json();
            d.addProperty("value", State.guid());
            d.addProperty("registered", now());
            st.add("devices", d, null, str(s.account, "username"));
            return obj("value", str(d, "value"));
        });
        r.on("POST", "PushNotifications/AuthenticatedUser/v1/DeviceRegistrations", req -> {
            State.Session s = req.session();
            JsonObject d = req.json();
            for (JsonObject o : st.of("deviceRegistrations", null, s.u()))
                if (java.util.Objects.equals(str(o, "DeviceId"), str(d, "DeviceId")) && java.util.Objects.equals(str(o, "ApplicationId"), str(d, "ApplicationId")))
                    throw State.fail(409, "This device is already registered");
            d.addProperty("CreateDate", now());
            d.addProperty("CreateUserId", s.u());
            d.addProperty("CurrentUserId", s.u());
            if (!d.has("IsActive") || d.get("IsActive").isJsonNull()) d.addProperty("IsActive", true);
            return clean(st.add("deviceRegistrations", d, null, s.u()));
        });
        r.on("PATCH", "PushNotifications/AuthenticatedUser/v1/DeviceRegistrations({k1},{k2})", req -> {
            State.Session s = req.session();
            for (JsonObject o : st.of("deviceRegistrations", null, s.u()))
                if (key(req.param("k1")).equals(str(o, "DeviceId")) && key(req.param("k2")).equals(str(o, "ApplicationId"))) {
                    JsonObject body = req.json();
                    body.remove("DeviceId");
                    body.remove("ApplicationId");
                    State.merge(o, body);
                    o.addProperty("ChangeDate", now());
                    o.addProperty("ChangeUserId", s.u());
                    return Http.Reply.empty(204);
                }
            throw State.fail(404, "No such device registration");
        });
        r.on("POST", "NewUserSequence/Resident/v1/UpdatePasswordAsync", req -> {
            State.Session s = req.session();
            JsonObject body = req.json();
            if (!str(s.account, "password").equals(str(body, "CurrentPassword"))) throw State.fail(400, "The current password is not correct");
            String p = str(body, "NewPassword");
            if (p == null || p.length() < 6) throw State.fail(400, "The new password must have at least 6 characters");
            s.account.addProperty("password", p);
            return new JsonPrimitive("Password updated");
        });
    }

    static JsonObject amenity(State st, State.Session s, String id) {
        JsonObject a = st.find("amenities", s.b(), "id", id);
        if (a == null || !bool(a, "isActive")) throw State.fail(404, "Unknown amenity");
        return a;
    }

    static JsonObject reservation(State st, State.Session s, String id) {
        for (JsonObject b : st.of("reservations", s.b(), s.u())) if (str(b, "id").equals(id)) return b;
        throw State.fail(404, "Unknown reservation");
    }

    /** A log entry as the app reads it: typeId its kind (NewRequest, Approved, Declined, Canceled), categoryTitle and colour, and who did what. */
    static void log(JsonObject b, State.Session s, String what) {
        b.getAsJsonArray("activityLog").add(obj("id", State.guid(), "reservationId", str(b, "id"), "typeId", what.equals("Requested") ? "NewRequest" : what,
                "typeDescription", what + " by " + str(s.account, "FirstName") + " " + str(s.account, "LastName"), "categoryTitle", what,
                "categoryColor", LOG_COLORS.getOrDefault(what, "#757575"), "createdDateTime", now(), "submittedBy", Integer.valueOf(s.u()), "reservedForUserId", Integer.valueOf(s.u())));
    }

    static ZoneId zone(State st, String b) {
        try {
            return ZoneId.of(str(st.buildings.get(b), "TimeZoneCode"));
        } catch (RuntimeException e) {
            return ZoneOffset.UTC;
        }
    }

    /** Opening hours of an amenity on a day, as [open, close) local times; null when closed. */
    static LocalTime[] hours(JsonObject amenity, DayOfWeek day) {
        if (amenity.get("operationalHours") == null || !amenity.get("operationalHours").isJsonArray()) return null;
        for (JsonElement e : amenity.getAsJsonArray("operationalHours")) {
            JsonObject h = e.getAsJsonObject();
            if (!day.getDisplayName(TextStyle.FULL, Locale.ENGLISH).equalsIgnoreCase(str(h, "dayOfWeek"))) continue;
            if (bool(h, "isAllDay")) return new LocalTime[]{LocalTime.MIN, LocalTime.MAX};
            return new LocalTime[]{LocalTime.parse(str(h, "startTime")), LocalTime.parse(str(h, "endTime"))};
        }
        return null;
    }

    static boolean free(State st, State.Session s, String amenityId, long start, long end, String except) {
        for (JsonObject b : st.of("reservations", s.b(), null))
            if (amenityId.equals(str(b, "amenityId")) && !str(b, "id").equals(except) && !"Canceled".equals(str(b, "statusId")) && !"Declined".equals(str(b, "statusId"))
                    && State.time(b.get("startDateTime")) < end && State.time(b.get("endDateTime")) > start) return false;
        return true;
    }

    /** Rejects a reservation outside opening hours, in the past, or overlapping another one. */
    static void checkSlot(State st, State.Session s, JsonObject amenity, Long start, Long end, String except) {
        if (start == null || end == null || end <= start) throw State.fail(400, "startDateTime must be before endDateTime");
        if (start < System.currentTimeMillis()) throw State.fail(400, "A reservation cannot start in the past");
        ZoneId z = zone(st, s.b());
        ZonedDateTime a = Instant.ofEpochMilli(start).atZone(z), b = Instant.ofEpochMilli(end - 1).atZone(z);
        if (!bool(amenity, "allowsMultidayReservations") || !a.toLocalDate().equals(b.toLocalDate())) {
            LocalTime[] h = hours(amenity, a.getDayOfWeek());
            if (h == null || !a.toLocalDate().equals(b.toLocalDate()) || a.toLocalTime().isBefore(h[0]) || !b.toLocalTime().isBefore(h[1]))
                throw State.fail(400, "The amenity is closed at that time");
        }
        if (!free(st, s, str(amenity, "id"), start, end, except)) throw State.fail(409, "The amenity is already reserved at that time");
    }

    static boolean free(State st, State.Session s, String amenityId, long start, long end) {
        return free(st, s, amenityId, start, end, null);
    }

    /** Free start times per day (every 30 minutes) with the durations that fit before closing and before the next reservation. */
    static JsonArray availability(State st, State.Session s, JsonObject body) {
        JsonObject amenity = amenity(st, s, str(body, "amenityId"));
        ZoneId z = zone(st, s.b());
        Long from = State.time(body.get("fromDateTime")), to = State.time(body.get("toDateTime"));
        if (from == null || to == null || to < from) throw State.fail(400, "fromDateTime and toDateTime are required");
        int maxMinutes = amenity.has("_maxMinutes") ? amenity.get("_maxMinutes").getAsInt() : 240;
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (LocalDate d = Instant.ofEpochMilli(from).atZone(z).toLocalDate(); !d.isAfter(Instant.ofEpochMilli(to).atZone(z).toLocalDate()) && out.size() < 62; d = d.plusDays(1)) {
            LocalTime[] h = hours(amenity, d.getDayOfWeek());
            if (h == null) continue;
            JsonArray slots = new JsonArray();
            long close = h[1].equals(LocalTime.MAX) ? d.plusDays(1).atStartOfDay(z).toInstant().toEpochMilli() : d.atTime(h[1]).atZone(z).toInstant().toEpochMilli();
            for (LocalTime t = h[0]; ; t = t.plusMinutes(30)) {
                long start = d.atTime(t).atZone(z).toInstant().toEpochMilli();
                if (start >= close) break;
                JsonArray durations = new JsonArray();
                for (int m = 30; m <= maxMinutes && start + m * 60_000L <= close; m += 30)
                    if (start >= now && free(st, s, str(amenity, "id"), start, start + m * 60_000L)) durations.add(m);
                if (!durations.isEmpty()) slots.add(obj("startTime", t.toString().length() == 5 ? t + ":00" : t.toString(), "durationsInMinutes", durations));
                if (t.plusMinutes(30).isBefore(t)) break;
            }
            out.add(obj("date", d.toString(), "timeSlots", slots));
        }
        return out;
    }

    static Object rsvp(State st, Http.Req req, boolean wholeSeries) {
        State.Session s = req.session();
        JsonObject body = req.json();
        JsonObject ev = st.find("calendarEvents", s.b(), "id", str(body, "eventId"));
        if (ev == null) throw State.fail(404, "Unknown event");
        if (!bool(ev, "isRsvpActive")) throw State.fail(400, "This event takes no RSVP");
        if (!ev.has("rsvps") || !ev.get("rsvps").isJsonArray()) ev.add("rsvps", new JsonArray());
        JsonArray list = ev.getAsJsonArray("rsvps");
        Long start = State.time(body.get("startDateUTC"));
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject o = list.get(i).getAsJsonObject();
            if (s.u().equals(str(o, "userId")) && (wholeSeries || java.util.Objects.equals(start, State.time(o.get("startDateUTC"))))) list.remove(i);
        }
        body.addProperty("userId", Integer.valueOf(s.u()));
        list.add(body);
        return Http.Reply.empty(200);
    }

    static JsonObject prefs(State st, State.Session s) {
        JsonObject p = null;
        for (JsonObject o : st.of("notificationPreferences", s.b(), s.u())) {
            if (o.has("_u")) return o;
            p = o;
        }
        // First read: the building's defaults become this resident's own preferences.
        JsonObject mine = p == null ? obj("NotificationSettings", obj("Email", str(s.account, "email"), "NumberForSms", null, "NumberForVoiceMessages", null),
                "NotificationsForManagement", new JsonArray(), "NotificationsFromResidents", new JsonArray()) : clean(p).getAsJsonObject();
        if (str(mine.getAsJsonObject("NotificationSettings"), "Email") == null) mine.getAsJsonObject("NotificationSettings").addProperty("Email", str(s.account, "email"));
        return st.add("notificationPreferences", mine, s.b(), s.u());
    }

    /** A building in the amenities beta (flag 104) books its amenities in the app (V1), not on the V2 pages. */
    static boolean amenitiesInApp(State st, String building) {
        JsonObject beta = st.one("betaFlags", building, null);
        return beta != null && beta.getAsJsonArray("flags").contains(new JsonPrimitive(104));
    }
}
