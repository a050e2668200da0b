// Stand-in for the OpenVPN engine's ICSOpenVPNApplication: the Application base class the app
// extends. The stand-in engine needs no set-up, so it adds nothing to Application.
package de.blinkt.openvpn.core

import android.app.Application

open class ICSOpenVPNApplication : Application()
