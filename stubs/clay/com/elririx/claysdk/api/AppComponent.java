// Stand-in for the Salto Clay SDK's app component: the phone's RSA key pair; openLock decrypts and checks the cloud-issued mobile key, answering on the main thread.
package com.elririx.claysdk.api;

import audit.AuditResult;
import callback.ImportCallback;
import com.elririx.claysdk.api.error.ClayErrorCode;
import com.elririx.claysdk.api.error.ClayException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import javax.crypto.Cipher;

public final class AppComponent {
    /** Result codes of the lock: 0 opened, 1 key refused (expired or not yet valid). */
    public static final int RESULT_OPENED = 0, RESULT_REFUSED = 1;
    private static AppComponent instance;
    private final KeyPair keyPair;

    private AppComponent() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized AppComponent getInstance() {
        if (instance == null) instance = new AppComponent();
        return instance;
    }

    public String getPublicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    public void openLock(String mkey, ImportCallback callback) {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        new Thread(() -> {
            try {
                AuditResult result = new AuditResult(open(mkey));
                main.post(() -> callback.onSuccess(result));
            } catch (ClayException e) {
                main.post(() -> callback.onError(e));
            }
            main.post(callback::onComplete);
        }).start();
    }

    private int open(String mkey) throws ClayException {
        if (mkey == null || mkey.isEmpty()) throw new ClayException(ClayErrorCode.INVALID_MKEY_ERROR, "Empty mobile key");
        byte[] data;
        try {
            data = Base64.getDecoder().decode(mkey);
        } catch (IllegalArgumentException e) {
            throw new ClayException(ClayErrorCode.INVALID_BASE64_MKEY, "Mobile key is not Base64");
        }
        JsonObject key;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            key = JsonParser.parseString(new String(cipher.doFinal(data), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new ClayException(ClayErrorCode.DECRYPT_FAILED_ERROR, "Mobile key was not issued for this phone");
        }
        long now = System.currentTimeMillis();
        boolean valid = key.has("valid_from") && key.has("valid_until")
                && key.get("valid_from").getAsLong() <= now && now < key.get("valid_until").getAsLong();
        return valid ? RESULT_OPENED : RESULT_REFUSED;
    }
}
