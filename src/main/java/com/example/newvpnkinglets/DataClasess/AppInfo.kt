/*
 * Holds an app's display name, its package name and an icon that may be null.
 */
package com.example.newvpnkinglets.DataClasess

import android.graphics.drawable.Drawable

data class AppInfo(
    val name: String,
    val packageName: String,
    val icon: Drawable?
)
