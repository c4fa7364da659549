/*
 * Computes a MAC tag as a tagSize-byte output of a Tink Prf, where tagSize must be at least 10.
 * The constructor checks the size and makes one trial PRF call, so an unsupported size fails at
 * construction. verifyMac recomputes the tag over the data and compares it with the given one.
 */
package app.crypto.aead;

import com.google.crypto.tink.Mac;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.subtle.Bytes;

public class TruncatedMacAead implements Mac {
    private final Prf prf;
    private final int tagSize;

    public TruncatedMacAead(Prf prf, int tagSize) throws GeneralSecurityException {
        this.prf = prf;
        this.tagSize = tagSize;
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // fails early if the function can't produce tagSize bytes
        prf.compute(new byte[0], tagSize);
    }

    @Override
    public void verifyMac(byte[] tag, byte[] data) throws GeneralSecurityException {
        // A tag of any other length never matches and throws; for example, a 9-byte tag checked
        // against a 10-byte size.
        if (!Bytes.equal(computeMac(data), tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }

    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        return prf.compute(data, tagSize);
    }
}
