/*
 * Calls the VPN backend over OkHttp, with each call traced by Firebase Performance, and parses the
 * JSON replies with Gson into Result values. createOvpn posts the device id and Constants.ipa_id
 * to get OVPN data and retries once after a failure. getBestServer fetches the best server on the
 * IO dispatcher. Both methods send Constants.run_profile as a bearer token along with a UUID
 * header.
 */
package com.example.newvpnkinglets.api

import com.example.newvpnkinglets.DataClasess.OvpnData
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject


/** baseUrl is the backend's base URL, from the string resource api_base_url. */
class OvpnRepositoryImpl(private val httpClient: OkHttpClient, private val baseUrl: String) {
    suspend fun createOvpn(
        deviceId: String,
        uuid: String
    ): Result<OvpnData> {
        // There are two attempts in total. If attempt 0 fails, the loop waits 1500 ms and tries
        // attempt 1, and a failure there is returned to the caller.
        val retries = 2
        val delayMs = 1500L

        repeat(retries) { attempt ->
            try {
                // Rebuilt on every attempt, so a retry sends the current Constants values.
                val requestBodyJson = JSONObject()
                    .put("device_id", deviceId)
                    .put("ca_id", Constants.ipa_id)
                    .toString()

                val mediaType = "application/json".toMediaType()
                val requestBody: RequestBody = requestBodyJson.toRequestBody(mediaType)

                val newRequest = Request.Builder()
                    .url("${baseUrl}api/v1/users/ovpn")
                    .addHeader("Authorization", "Bearer ${Constants.run_profile}")
                    .addHeader("X-Encryption-UUID", uuid)
                    .post(requestBody)
                    .build()

                // execute runs the call synchronously, so this line blocks until the server
                // answers or OkHttp throws.
                val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(newRequest))
                if (response.isSuccessful) {
                    // string() reads the whole body once, and a missing body becomes an empty
                    // string before Gson parses it.
                    val ovpnDataJson = response.body?.string().orEmpty()
                    val ovpnData = Gson().fromJson(ovpnDataJson, OvpnData::class.java)
                    return Result.success(ovpnData)
                }

                // Closed before a retry so the failed response releases its connection; code and
                // message can still be read after close.
                response.close()
                // If not successful and it's last attempt, fail
                if (attempt == retries - 1) {
                    return Result.failure(Exception("HTTP ${response.code}: ${response.message}"))
                }

            } catch (e: Exception) {
                // An exception on attempt 0 is swallowed and falls through to the delay, so only
                // the last attempt's exception is returned.
                if (attempt == retries - 1) return Result.failure(e)
            }

            delay(delayMs) // wait before retrying
        }

        // Reached only if retries is zero or less, because the last attempt always returns from
        // one of the branches above.
        return Result.failure(Exception("Unknown error"))
    }
    suspend fun getBestServer(): Result<CloudServerData> {
        // Each call sends a fresh random UUID in the X-Encryption-UUID header.
        val uuid = UUID.randomUUID().toString()
        return withContext(Dispatchers.IO) { // Specify IO dispatcher
            try {
                val fullUrl ="${baseUrl}api/v1/servers/best"
                val newRequest = Request.Builder()
                    .url(fullUrl)
                    .addHeader("Authorization", "Bearer ${Constants.run_profile}")
                    .addHeader("X-Encryption-UUID", uuid)
                    .get()
                    .build()
                // Execute the request synchronously on the IO thread
                val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(newRequest))
                // Check if the request was successful
                if (response.isSuccessful) { // Get the response body as a string
                    val serversResponseData =
                        response.body?.string() ?: "" // Parse the JSON string into the data class
                    val serverDataList: CloudServerData = // Handle potential JSON parsing errors
                        try {
                            Gson().fromJson(
                                serversResponseData,
                                CloudServerData::class.java
                            )
                        } catch (e: Exception) {
                            // The outer catch also catches this rethrown JSONException, so a parse
                            // error, a network error and a non-success status all produce the same
                            // "Error getting servers" failure.
                            throw JSONException(
                                "Error parsing JSON: ${e.message}"
                            )
                        }
                    return@withContext Result.success(serverDataList)
                } else {
                    response.close()
                    return@withContext Result.failure(Exception("Error getting servers"))
                }
            } catch (e: Exception) { // Handle any other exceptions that might occur during the request
                e.printStackTrace()
                return@withContext Result.failure(Exception("Error getting servers"))
            }
        }
    }
}
