// Stand-in for the speed test library's TestingStatus: the state of the running test.
package pk.farimarwat.speedtest.models

sealed class TestingStatus {
    data object Idle : TestingStatus()

    /** testtype is "ping", "download" or "upload". */
    data class Testing(val testing: Boolean, val testtype: String) : TestingStatus()

    data class Finished(val testtype: String) : TestingStatus()

    data class Error(val message: String) : TestingStatus()

    data object Canceled : TestingStatus()
}
