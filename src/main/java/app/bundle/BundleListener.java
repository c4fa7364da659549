/*
 * Callback contract receiving a Bundle together with a String key.
 */
package app.bundle;

import android.os.Bundle;

public interface BundleListener {
    void onResult(String key, Bundle bundle);
}
