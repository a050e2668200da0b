package com.example.newvpnkinglets

/** Listener of a full-screen ad shown for a given action. */
interface AdListenerM {
    fun onAction()
    fun onNext()
    fun onFailedToShow(error: String?)
    fun onAdClosed2(fullActionTypeM: FullActionTypeM?)
}

/** The action that a full-screen ad was shown for. */
enum class FullActionTypeM {
    ACTION, NEXT, RETRY, LOCATION, PAY, CONNECT, SPLASH_TO_DASHBOARD, DASHBOARD_TO_SPLASH, FREE,
    CALL_FROM_ERROR_CONNECT, INFO, CONNECTED, MANUAL_IP, AUTO_IP, SPEED_TEST
}

/** An app event carrying a message, sent on [MyApp.appEventBus]. */
data class CustomEvent(val message: String)
