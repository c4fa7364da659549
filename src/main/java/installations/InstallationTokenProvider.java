package installations;

import com.google.android.gms.tasks.c_2;
import com.google.firebase.installations.f_2;

/**
 * Both methods hand back a c_2 wrapper, not the value itself.
 */
public interface InstallationTokenProvider {
    c_2<String> getId();
    c_2<f_2> getToken(boolean forceRefresh);
}
