package ec;

import java.math.BigInteger;

/**
 * Endomorphism that can also split a scalar into two parts
 */
public interface ScalarSplitter extends Endomorphism
{
    /**
     * Returns the parts of k. GlvEndomorphism delegates to GlvMath.decomposeScalar with its basis.
     */
    BigInteger[] splitScalar(BigInteger k);
}
