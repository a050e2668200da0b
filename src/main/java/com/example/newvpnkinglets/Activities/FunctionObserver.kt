package com.example.newvpnkinglets.Activities

import androidx.lifecycle.Observer
import pk.farimarwat.speedtest.models.STServer

/**
 * Forwards every change, including null, to the wrapped function.
 */
class FunctionObserver(private val function: (STServer?) -> Unit): Observer<STServer?> {
    override fun onChanged(value: STServer?) {
        function.invoke(value)
    }

    // Observers wrapping the same function are treated as the same observer
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    /**
     * Uses only the function, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
