package com.example.newvpnkinglets.VpnBussinessLogic.decrytion

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.utils.decryptData
import com.example.newvpnkinglets.utils.getKeyFromUuid
import com.example.newvpnkinglets.utils.hexStringToByteArray

/**
 * Decrypts the server list's encrypted fields (ip_address, server_content): hex "iv:tag:data",
 * AES-GCM under getKeyFromUuid(appMarker) salted with seedValue (Constants.ipa_id and namak, set
 * from remote config).
 */
object Crypto {
    private const val IV_HEX = 24
    private const val TAG_HEX = 32

    // PBKDF2 with 100000 rounds is slow, so the key is kept for the current marker and salt.
    private var keySource: String? = null
    private var key: ByteArray? = null

    /**
     * A value not in the "iv:tag:data" form (the best servers' plain address and config) is
     * returned as it is. A wrong key or a changed value throws (the tag does not verify).
     */
    @JvmStatic
    fun Decrypt(value: String): String {
        val parts = value.split(":")
        if (parts.size != 3 || parts[0].length != IV_HEX || parts[1].length != TAG_HEX ||
            parts[2].length % 2 != 0 || parts.any { part -> part.any { Character.digit(it, 16) < 0 } }
        ) {
            return value
        }
        val plain = decryptData(
            currentKey(),
            hexStringToByteArray(parts[0]),
            hexStringToByteArray(parts[1]),
            hexStringToByteArray(parts[2])
        )
        return String(plain, Charsets.UTF_8)
    }

    @Synchronized
    private fun currentKey(): ByteArray {
        val source = Constants.ipa_id + "\n" + Constants.namak
        if (source != keySource || key == null) {
            key = getKeyFromUuid(Constants.ipa_id)
            keySource = source
        }
        return key!!
    }
}
