/*
 * Collects ping values, showing each one in a text view and keeping the latest in mPing.
 */
package com.example.newvpnkinglets.Activities

import kotlinx.coroutines.flow.FlowCollector

internal class PingCollector(private val activity: SpeedTestingActivity) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.binding.TVspeedtedst.text = value.toString()
        activity.mPing = value
    }
}
