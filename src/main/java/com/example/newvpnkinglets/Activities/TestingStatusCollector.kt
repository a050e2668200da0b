/*
 * Passes every testing status from the collected flow to the activity's handleTestingStatus, one
 * value at a time, in emission order.
 */
package com.example.newvpnkinglets.Activities

import kotlinx.coroutines.flow.FlowCollector
import pk.farimarwat.speedtest.models.TestingStatus

internal class TestingStatusCollector(private val activity: SpeedTestingActivity) :
    FlowCollector<TestingStatus> {
    override suspend fun emit(value: TestingStatus) {
        activity.handleTestingStatus(value)
    }
}
