// Stand-in for the Salto Clay SDK's audit result: the lock's result code for one opening.
package audit;

public class AuditResult {
    private final int resultCode;

    public AuditResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
