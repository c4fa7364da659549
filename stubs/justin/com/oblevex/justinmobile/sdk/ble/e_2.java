// Stand-in for the Salto JustIN SDK's JustinBleService (D = getInstance, E = open): the lock opens for a Base64 JSON key within its valid_from/valid_until.
package com.oblevex.justinmobile.sdk.ble;

import android.content.Context;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class e_2 {
    public static final int INVALID_KEY = 400, KEY_REFUSED = 403;
    private static e_2 instance;

    public static synchronized e_2 D(Context context) {
        if (instance == null) instance = new e_2();
        return instance;
    }

    public void E(ce.a_2 mobileKey, b_2 callback) throws JustinException {
        JsonObject key;
        try {
            key = JsonParser.parseString(new String(Base64.getDecoder().decode(mobileKey.key), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new JustinException(INVALID_KEY);
        }
        long now = System.currentTimeMillis();
        boolean valid = key.has("valid_from") && key.has("valid_until")
                && key.get("valid_from").getAsLong() <= now && now < key.get("valid_until").getAsLong();
        new Thread(() -> {
            if (valid) callback.b();
            else callback.c(new JustinException(KEY_REFUSED));
        }).start();
    }
}
