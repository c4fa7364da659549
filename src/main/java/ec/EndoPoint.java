/*
 * Caches one endomorphism's image of a point in the curve's precomputation store;
 * GlvMath.cachedEndoPoint reuses an entry only when it holds the same endomorphism instance and a
 * non-null point.
 */
package ec;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.PreCompInfo;

/**
 * Internal use: storage element for cached endomorphic point
 */
public class EndoPoint implements PreCompInfo
{
    protected Endomorphism endomorphism;
    protected ECPoint point;
    
    public Endomorphism getEndomorphism() {
        return endomorphism;
    }
    
    public ECPoint getPoint() {
        return point;
    }    

    public void setEndomorphism(Endomorphism e) {
        endomorphism = e;
    }
    
    public void setPoint(ECPoint p) {
        point = p;
    }
}
