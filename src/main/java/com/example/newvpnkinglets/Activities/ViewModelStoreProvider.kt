/*
 * Returns the activity's view model store on each call, wrapping the property as a function.
 */
package com.example.newvpnkinglets.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
