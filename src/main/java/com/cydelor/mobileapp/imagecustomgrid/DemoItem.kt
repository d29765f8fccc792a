/*
 * Holds an image URL together with a column span and a row span, so each item can size its own
 * cell in an asymmetric grid. The item can also be written to a Parcel and rebuilt from one.
 */
package com.cydelor.mobileapp.imagecustomgrid

import android.os.Parcel
import android.os.Parcelable
import com.felipecsl.asymmetricgridview.library.model.AsymmetricItem

class DemoItem : AsymmetricItem, Parcelable {
    val itemUrl: String
    /**
     * first is the column span and second is the row span, as read by getColumnSpan and
     * getRowSpan.
     */
    private val span: Pair<Int, Int>

    constructor(itemUrl: String, span: Pair<Int, Int>) {
        this.itemUrl = itemUrl
        this.span = span
    }

    override fun toString(): String {
        return String.format("%s: %sx%s", itemUrl, span.first, span.second)
    }

    /**
     * The write order is column span, row span, then URL, and CREATOR must read the values back in
     * this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(span.first)
            writeInt(span.second)
            writeString(itemUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getColumnSpan(): Int {
        return span.first
    }

    override fun getRowSpan(): Int {
        return span.second
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DemoItem> = object : Parcelable.Creator<DemoItem> {
            override fun createFromParcel(parcel: Parcel): DemoItem {
                // Read in the same order as writeToParcel: spans first, then the URL
                val span = parcel.readInt() to parcel.readInt()
                // itemUrl is non-null when written, so a well-formed parcel never trips the !!.
                val itemUrl = parcel.readString()!!
                return DemoItem(itemUrl, span)
            }

            override fun newArray(size: Int): Array<DemoItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
