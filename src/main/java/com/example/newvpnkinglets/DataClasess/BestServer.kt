/*
 * Describes one server entry: its IP address, location, flag and city, plus load figures. CPU
 * usage is kept as a string, while RAM, user and bandwidth counts are integers, and is_premium
 * defaults to false when not passed.
 */
package com.example.newvpnkinglets.DataClasess

import androidx.annotation.Keep

@Keep
data class BestServer(
    val ip_address: String,
    val location: String,
    val country_flag: String,
    val city_name: String,
    val cpu_usage: String,
    val ram_used: Int,
    val ram_total: Int,
    val total_users: Int,
    val total_bandwidth: Int,
    val is_premium: Boolean = false
)
