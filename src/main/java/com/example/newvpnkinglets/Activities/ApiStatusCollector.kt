/*
 * Reacts to server-list statuses for the speed test screen, acting only on success: it copies the
 * current provider into the activity, stores the servers in the view model and selects the first
 * one.
 */
package com.example.newvpnkinglets.Activities

import kotlinx.coroutines.flow.FlowCollector
import pk.farimarwat.speedtest.models.STServer
import pk.farimarwat.speedtest.network.ApiStatus

class ApiStatusCollector(private val activity: SpeedTestingActivity) : FlowCollector<ApiStatus> {
    override suspend fun emit(value: ApiStatus) {
        when {
            value is ApiStatus.Loading -> {

            }

            value is ApiStatus.Error -> {

            }

            value is ApiStatus.Success -> {
                activity.mViewModel.mSTProvider.value?.let { activity.mProvider = it }
                val servers = value.list as MutableList<STServer>
                activity.mViewModel.setMServers(servers)
                // An empty list leaves the current selection as it was.
                if (servers.isNotEmpty()){
                    activity.mViewModel.mSTServerSelected.value = servers.first()
                }
            }

            value == ApiStatus.Empty -> {

            }
        }
    }
}
