// Stand-in for AWS IoT's MQTT manager: instead of a TLS MQTT broker it reads the live-update feed of the local
// stand-in server (app.server.url + "sollarix/live", polled every 300 ms) and hands each message to the subscribers of its topic.
// As the broker's TLS handshake would, each poll shows the client certificate of the keystore's key entry (read with
// AWSIotKeystoreHelper's password) and proves its key by signing the client id; the server takes only the certificate it issued.
package com.amazonaws.mobileconnectors.iot;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Signature;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class AWSIotMqttManager {
    private static final Pattern ENDPOINT = Pattern.compile("[\\w-]+\\.iot\\.([\\w-]+)\\.amazonaws\\.com");
    private final Map<String, AWSIotMqttNewMessageCallback> subscriptions = new ConcurrentHashMap<>();
    private final String clientId;
    private volatile Thread reader;
    private volatile String certificate, signature;

    /**
     * The endpoint is only checked against the AWS IoT host pattern and is then dropped, so
     * nothing is ever sent to it; the AWS SDK instead connects to that host over MQTT with TLS.
     */
    public AWSIotMqttManager(String clientId, String endpoint) {
        if (clientId == null || endpoint == null || !ENDPOINT.matcher(endpoint).matches()) {
            throw new IllegalArgumentException("Invalid endpoint: " + endpoint);
        }
        this.clientId = clientId;
    }

    public void connect(KeyStore keyStore, AWSIotMqttClientStatusCallback callback) {
        if (reader != null) return; // already connecting or connected
        String server = System.getProperty("app.server.url");
        callback.onStatusChanged(AWSIotMqttClientStatus.Connecting, null);
        if (keyStore == null || server == null) {
            callback.onStatusChanged(AWSIotMqttClientStatus.ConnectionLost, new IllegalStateException("No live-update server"));
            return;
        }
        try {
            KeyStore.PrivateKeyEntry entry = null;
            for (String alias : Collections.list(keyStore.aliases()))
                if (keyStore.isKeyEntry(alias)) entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias,
                        new KeyStore.PasswordProtection(AWSIotKeystoreHelper.AWS_IOT_INTERNAL_KEYSTORE_PASSWORD.toCharArray()));
            if (entry == null) throw new KeyStoreException("No client key in the keystore");
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(entry.getPrivateKey());
            s.update(clientId.getBytes(StandardCharsets.UTF_8));
            signature = Base64.getEncoder().encodeToString(s.sign());
            certificate = Base64.getEncoder().encodeToString(entry.getCertificate().getEncoded());
        } catch (GeneralSecurityException e) {
            callback.onStatusChanged(AWSIotMqttClientStatus.ConnectionLost, e);
            return;
        }
        String feed = (server.endsWith("/") ? server : server + "/") + "sollarix/live?after=";
        Thread t = new Thread(() -> read(feed, callback), "live-updates");
        t.setDaemon(true);
        reader = t;
        t.start();
    }

    private void read(String feed, AWSIotMqttClientStatusCallback callback) {
        int seen = -1;
        while (reader == Thread.currentThread()) {
            try {
                if (seen < 0) {
                    // Messages from before this connection are not delivered.
                    seen = lastSeq(get(feed + "0"));
                    callback.onStatusChanged(AWSIotMqttClientStatus.Connected, null);
                }
                for (JsonElement e : JsonParser.parseString(get(feed + seen)).getAsJsonArray()) {
                    JsonObject m = e.getAsJsonObject();
                    seen = Math.max(seen, m.get("seq").getAsInt());
                    deliver(m.get("topic").getAsString(), m.get("payload").getAsString().getBytes(StandardCharsets.UTF_8));
                }
                Thread.sleep(300);
            } catch (InterruptedException ie) {
                return;
            } catch (Exception ex) {
                if (reader != Thread.currentThread()) return;
                seen = -1;
                callback.onStatusChanged(AWSIotMqttClientStatus.Reconnecting, ex);
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
    }

    private String get(String url) throws java.io.IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setReadTimeout(30000);
        c.setRequestProperty("X-Client-Id", clientId);
        c.setRequestProperty("X-Client-Certificate", certificate);
        c.setRequestProperty("X-Client-Signature", signature);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int lastSeq(String body) {
        int last = 0;
        for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) last = Math.max(last, e.getAsJsonObject().get("seq").getAsInt());
        return last;
    }

    /** The server names topics without the environment prefix; a subscription ending in "/" + topic receives it. */
    private void deliver(String topic, byte[] data) {
        // Subscriptions are compared with the topic as plain text, by equality or by a "/"-joined
        // suffix. MQTT wildcards such as + and #, which AWS IoT honours in a subscription, have no
        // special meaning here.
        subscriptions.forEach((subscribed, cb) -> {
            if (subscribed.equals(topic) || subscribed.endsWith("/" + topic)) cb.onMessageArrived(subscribed, data);
        });
    }

    /**
     * The qos argument is ignored, while the AWS SDK subscribes at the requested quality of
     * service. The callback is only stored in the map, so a second subscription to the same topic
     * replaces the first one's callback.
     */
    public void subscribeToTopic(String topic, AWSIotMqttQos qos, AWSIotMqttNewMessageCallback callback) {
        subscriptions.put(topic, callback);
    }

    public void unsubscribeTopic(String topic) {
        if (subscriptions.remove(topic) == null) throw new AmazonClientException("Not subscribed: " + topic, null);
    }

    public boolean disconnect() {
        Thread t = reader;
        reader = null;
        if (t != null) t.interrupt();
        return true;
    }
}
