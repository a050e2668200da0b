/*
 * Bundles the device_id and ca_id strings into one value with value-based equality.
 */
package com.example.newvpnkinglets.DataClasess

data class OvpnRequest(
    val device_id: String,
    val ca_id: String
)
