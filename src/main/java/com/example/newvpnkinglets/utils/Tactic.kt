/*
 * Derives a 256-bit AES key from a UUID string by PBKDF2-HMAC-SHA256 with a constant salt, then
 * uses it to decrypt AES-GCM data whose IV and 128-bit tag arrive separately; hex strings become
 * byte arrays for these inputs.
 */
package com.example.newvpnkinglets.utils

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

const val ITERATIONS = 100000
const val KEY_LENGTH = 256 // bits

// Function to derive encryption key from UUID
fun getKeyFromUuid(uuid: String): ByteArray {
    val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
    val spec = PBEKeySpec(uuid.toCharArray(), Constants.namak.toByteArray(), ITERATIONS, KEY_LENGTH)
    return factory.generateSecret(spec).encoded
}

// Decrypt function
fun decryptData(key: ByteArray, iv: ByteArray, tag: ByteArray, encryptedData: ByteArray): ByteArray {
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    val gcmSpec = GCMParameterSpec(128, iv)  // `128` is the tag size in bits
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), gcmSpec)
    // Java's GCM decryption expects the tag appended after the ciphertext; a mismatched tag or key
    // makes doFinal throw instead of returning bytes.
    return cipher.doFinal(encryptedData + tag)  // Combine encrypted data and tag
}
fun hexStringToByteArray(hex: String): ByteArray {
    val data = ByteArray(hex.length / 2)
    for (i in 0 until hex.length step 2) {
        // Each pair of hex digits becomes one byte, so "1f" gives (1 shl 4) + 15 = 31; input must
        // have even length and valid hex digits.
        data[i / 2] = ((hex[i].digitToInt(16) shl 4) + hex[i + 1].digitToInt(16)).toByte()
    }
    return data
}
