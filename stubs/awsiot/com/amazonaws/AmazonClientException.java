// Stand-in for the AWS SDK's client exception (the AWS Android SDK is not served).
package com.amazonaws;

public class AmazonClientException extends RuntimeException {
    public AmazonClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
