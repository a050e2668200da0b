/*
 * Single process-wide mutable holder for one push message's text and URLs.
 */
package com.example.newvpnkinglets.Ads

object PushMessage {
    var title: String = ""
    var content: String = ""
    var imageUrl: String = ""
    var iconUrl: String = ""
    var linkUrl: String = ""
}
