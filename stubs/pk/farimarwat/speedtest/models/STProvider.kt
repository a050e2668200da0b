// Stand-in for the speed test library's STProvider: the caller's public IP, provider and country.
package pk.farimarwat.speedtest.models

data class STProvider(
    val ip: String,
    val isp: String,
    val country: String
)
