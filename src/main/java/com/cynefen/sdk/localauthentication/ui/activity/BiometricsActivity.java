/*
 * Shows a biometric prompt through an injected IBiometricsService, using prompt text and a
 * fallback flag held in static fields. It maps each final result to the listener's onSuccess or
 * onFailed, then closes. If authenticate reports an error on a secured device, it hands the same
 * listener and signal to AuthenticationActivity for device credential confirmation. setBiometrics
 * and setParamsValues must both run before the activity starts, because onCreate reads every
 * static field they set.
 */
package com.cynefen.sdk.localauthentication.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.appcompat.app.AppCompatActivity;

import com.cynefen.sdk.localauthentication.CynefenLocalAuthenticationErrors;
import com.cynefen.sdk.localauthentication.biometrics.IBiometricsService;
import com.cynefen.sdk.localauthentication.interfaces.IOnAuthenticationListener;
import com.cynefen.sdk.localauthentication.utils.DeviceUtils;
import com.cynefen.sdk.model.CynefenError;

public class BiometricsActivity extends AppCompatActivity {

    /**
     * Prompt settings stored by setParamsValues and read once in onCreate. Changing them later
     * does not affect a prompt already shown.
     */
    private static String title;
    private static boolean isFallBackEnabled;
    private static String negativeButtonText;
    private static String description;
    private static String message;
    private static IBiometricsService biometricsService;
    private static IOnAuthenticationListener listener;
    private static CancellationSignal cancellationSignal;

    /**
     * Stores the service used in onCreate, plus the listener and signal the callback uses. The
     * next call replaces them for every instance.
     */
    public static void setBiometrics(IBiometricsService service, IOnAuthenticationListener authenticationListener, CancellationSignal signal) {
        biometricsService = service;
        listener =  authenticationListener;
        cancellationSignal = signal;
    }

    public static void setParamsValues(String biometricPromptTitle, boolean isFallback, String negativeText, String biometricPromptDescription, String biometricPromptMessage) {
        title = biometricPromptTitle;
        isFallBackEnabled = isFallback;
        negativeButtonText = negativeText;
        description = biometricPromptDescription;
        message = biometricPromptMessage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the activity on any result delivered to it, whatever the request or result code.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait on every API level except 26.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Build User Prompt for Biometrics from PromptParams
        IBiometricsService.PromptParams promptParams = new IBiometricsService.PromptParams.Builder(this)
                .title(title)
                .deviceCredentialsAllowed(isFallBackEnabled)
                .negativeButtonText(negativeButtonText)
                .description(description)
                .subtitle(message)
                .build();
        biometricsService.authenticate(promptParams, new IBiometricsService.Callback() {
            @Override
            public void onResult(IBiometricsService.Result result) {
                // INFO results return without calling the listener or finish, so the activity
                // stays open for a later result.
                if (result.type() == IBiometricsService.Type.INFO) {
                    return;
                }
                if (result.type() == IBiometricsService.Type.SUCCESS) {
                    // As in AuthenticationActivity, a success after the signal was cancelled is
                    // reported as a timeout failure.
                    if (!cancellationSignal.isCanceled()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(CynefenLocalAuthenticationErrors.getSdkLocalTimeout());
                    }
                } else {
                    if (!result.reason().equals(IBiometricsService.Reason.USER_CANCELED)) {
                        // Any non-success reason except USER_CANCELED becomes a CynefenError with
                        // the reason's constant name and code -4000.
                        listener.onFailed(new CynefenError(result.reason().name(), -4000));
                    } else {
                        listener.onFailed(CynefenLocalAuthenticationErrors.getSdkLocalAuthenticationCancel());
                    }
                }
                // Reached once for each SUCCESS or failure result, after the listener has been
                // told.
                finish();
            }

            @Override
            public void onError(Exception ex) {
                // If biometric auth fails and the device is secured, AuthenticationActivity is shown
                // to confirm the device credential; otherwise the failure is reported to the listener.
                if(DeviceUtils.isDeviceSecured(getApplicationContext())) {
                    final Intent intent = new Intent(BiometricsActivity.this, AuthenticationActivity.class);
                    // Must run before startActivity, because AuthenticationActivity.onCreate reads
                    // the listener when no intent is available.
                    AuthenticationActivity.setListener(listener, cancellationSignal);
                    startActivity(intent);
                } else {
                    // On an unsecured device the exception's localized message is reported with
                    // code -4001.
                    listener.onFailed(new CynefenError(ex.getLocalizedMessage(), -4001));
                }
                // The activity closes even when it hands off; the started AuthenticationActivity
                // reports the outcome instead.
                finish();
            }
        });
    }

}
