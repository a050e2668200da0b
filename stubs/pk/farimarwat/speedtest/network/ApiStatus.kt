// Stand-in for the speed test library's ApiStatus: the outcome of loading the test server list.
package pk.farimarwat.speedtest.network

import pk.farimarwat.speedtest.models.STServer

sealed class ApiStatus {
    data object Loading : ApiStatus()

    data class Success(val list: List<STServer>) : ApiStatus()

    data object Empty : ApiStatus()

    data object Error : ApiStatus()
}
