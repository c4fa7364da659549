// Stand-in for the lock vendor SDK's id.KeyService (the Salto Clay key service the app holds): hands on to the Clay stand-in's app component.
package id;

import android.content.Context;
import callback.ImportCallback;
import com.elririx.claysdk.api.AppComponent;

public final class KeyService {
    private final Context context;

    public KeyService(Context context) {
        this.context = context;
    }

    public String getPublicKey() {
        return AppComponent.getInstance().getPublicKey();
    }

    public void openLock(String mkey, ImportCallback callback) {
        AppComponent.getInstance().openLock(mkey, callback);
    }
}
