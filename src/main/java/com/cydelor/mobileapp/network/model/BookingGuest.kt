/*
 * Holds a booking guest's ids, name, phone number and email, mapped by Gson.
 */
package com.cydelor.mobileapp.network.model

import com.google.gson.annotations.SerializedName

/**
 * Three property names differ from their g_-prefixed JSON keys, and SerializedName links each one.
 */
data class BookingGuest(
    @SerializedName("cid")
    val cid: Int,
    @SerializedName("g_uid")
    val guestUid: Int,
    @SerializedName("g_name")
    val guestName: String,
    @SerializedName("g_phone_number")
    val guestPhoneNumber: String,
    @SerializedName("g_email")
    val guestEmail: String
)
