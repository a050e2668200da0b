/*
 * Carries the variant of a ChaCha20-Poly1305 cipher configuration and treats it as valid unless
 * the variant is NONE. Equality and hashing both depend on the variant alone, with the class mixed
 * into the hash.
 */
package unnamed;

import java.util.Objects;

public final class ChaCha20Poly1305Params extends CipherParameters {
    public final ParamsVariant variant;

    public ChaCha20Poly1305Params(ParamsVariant variant) {
        this.variant = variant;
    }

    @Override
    public final boolean isValid() {
        return this.variant != ParamsVariant.NONE ? true : false;
    }

    @Override
    public final boolean equals(Object other) {
        // Enum identity suffices for the variant, and instanceof makes a null argument return
        // false.
        return other instanceof ChaCha20Poly1305Params &&
                ((ChaCha20Poly1305Params) other).variant == this.variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(ChaCha20Poly1305Params.class, this.variant);
    }

    @Override
    public final String toString() {
        return "ChaCha20Poly1305 Parameters (variant: " + this.variant + ")";
    }
}
