/*
 * Holds one VPN server's descriptive fields and lets it pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the seven strings in the same
 * order, because a parcel stores values by position and not by field name.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.Utils

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Server(
    val countryName: String,
    val flag: String,
    val ipAddress: String,
    val cityName: String,
    val type: String,
    val protocol: String,
    val serverContent: String
) : Parcelable {
    /**
     * A null string read from the parcel becomes the text "null" through toString, so no property
     * is ever null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryName)
        parcel.writeString(flag)
        parcel.writeString(ipAddress)
        parcel.writeString(cityName)
        parcel.writeString(type)
        parcel.writeString(protocol)
        parcel.writeString(serverContent)

    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so that the Android framework finds the static creator field when it unparcels
     * a Server.
     */
    companion object CREATOR : Parcelable.Creator<Server> {
        override fun createFromParcel(parcel: Parcel) = Server(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Server>(size)
    }
}
