/*
 * Declares two suspending calls that return their outcomes wrapped in Kotlin Result values.
 */
package com.example.newvpnkinglets.api

import com.example.newvpnkinglets.DataClasess.BestServer
import com.example.newvpnkinglets.DataClasess.OvpnData

interface OvpnRepository {
    suspend fun createOvpn(deviceId: String,uuid: String): Result<OvpnData>
    suspend fun getBestServer(): Result<List<BestServer>>
}
