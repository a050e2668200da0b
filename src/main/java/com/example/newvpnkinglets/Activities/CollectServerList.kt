/*
 * Suspends, feeding each server-list status from the view model into ApiStatusCollector.
 */
package com.example.newvpnkinglets.Activities

class CollectServerList(private val activity: SpeedTestingActivity) {
    suspend fun collect() {
        activity.mViewModel.mListSTServer.collect(ApiStatusCollector(activity))
    }
}
