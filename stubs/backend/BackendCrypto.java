// Stand-in for the app's own backend: the encryption its answers use, the reverse of utils/Tactic.kt.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/** AES-256-GCM with a PBKDF2 key, as Tactic.kt's getKeyFromUuid and decryptData expect. */
final class BackendCrypto {
    static final int ITERATIONS = 100_000;
    static final int KEY_BITS = 256;
    static final int IV_BYTES = 12;
    static final int TAG_BYTES = 16;

    private static final SecureRandom RANDOM = new SecureRandom();

    /** One GCM result, split the way Tactic.decryptData takes it. */
    static final class Sealed {
        final byte[] iv;
        final byte[] tag;
        final byte[] data;

        Sealed(byte[] iv, byte[] tag, byte[] data) {
            this.iv = iv;
            this.tag = tag;
            this.data = data;
        }

        /** Hex of iv, tag and ciphertext joined by ':' (the form of encrypted server fields). */
        String toHexTriple() {
            return hex(iv) + ":" + hex(tag) + ":" + hex(data);
        }
    }

    private BackendCrypto() {
    }

    /** PBKDF2WithHmacSHA256(password, UTF-8 salt, 100000 rounds, 256 bits), as getKeyFromUuid. */
    static byte[] deriveKey(String password, String salt) throws GeneralSecurityException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8),
                ITERATIONS, KEY_BITS);
        try {
            return factory.generateSecret(spec).getEncoded();
        } finally {
            spec.clearPassword();
        }
    }

    /** Encrypts with a fresh random 12-byte IV and a 128-bit tag. */
    static Sealed encrypt(byte[] key, String plain) throws GeneralSecurityException {
        byte[] iv = new byte[IV_BYTES];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BYTES * 8, iv));
        // Java appends the tag to the ciphertext; Tactic.kt takes them apart.
        byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        int split = out.length - TAG_BYTES;
        return new Sealed(iv, Arrays.copyOfRange(out, split, out.length), Arrays.copyOf(out, split));
    }

    static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
