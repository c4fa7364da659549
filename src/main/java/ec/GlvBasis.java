/*
 * Holds the two basis vectors, two rounding constants and the bit count that
 * GlvMath.decomposeScalar uses to split a scalar k into k1 and k2.
 */
package ec;

import java.math.BigInteger;

/**
 * Basis vectors and rounding constants used to split scalars
 */
public class GlvBasis
{
    protected final BigInteger v1x, v1y;
    protected final BigInteger v2x, v2y;
    /**
     * Each constant is multiplied by k, shifted right by bits and rounded on bit bits-1: k=10,
     * round1=3, bits=2 gives 30>>2=7, plus 1 because bit 1 of 30 is set, so c1=8.
     */
    protected final BigInteger round1, round2;
    protected final int bits;
            
    public GlvBasis(BigInteger[] v1, BigInteger[] v2, BigInteger round1, BigInteger round2, int bits)
    {
        // Only the vectors are checked: each must be a two-element array with no nulls, or an
        // IllegalArgumentException names the argument; the other values are stored unchecked.
        validateVector(v1, "v1");
        validateVector(v2, "v2");
        
        this.v1x = v1[0];
        this.v1y = v1[1];
        this.v2x = v2[0];
        this.v2y = v2[1];
        this.round1 = round1;
        this.round2 = round2;   
        this.bits = bits;
    }
    
    private static void validateVector(BigInteger[] v, String vName) {
        if (v == null || v.length != 2 || v[0] == null || v[1] == null) {
            throw new IllegalArgumentException(
                    "'" + vName + "' must consist of exactly 2 (non-null) values");
        }
    }
    
    public int getBits() {
        return bits;
    }      
    
    public BigInteger getRound1() {
        return round1;
    }     
    
    public BigInteger getRound2() {
        return round2;
    }   

    public BigInteger getV1x() {
        return v1x;
    }

    public BigInteger getV1y() {
        return v1y;
    }

    public BigInteger getV2x() {
        return v2x;
    }

    public BigInteger getV2y() {
        return v2y;
    }
}
