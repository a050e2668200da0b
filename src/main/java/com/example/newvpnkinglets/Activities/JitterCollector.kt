/*
 * Collects jitter values, showing each one in a text view and keeping the latest in mJitter.
 */
package com.example.newvpnkinglets.Activities

import kotlinx.coroutines.flow.FlowCollector

internal class JitterCollector(private val activity: SpeedTestingActivity) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.binding.TVspeedtedstr.text = value.toString()
        activity.mJitter = value
    }
}
