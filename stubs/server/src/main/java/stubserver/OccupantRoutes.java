// Stand-in for the old REST API's occupant updates (Buildings/{b}/User): the signed-in occupant's own fields are stored and show in V2/Data.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class OccupantRoutes implements Http.Routes {
    /** What an occupant may change of his own record (names, login, rights and unit stay the server's). */
    static final List<String> EDITABLE = Arrays.asList("CellPhone", "HomePhone", "WorkPhone", "Fax", "EmailAddress",
            "EmergencyContactInfo", "EventLogNotificationSubscription", "PhoneNumbers");

    @Override
    public void register(Http.Router r, State st) {
        r.on("PUT", OldApiRoutes.B + "User", req -> {
            JsonObject occupant = OldApiRoutes.occupant(st, OldApiRoutes.member(req), req.session().account);
            if (occupant.has("IsReadOnly") && occupant.get("IsReadOnly").getAsBoolean()) throw State.fail(403, "This occupant is read-only");
            for (Map.Entry<String, JsonElement> e : req.json().entrySet())
                if (EDITABLE.contains(e.getKey())) occupant.add(e.getKey(), e.getValue());
            return new JsonPrimitive(true);
        });
        r.on("PUT", OldApiRoutes.B + "User/Photo", req -> {
            JsonObject occupant = OldApiRoutes.occupant(st, OldApiRoutes.member(req), req.session().account);
            JsonObject photo = req.json();
            occupant.add("Photo", photo.size() == 0 ? null : photo);
            return new JsonPrimitive(true);
        });
    }
}
