package com.example.newvpnkinglets.VpnBussinessLogic

import android.os.Handler
import android.os.Looper

/**
 * A main-thread Handler with no callback of its own (nothing refers back to its owner), used to
 * bring network results to the UI thread.
 */
class MainThreadHandler : Handler(Looper.getMainLooper())
