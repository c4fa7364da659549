// Stand-in for the web pages the app opens (mobile gateway, which reads the occupant from the app's sealed token, and module pages), placeholder images, and the sent-mail outbox.
package stubserver;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.State.cleanAll;
import static stubserver.State.str;

public final class WebRoutes implements Http.Routes {
    static final String WEB = "v2/global/mobileapp/";

    @Override
    public void register(Http.Router r, State st) {
        r.on("GET", WEB + "{page}.aspx", req -> {
            String name = req.param("page");
            State.Session s = null;
            try {
                // Only MobileGateway with a token query reads the sealed token; every other page,
                // and the gateway without a token, falls back to the bearer session.
                s = name.equalsIgnoreCase("MobileGateway") && req.q("token") != null ? gateway(st, req.q("token")) : req.session();
            } catch (Http.Fail f) {
                // Module pages are public content; the gateway and the resident's own pages need the bearer token.
                if (name.matches("(?i)MobileGateway|MyReservations|ResidentId"))
                    return new Http.Reply(401, "text/html; charset=utf-8", page("Sign-in required", "<p>Open this page from the app.</p>").body);
                return page(name, "<p>" + esc(name) + "</p>");
            }
            JsonObject b = st.buildings.get(s.b());
            String who = esc(str(s.account, "FirstName") + " " + str(s.account, "LastName")) + " &middot; " + esc(str(b, "Name")) + " &middot; " + esc(str(s.member, "Occupancy"));
            StringBuilder body = new StringBuilder("<p id='resident'>" + who + "</p>");
            if (name.equalsIgnoreCase("MyReservations")) {
                body.append("<ul>");
                for (JsonObject o : st.of("reservations", s.b(), s.u()))
                    body.append("<li>").append(esc(str(o, "amenityId"))).append(' ').append(esc(str(o, "startDateTime"))).append(' ').append(esc(str(o, "statusId"))).append("</li>");
                body.append("</ul>");
            } else if (name.equalsIgnoreCase("MobileGateway")) {
                body.append("<ul><li><a href='MyReservations.aspx'>My reservations</a></li><li><a href='ResidentId.aspx'>Resident ID</a></li></ul>");
            }
            return page(name, body.toString());
        });
        r.on("GET", "v2/global/image.ashx", req -> png(req.q("id")));
        r.on("GET", "images/{name}", req -> png(req.param("name")));
        r.on("GET", "_stub/outbox", req -> cleanAll(st.of("outbox", null, null)));
    }

    /** The occupant a gateway token names: the app seals "UID=<occupant id>~WM=...~TS=...~APPID=..." (URL-encoded) with the key and IV in seed "webModule". */
    static State.Session gateway(State st, String token) {
        try {
            JsonObject k = st.seed.getAsJsonObject("webModule");
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(str(k, "secretKey").getBytes(UTF_8), "AES"), new IvParameterSpec(str(k, "iv").getBytes(UTF_8)));
            // The decrypted text is URL-decoded, and the regex keeps what lies between "UID=" and
            // the first "~"; text without that shape is looked up as it stands.
            String uid = URLDecoder.decode(new String(c.doFinal(Base64.getMimeDecoder().decode(token)), UTF_8), UTF_8).replaceFirst("^UID=([^~]*)~.*$", "$1");
            for (JsonObject a : st.accounts) {
                JsonObject m = State.member(a, "UserId", uid);
                if (m != null) return new State.Session(a, m, null, 0);
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // not sealed with the shared key: refused below
        }
        throw State.unauthorized("The gateway token names no occupant");
    }

    static Http.Reply page(String title, String body) {
        return Http.Reply.html("<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    /** A 64x64 placeholder in a colour derived from the name, so different images look different. */
    static Http.Reply png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // The low 16 bits of the name's hash pick the hue, so a null id still gets a colour,
        // derived from the string "null".
        Color c = Color.getHSBColor((String.valueOf(name).hashCode() & 0xffff) / 65535f, 0.5f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Http.Reply(200, "image/png", out.toByteArray());
    }
}
