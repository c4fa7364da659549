// Stand-in for the Salto JustIN SDK's operation result (ce.b_2), handed over when the lock did not answer.
package ce;

public class b_2 {
}
