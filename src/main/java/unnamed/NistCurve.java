package unnamed;

import java.security.spec.ECParameterSpec;

public final class NistCurve {
    public static final NistCurve P256 = new NistCurve("NIST_P256", CurveParameters.p256);
    public static final NistCurve P384 = new NistCurve("NIST_P384", CurveParameters.p384);
    public static final NistCurve P521 = new NistCurve("NIST_P521", CurveParameters.p521);
    public final ECParameterSpec spec;
    public final String name;

    public NistCurve(String str, ECParameterSpec eCParameterSpec) {
        this.name = str;
        this.spec = eCParameterSpec;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
