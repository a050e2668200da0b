// Stand-in for the speed test library's STServer: one test server of the list SpeedTestClient fetches.
package pk.farimarwat.speedtest.models

/** url is the server's upload URL; its folder is the base URL the download and upload tests use. */
data class STServer(val url: String)
