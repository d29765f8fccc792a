/*
 * Represents one house that Gson reads from JSON and that can be written to an Android Parcel;
 * writeToParcel and createFromParcel must keep the six fields in the same order, since a Parcel is
 * read back by position.
 */
package com.cydelor.mobileapp.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConnectedHouseItem(
    @SerializedName("rid") val rid: Int,
    @SerializedName("room_name") val roomName: String?,
    @SerializedName("pic_main") val picMain: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("is_public") val isPublic: Boolean,
    @SerializedName("is_connected") var isConnected: Int,
) : Parcelable {
    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(rid)
            writeString(roomName)
            writeString(picMain)
            writeString(address)
            // isPublic travels as an Int: true writes 1 and false writes 0, and any nonzero value
            // reads back as true.
            writeInt(if (isPublic) 1 else 0)
            writeInt(isConnected)
        }
    }

    class Creator : Parcelable.Creator<ConnectedHouseItem> {
        override fun createFromParcel(parcel: Parcel): ConnectedHouseItem {
            return ConnectedHouseItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ConnectedHouseItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectedHouseItem> = Creator()
    }
}
