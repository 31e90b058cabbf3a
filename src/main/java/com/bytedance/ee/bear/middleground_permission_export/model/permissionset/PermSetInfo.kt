/*
 * Carries a document's type and token across a Parcel. writeToParcel writes the int and then the
 * string, and CREATOR reads them back in the same order.
 */
package com.bytedance.ee.bear.middleground_permission_export.model.permissionset

import android.os.Parcel
import android.os.Parcelable

/**
 * The permission sets asked of a document: the document's type and token.
 */
class PermSetInfo(val type: Int = 0, val objToken: String = "") : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(objToken)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PermSetInfo> {
            // A null string read back becomes an empty token, matching the constructor's default.
            override fun createFromParcel(parcel: Parcel) = PermSetInfo(parcel.readInt(), parcel.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<PermSetInfo>(size)
        }
    }
}
