package ec;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPointMap;
import org.bouncycastle.math.ec.ScaleXPointMap;

import java.math.BigInteger;

/**
 * GLV endomorphism: maps points by scaling with lambda and splits scalars using the GLV basis
 */
public class GlvEndomorphism implements ScalarSplitter
{
    protected final GlvParameters parameters;
    protected final ECPointMap pointMap;
    
    public GlvEndomorphism(ECCurve wrapped, GlvParameters parameters)
    {
        this.parameters = parameters;
        // Lambda is turned into a field element of the wrapped curve once. getPointMap then always
        // returns this map, the same object on every call.
        this.pointMap = new ScaleXPointMap(wrapped.fromBigInteger(parameters.getLambda()));
    }
       
    @Override
    public boolean isSupported() {
        // Always true, with no check on the parameters.
        return true;
    }
    
    @Override
    public ECPointMap getPointMap() {
        return pointMap;
    }
    
    @Override
    public BigInteger[] splitScalar(BigInteger k) {
        return GlvMath.decomposeScalar(parameters.getBasis(), k);
    }
}
