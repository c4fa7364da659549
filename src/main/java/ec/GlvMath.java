package ec;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.PreCompCallback;
import org.bouncycastle.math.ec.PreCompInfo;

import java.math.BigInteger;

public abstract class GlvMath
{
    private static BigInteger multiplyShiftRound(BigInteger k, BigInteger r, int bits)
    {
        /*
         * Computes round(k * |r| / 2^bits), then applies the sign of r.
         */
        boolean negated = r.signum() < 0;
        BigInteger n = k.multiply(r.abs());
     
        // Bit bits-1 is the highest bit the shift drops, so adding one when it is set rounds
        // halves up. Example: k=5, r=3, bits=2 gives n=15, 15>>2=3, bit 1 set, result 4
        // (15/4=3.75). bits must be at least 1, since testBit(-1) throws ArithmeticException.
        boolean round = n.testBit(bits - 1);
        BigInteger d = n.shiftRight(bits);
        if (round)
        {
            d = d.add(ECConstants.ONE);
        }
        // The sign of r is applied after rounding, so a negative r rounds by magnitude rather than
        // toward positive infinity.
        return negated ? d.negate() : d;
    }
    
    /**
     * Splits scalar k into a pair of smaller scalars (k1, k2) using the given basis.
     *
     * @param basis Basis and rounding constants used for the split.
     * @param k Scalar to decompose.
     * @return The decomposed pair of scalar values
     */
    public static BigInteger[] decomposeScalar(GlvBasis basis, BigInteger k)
    { 
        int bits = basis.getBits();
        BigInteger c1 = multiplyShiftRound(k, basis.getRound1(), bits);
        BigInteger c2 = multiplyShiftRound(k, basis.getRound2(), bits);
        // The result is (k, 0) minus c1*v1 + c2*v2, taken component-wise; both rounded
        // coefficients use the same bits.
        return new BigInteger[]{
                k.subtract((c1.multiply(basis.getV1x()).add(c2.multiply(basis.getV2x())))),
                (c1.multiply(basis.getV1y()).add(c2.multiply(basis.getV2y()))).negate() };
    
    }
    
    /**
     * Internal Use: Get cached endomorphic point for the given point (stored in the curve's precomputation data)
     * 
     * @param endomorphism Endomorphism for transforming a reference point
     * @param point The original reference point for computing the transformed endomorphic point
     * @return The resulting endomorphic point 
     */
    public static ECPoint cachedEndoPoint(final Endomorphism endomorphism, final ECPoint point)
    {
        // Uses the point's own curve cache under the key "bc_endo". The value precompute returns
        // is cast to EndoPoint, so it must always be one.
        return ((EndoPoint) point.getCurve().precompute(point, "bc_endo", new PreCompCallback()
        {
            private boolean matches(EndoPoint ep, Endomorphism endo) {
                // Identity comparison: an equal but distinct endomorphism object causes a
                // recompute, as does an entry with a null point.
                return ep != null && ep.getEndomorphism() == endo && ep.getPoint() != null;
            }
            
            @Override
            public PreCompInfo precompute(PreCompInfo element) {
                // Another PreCompInfo type under the same key counts as absent and gets replaced.
                EndoPoint ep = element instanceof EndoPoint ? (EndoPoint) element : null;
                if (matches(ep, endomorphism)) {
                    return ep;
                }
                ECPoint cp = endomorphism.getPointMap().map(point);
                ep = new EndoPoint();
                ep.setEndomorphism(endomorphism);
                ep.setPoint(cp);
                return ep;
            }
        })).getPoint();    
    }
}
