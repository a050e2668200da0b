/*
 * Opens DialogHolder's exit sheet, passing a callback that finishes this activity.
 */
package com.example.newvpnkinglets.Activities

import unnamed.DialogHolder

fun MainActivity.showBackPressDialog() {
    DialogHolder.showExitSheet(this, false) { finish() }

}
