/*
 * Bundles lambda, which GlvEndomorphism turns into a field element for its point map, with the
 * basis used to split scalars.
 */
package ec;

import java.math.BigInteger;

/**
 * All "settings" aggregate for the curve ScalarSplitter
 */
public class GlvParameters
{
    protected final BigInteger lambda;
    protected final GlvBasis basis;
    
    public GlvParameters(BigInteger lambda, BigInteger maxbounds, GlvBasis basis)
    {
        this.lambda = lambda;
        this.basis = basis;
    
    }
 
    public BigInteger getLambda() {
        return lambda;
    }
    
    public GlvBasis getBasis () {
        return basis;
    }
}
