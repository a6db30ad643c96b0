package com.melvinia.beacon.internal.domain.model

import android.os.Parcel
import android.os.Parcelable

/** A file attached to a conversation's thread: its id on the server and its file name. */
data class BeaconAttachment(
    val id: String,
    val filename: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(filename)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeaconAttachment> = object : Parcelable.Creator<BeaconAttachment> {
            override fun createFromParcel(parcel: Parcel): BeaconAttachment =
                BeaconAttachment(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<BeaconAttachment?> = arrayOfNulls(size)
        }
    }
}
