/*
 * Groups the three strings iv, tag and data in one record that shrinking keeps.
 */
package com.example.newvpnkinglets.DataClasess

import androidx.annotation.Keep

@Keep
data class OvpnData(
    val iv: String,
    val tag: String,
    val data: String
)
