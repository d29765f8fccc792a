/*
 * Carries one selectable option with its key, display text and selection flag, and makes it
 * Parcelable so it can travel in a Bundle or Intent.
 */
package com.cydelor.mobileapp.network.model

import android.os.Parcel
import android.os.Parcelable

data class RoomOptionItem(val key: String, val displayText: String, var isSelected: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(displayText)
        parcel.writeInt(if(isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RoomOptionItem> {
        override fun createFromParcel(parcel: Parcel): RoomOptionItem {
            // Reads fields back in the same order writeToParcel wrote them; the boolean comes back
            // from the stored 1 or 0.
            return RoomOptionItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RoomOptionItem?> {
            return arrayOfNulls(size)
        }
    }
}
