/*
 * A plain Dialog that requests a window without a title bar during onCreate.
 */
package com.example.newvpnkinglets.Ads

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window

class CustomDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}
