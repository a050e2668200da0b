package com.example.newvpnkinglets.Activities

import java.util.Locale

object AppConstants {
    /** [seconds] as "HH:MM:SS"; a negative value counts as 0. */
    fun formatDuration(seconds: Long): String {
        val total = seconds.coerceAtLeast(0L)
        return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
    }
}
