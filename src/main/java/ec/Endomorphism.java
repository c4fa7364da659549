/*
 * Reports whether it is supported and supplies the point map that applies the endomorphism.
 */
package ec;

import org.bouncycastle.math.ec.ECPointMap;

public interface Endomorphism
{
    boolean isSupported();
    
    ECPointMap getPointMap();
}
