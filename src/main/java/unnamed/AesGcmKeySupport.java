/*
 * Builds the static pieces that register AES-GCM keys, once, when the class loads. These are a key
 * type entry that ties the key class to its proto, the Tink type URL entry, a parameters factory,
 * default AEAD parameters and a FIPS rule.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil$AlgorithmFipsCompatibility;
import com.google.crypto.tink.proto.KeyData$KeyMaterialType;

public abstract class AesGcmKeySupport {
  public static final KeyTypeEntry keyTypeEntry;

  public static final ParametersEntry aesGcmKeyTemplate;

  public static final ParametersFactory parametersFactory;

  public static final AeadParametersEntry defaultParameters;

  public static final TinkFipsUtil$AlgorithmFipsCompatibility fipsRequirement;

  static {
    keyTypeEntry =
        new KeyTypeEntry(AesGcmKeyImpl.class, AesGcmKeyProto.class, new KeyFunctions(18));
    // Serializers are registered inside the same initializer, so they exist before any caller can
    // read these fields.
    KeySerializers.register();
    aesGcmKeyTemplate =
        new ParametersEntry("type.googleapis.com/google.crypto.tink.AesGcmKey", AesGcmKeyProto.class, KeyData$KeyMaterialType.SYMMETRIC);
    parametersFactory = new ParametersFactory();
    defaultParameters = new AeadParametersEntry(3);
    // Under Tink's FIPS rules, this makes AES-GCM usable in FIPS mode only when BoringCrypto is
    // available.
    fipsRequirement = TinkFipsUtil$AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
  }
}
