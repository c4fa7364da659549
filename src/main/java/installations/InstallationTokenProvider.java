package installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

/**
 * Both methods hand back a Task wrapper, not the value itself.
 */
public interface InstallationTokenProvider {
    Task<String> getId();
    Task<InstallationTokenResult> getToken(boolean forceRefresh);
}
