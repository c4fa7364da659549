/*
 * Runs the device credential confirmation screen from KeyguardManager and reports its outcome to a
 * statically stored listener, then closes itself. setListener must be called before the activity
 * starts, because onCreate and onActivityResult use listener and signal directly. A cancelled
 * signal turns a successful confirmation into a timeout failure.
 */
package com.cynefen.sdk.localauthentication.ui.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.appcompat.app.AppCompatActivity;

import com.cynefen.sdk.localauthentication.CynefenLocalAuthenticationErrors;
import com.cynefen.sdk.localauthentication.interfaces.IOnAuthenticationListener;

public class AuthenticationActivity extends AppCompatActivity {

    /**
     * Request code that ties the credential screen's result back to onActivityResult.
     */
    private static final int REQUEST_AUTH_PIN_PATTERN = 101;
    /**
     * Static, so each activity instance uses whatever the last setListener call stored.
     */
    private static IOnAuthenticationListener listener;
    private static CancellationSignal signal;

    public static void setListener(IOnAuthenticationListener listener, CancellationSignal cancellationSignal) {
        AuthenticationActivity.listener = listener;
        AuthenticationActivity.signal = cancellationSignal;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Success counts only for this request code. If the signal was cancelled meanwhile, the
        // listener gets the timeout error instead.
        if (requestCode == REQUEST_AUTH_PIN_PATTERN && resultCode == RESULT_OK) {
            if(!signal.isCanceled()) {
                listener.onSuccess();
            } else {
                listener.onFailed(CynefenLocalAuthenticationErrors.getSdkLocalTimeout());
            }
        } else if (requestCode == REQUEST_AUTH_PIN_PATTERN && resultCode == RESULT_CANCELED){
            listener.onFailed(CynefenLocalAuthenticationErrors.getSdkLocalAuthenticationCancel());
        } else {
            // Any other request code or result code is reported as a generic failure.
            listener.onFailed(CynefenLocalAuthenticationErrors.getSdkLocalAuthenticationFailure());
        }

        // Each path above calls the listener once before the activity closes.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the credential screen was already launched, so it is not started again;
        // its result still arrives through onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        final KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        Intent intent = null;
        if (keyguardManager != null) {
            // Null title and description leave the system's default text; KeyguardManager returns
            // null here when no secure lock screen is set.
            intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
        }
        if (intent != null) {
            startActivityForResult(intent, REQUEST_AUTH_PIN_PATTERN);
        } else {
            // Without an intent there is nothing to wait for, so the failure is reported and the
            // activity closes at once.
            listener.onFailed(CynefenLocalAuthenticationErrors.getSdkLocalIntentNull());
            finish();
        }
    }

}
