// Stand-in for the lock vendor SDK's id.KeyService (the key service object the app holds; no member of it is called).
package id;

import android.content.Context;

public final class KeyService {
    private final Context context;

    public KeyService(Context context) {
        this.context = context;
    }
}
