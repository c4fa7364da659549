// Stand-in for AWS IoT's keystore helper: only the password under which the MQTT manager reads the client key entry.
package com.amazonaws.mobileconnectors.iot;

public final class AWSIotKeystoreHelper {
    public static final String AWS_IOT_INTERNAL_KEYSTORE_PASSWORD = "awsiotkeystorepassword";

    private AWSIotKeystoreHelper() {}
}
