// Stand-in for the Salto JustIN SDK's mobile key holder (ce.a_2): the key text as issued by the cloud.
package ce;

public class a_2 {
    public final String key;

    public a_2(String key) {
        this.key = key;
    }
}
