// Stand-in for the Salto Clay SDK's callback of openLock.
package callback;

import audit.AuditResult;
import com.elririx.claysdk.api.error.ClayException;

public interface ImportCallback {
    void onError(ClayException e);

    void onSuccess(AuditResult result);

    void onComplete();
}
