/*
 * Holds one mutable flag shared through a singleton object, initially false.
 */
package com.example.newvpnkinglets.Ads

object AdsCommon {

    var interGlobalTimeoutCheck = false

}
