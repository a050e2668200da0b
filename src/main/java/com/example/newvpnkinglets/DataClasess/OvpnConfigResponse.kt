/*
 * Wraps one OpenVPN configuration string in a single field that shrinking keeps unrenamed.
 */
package com.example.newvpnkinglets.DataClasess

import androidx.annotation.Keep

@Keep
data class OvpnConfigResponse(
    val ovpn_config: String
)
