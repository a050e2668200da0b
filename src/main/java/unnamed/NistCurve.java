/*
 * Holds the three NIST prime curves as constants, each pairing a display name with the
 * ECParameterSpec that Tink's EllipticCurves returns for it.
 */
package unnamed;

import com.google.crypto.tink.subtle.EllipticCurves;
import java.security.spec.ECParameterSpec;

public final class NistCurve {
    public static final NistCurve P256 = new NistCurve("NIST_P256", EllipticCurves.getNistP256Params());
    public static final NistCurve P384 = new NistCurve("NIST_P384", EllipticCurves.getNistP384Params());
    public static final NistCurve P521 = new NistCurve("NIST_P521", EllipticCurves.getNistP521Params());
    public final ECParameterSpec spec;
    public final String name;

    public NistCurve(String str, ECParameterSpec eCParameterSpec) {
        this.name = str;
        this.spec = eCParameterSpec;
    }

    /**
     * Returns only the name, so P384 prints as NIST_P384.
     */
    @Override
    public final String toString() {
        return this.name;
    }
}
