/*
 * Moves the speedometer needle to each emitted speed, but only while the view model's current
 * testing status reports an active test; under any of the other listed statuses the value is
 * dropped.
 */
package com.example.newvpnkinglets.Activities

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import pk.farimarwat.speedtest.models.TestingStatus

internal class SpeedGaugeCollector(private val activity: SpeedTestingActivity) :
    FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        val status = activity.mViewModel.mTestingStatus.value
        when {
            status is TestingStatus.Testing && status.testing -> {
                // Each value waits 200 ms in this suspending emit before the needle moves to it.
                delay(200)
                activity.binding.pointerSpeedometer.speedTo(value.toFloat())
            }

            status == TestingStatus.Canceled ||
                    status is TestingStatus.Error ||
                    status is TestingStatus.Finished ||
                    status == TestingStatus.Idle -> {
                // The gauge is only moved while a test is running
            }
        }
    }
}
